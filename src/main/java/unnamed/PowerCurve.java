/*
 * Transfer function that raises its input to a power: mode 0 uses 1/power, any other mode uses
 * power, and negative inputs become 0 first.
 */
package unnamed;

public final class PowerCurve implements TransferFunction {
    public final int mode;
    public final double power;

    public PowerCurve(double d, int i) {
        this.mode = i;
        this.power = d;
    }

    @Override
    public final double apply(double d) {
        switch (this.mode) {
            case 0:
                // Clamping stops Math.pow from returning NaN for a negative base with a fractional
                // exponent.
                if (d < 0.0d) {
                    d = 0.0d;
                }
                // Example: power 2.2 and input 0.25 give about 0.533.
                return Math.pow(d, 1.0d / this.power);
            default:
                if (d < 0.0d) {
                    d = 0.0d;
                }
                return Math.pow(d, this.power);
        }
    }
}
