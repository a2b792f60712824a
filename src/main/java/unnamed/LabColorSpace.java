/*
 * Models a color space with two behaviors chosen by kind. Kind 0 treats components as Lab values,
 * lightness 0 to 100 and the other two -128 to 128, converting them to and from XYZ against the
 * Illuminants white point. Any other kind clamps each component to -2..2 and uses it unchanged as
 * X, Y or Z. toXy and toZ split the forward conversion, with X and Y packed into one long and Z
 * returned alone, while xyzaToColor runs the reverse and hands the result to ColorToArgb.
 */
package unnamed;

public final class LabColorSpace extends ColorSpace {
    public final int kind;

    public LabColorSpace(long j, String str, int i, int i2) {
        super(i, str, j);
        this.kind = i2;
    }

    @Override
    public final float getMinValue(int i) {
        // For kind 0, component 0 is lightness and starts at 0, while the other components start
        // at -128; getMaxValue mirrors this with 100 and 128.
        switch (this.kind) {
            case 0:
                return i == 0 ? 0.0f : -128.0f;
            default:
                return -2.0f;
        }
    }

    @Override
    public final float getMaxValue(int i) {
        switch (this.kind) {
            case 0:
                return i == 0 ? 100.0f : 128.0f;
            default:
                return 2.0f;
        }
    }

    @Override
    public final long toXy(float f, float f2, float f3) {
        long high;
        long low;
        switch (this.kind) {
            case 0:
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f2 < -128.0f) {
                    f2 = -128.0f;
                }
                // Lightness gives fy. For L = 50, fy = 66 / 116 ≈ 0.569, and with a = 0 fx equals
                // fy, so both cube to about 0.184 before scaling by the white point.
                float fy = (f + 16.0f) / 116.0f;
                float fx = (f2 > 128.0f ? 128.0f : f2) * 0.002f + fy;
                // Values at or below the threshold take the linear segment instead of the cube.
                float xr = fx > 0.20689656f ? fx * fx * fx : (fx - 0.13793103f) * 0.12841855f;
                float yr = fy > 0.20689656f ? fy * fy * fy : (fy - 0.13793103f) * 0.12841855f;
                float[] whitePoint = Illuminants.WHITE_POINT;
                high = ((long) Float.floatToRawIntBits(xr * whitePoint[0])) << 32;
                low = Float.floatToRawIntBits(yr * whitePoint[1]);
                break;
            default:
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                float y = f2 > 2.0f ? 2.0f : f2;
                high = ((long) Float.floatToRawIntBits(f)) << 32;
                low = Float.floatToRawIntBits(y);
                break;
        }
        // The mask applies before the OR, since & binds tighter than |. Without it, a negative Y
        // such as -1.0f, whose bits read as a negative int, would sign-extend and overwrite the X
        // bits in the high half.
        return high | low & 0xffffffffL;
    }

    @Override
    public final float toZ(float f, float f2, float f3) {
        switch (this.kind) {
            case 0:
                if (f < 0.0f) {
                    f = 0.0f;
                }
                if (f > 100.0f) {
                    f = 100.0f;
                }
                if (f3 < -128.0f) {
                    f3 = -128.0f;
                }
                // Only lightness and the third component feed Z; the second argument plays no part
                // here, just as toXy ignores the third.
                float fz = (f + 16.0f) / 116.0f - (f3 > 128.0f ? 128.0f : f3) * 0.005f;
                return (fz > 0.20689656f ? fz * fz * fz : 0.12841855f * (fz - 0.13793103f)) * Illuminants.WHITE_POINT[2];
            default:
                if (f3 < -2.0f) {
                    f3 = -2.0f;
                }
                return f3 > 2.0f ? 2.0f : f3;
        }
    }

    @Override
    public final long xyzaToColor(float f, float f2, float f3, float f4, ColorSpace colorSpace) {
        switch (this.kind) {
            case 0:
                float[] fArr = Illuminants.WHITE_POINT;
                float f5 = f / fArr[0];
                float f6 = f2 / fArr[1];
                float f7 = f3 / fArr[2];
                // Each ratio to the white point takes a cube root above the threshold and a linear
                // formula below it. A Y equal to the white point's Y gives 1, so lightness = 116 -
                // 16 = 100.
                float cbrt = f5 > 0.008856452f ? (float) Math.cbrt(f5) : (f5 * 7.787037f) + 0.13793103f;
                float cbrt2 = f6 > 0.008856452f ? (float) Math.cbrt(f6) : (f6 * 7.787037f) + 0.13793103f;
                float cbrt3 = f7 > 0.008856452f ? (float) Math.cbrt(f7) : (f7 * 7.787037f) + 0.13793103f;
                float f8 = (116.0f * cbrt2) - 16.0f;
                float f9 = (cbrt - cbrt2) * 500.0f;
                float f10 = (cbrt2 - cbrt3) * 200.0f;
                // Results are clamped to the Lab ranges before conversion, so XYZ input outside
                // the range cannot yield a lightness above 100 or an a or b beyond ±128.
                if (f8 < 0.0f) {
                    f8 = 0.0f;
                }
                if (f8 > 100.0f) {
                    f8 = 100.0f;
                }
                if (f9 < -128.0f) {
                    f9 = -128.0f;
                }
                if (f9 > 128.0f) {
                    f9 = 128.0f;
                }
                if (f10 < -128.0f) {
                    f10 = -128.0f;
                }
                return ColorToArgb.convert(f8, f9, f10 > 128.0f ? 128.0f : f10, f4, colorSpace);
            default:
                if (f < -2.0f) {
                    f = -2.0f;
                }
                if (f > 2.0f) {
                    f = 2.0f;
                }
                if (f2 < -2.0f) {
                    f2 = -2.0f;
                }
                if (f2 > 2.0f) {
                    f2 = 2.0f;
                }
                if (f3 < -2.0f) {
                    f3 = -2.0f;
                }
                return ColorToArgb.convert(f, f2, f3 > 2.0f ? 2.0f : f3, f4, colorSpace);
        }
    }
}
