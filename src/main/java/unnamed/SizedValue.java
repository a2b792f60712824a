/*
 * Immutable pair of an int unit and a float amount.
 */
package unnamed;

public final class SizedValue {
    public final int unit;
    public final float amount;

    public SizedValue(int i, float f) {
        this.unit = i;
        this.amount = f;
    }
}
