/*
 * Immutable holder for a single int that lets the value be compared, hashed and printed as an
 * object. Two instances are equal exactly when their ints match, and the hash comes from that same
 * int.
 */
package unnamed;

public final class AutoClearFocusBehavior {
    public final int value;

    public AutoClearFocusBehavior(final int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(final Object o) {
        if (o instanceof AutoClearFocusBehavior) {
            final int value = ((AutoClearFocusBehavior) o).value;
            if (this.value == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(this.value);
    }

    @Override
    public final String toString() {
        return "AutoClearFocusBehavior(value=" + this.value + ")";
    }
}
