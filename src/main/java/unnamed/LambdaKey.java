/*
 * Wraps a function so it can act as a key: two LambdaKey instances are equal when d83.equal
 * accepts their functions, and the hash is the function's own hash.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class LambdaKey {

    public final Function1 function;

    public LambdaKey(final Function1 function) {
        this.function = function;
        // A null function fails here with NullPointerException.
        function.getClass();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (other != null) {
                Class otherClass = other.getClass();
                if (LambdaKey.class == otherClass) {
                    return d83.equal(function, ((LambdaKey) other).function);
                }
            }
            return false;
        }
    }

    @Override
    public int hashCode() {
        return function.hashCode();
    }
}
