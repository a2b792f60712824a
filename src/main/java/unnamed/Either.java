/*
 * Holds a value on one of two sides, chosen by isLeft, with accessors that refuse the other side.
 */
package unnamed;

import java.util.Arrays;

public final class Either {
    public final boolean isLeft;
    public final Object left;
    public final Object right;
    
    /**
     * Nothing ties isLeft to which field is filled; the getters trust the flag alone.
     */
    public Either(final boolean isLeft, final Object left, final Object right) {
        this.isLeft = isLeft;
        this.left = left;
        this.right = right;
    }
    
    @Override
    public final boolean equals(final Object o) {
        // Equality requires the same side and equal values on that side, with null equal only to
        // null; the unused side is ignored.
        if (o instanceof Either) {
            final Either either = (Either)o;
            final boolean otherIsLeft = either.isLeft;
            if (this.isLeft) {
                if (!otherIsLeft) {
                    return false;
                }
                final Object value = this.getLeft();
                final Object otherValue = either.getLeft();
                if (value != otherValue && (value == null || !value.equals(otherValue))) {
                    return false;
                }
            }
            else {
                if (otherIsLeft) {
                    return false;
                }
                final Object value = this.getRight();
                final Object otherValue = either.getRight();
                if (value != otherValue && (value == null || !value.equals(otherValue))) {
                    return false;
                }
            }
            return true;
        }
        return false;
    }
    
    /**
     * On a right-holding instance this calls CoroutineErrors.error and returns null only if that
     * call returns.
     */
    public final Object getLeft() {
        if (this.isLeft) {
            return this.left;
        }
        CoroutineErrors.error("Either was not left");
        return null;
    }
    
    public final Object getRight() {
        if (!this.isLeft) {
            return this.right;
        }
        CoroutineErrors.error("Either was not right");
        return null;
    }
    
    @Override
    public final int hashCode() {
        // Combines isLeft and the value on the held side through Arrays.hashCode, with the flag
        // boxed as a Boolean.
        return Arrays.hashCode(new Object[] { Boolean.valueOf(this.isLeft), this.isLeft ? this.left : this.right });
    }
}
