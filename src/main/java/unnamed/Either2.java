/*
 * Immutable two-sided value that holds either a left or a right object, chosen by the isLeft flag.
 * Equality and hashing look only at the active side, so the unused slot never affects them.
 */
package unnamed;

import java.util.Arrays;

public final class Either2 {
    public final boolean isLeft;
    public final Object left;
    public final Object right;

    public Either2(boolean isLeft, Object left, Object right) {
        this.isLeft = isLeft;
        this.left = left;
        this.right = right;
    }

    public final Object getLeft() {
        if (this.isLeft) {
            return this.left;
        }
        // Failures.fail decides what happens on the wrong side; null is returned only if that call
        // comes back normally.
        Failures.fail("Either was not left");
        return null;
    }

    public final Object getRight() {
        if (!this.isLeft) {
            return this.right;
        }
        Failures.fail("Either was not right");
        return null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof Either2)) {
            return false;
        }
        Either2 other = (Either2) obj;
        boolean otherIsLeft = other.isLeft;
        // Different sides are never equal; the same side compares with null-safe equals, so two
        // nulls are equal.
        if (!this.isLeft) {
            if (otherIsLeft) {
                return false;
            }
            Object mine = this.right;
            Object theirs = other.right;
            return mine == theirs || (mine != null && mine.equals(theirs));
        }
        if (!otherIsLeft) {
            return false;
        }
        Object mine = this.left;
        Object theirs = other.left;
        return mine == theirs || (mine != null && mine.equals(theirs));
    }

    @Override
    public final int hashCode() {
        // Hashes the flag with the active value only, so equal instances always hash alike.
        return Arrays.hashCode(new Object[]{Boolean.valueOf(this.isLeft), this.isLeft ? this.left : this.right});
    }
}
