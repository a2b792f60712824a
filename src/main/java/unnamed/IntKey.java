/*
 * A key wrapping one int; it equals another IntKey only when the two values match.
 */
package unnamed;

public final class IntKey extends KeyBase {

    public final int value;

    public IntKey(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntKey) && ((IntKey) obj).value == value;
    }

    @Override
    public final int hashCode() {
        // Equal values always give equal hashes; for example, 3 hashes to 93.
        return value * 31;
    }
}
