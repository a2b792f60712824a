/*
 * Immutable value holding a display density and a font scale for DensityProvider, with equals,
 * hashCode and toString all derived from both fields.
 */
package unnamed;

public final class DensityFontScale implements DensityProvider {
    public final float density;
    public final float fontScale;

    public DensityFontScale(float f, float f2) {
        this.density = f;
        this.fontScale = f2;
    }

    @Override
    public final float getDensity() {
        return this.density;
    }

    @Override
    public final float getFontScale() {
        return this.fontScale;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DensityFontScale)) {
            return false;
        }
        DensityFontScale resources0 = (DensityFontScale) other;
        // Float.compare is used instead of == so that NaN equals itself and 0.0 differs from -0.0,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.density, resources0.density) == 0 && Float.compare(this.fontScale, resources0.fontScale) == 0;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes with the multiplier 31, in the same field order that equals
        // uses.
        return (Float.hashCode(this.density) * 31) + Float.hashCode(this.fontScale);
    }

    @Override
    public final String toString() {
        return StringBuilderUtils.appendAndFinish(new StringBuilder("DensityImpl(density=").append(this.density).append(", fontScale="), this.fontScale, ')');
    }
}
