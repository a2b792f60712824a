/*
 * Boxes a result that is either a success value or a ResultFailure holding an exception. Static
 * helpers read the exception and describe either case, while equality and hashing follow the boxed
 * value.
 */
package unnamed;

import java.io.Serializable;

public final class ResultWrapper implements Serializable {
    public final Object value;

    public static final Throwable exceptionOrNull(Object obj) {
        if (obj instanceof ResultFailure) {
            return ((ResultFailure) obj).exception;
        }
        return null;
    }

    public static String describe(Object obj) {
        if (obj instanceof ResultFailure) {
            return ((ResultFailure) obj).toString();
        }
        // Any value that is not a ResultFailure, null included, counts as a success, so null is
        // shown as "Success(null)".
        return "Success(" + obj + ")";
    }

    public ResultWrapper(Object obj) {
        this.value = obj;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof ResultWrapper) && NullCheckIntrinsics.areEqual(this.value, ((ResultWrapper) obj).value);
    }

    @Override
    public final int hashCode() {
        Object obj = this.value;
        if (obj == null) {
            return 0;
        }
        return obj.hashCode();
    }

    @Override
    public final String toString() {
        return describe(this.value);
    }
}
