/*
 * Wraps one long that packs two float bit patterns, one in the high 32 bits and one in the low 32
 * bits. Equality and hashing use only that long, so two instances with the same bits are equal.
 */
package unnamed;

public final class DpSize {
    public final long packedValue;

    public static final float unpackWidth(long packed) {
        // The mask keeps the low 32 bits, which are reinterpreted as float bits rather than
        // converted numerically.
        return Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof DpSize) {
            long otherValue = ((DpSize) other).packedValue;
            return this.packedValue == otherValue;
        } else {
            return false;
        }
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        long packedValue = this.packedValue;
        // This one packed value is reported by name instead of being unpacked into two floats.
        if (packedValue == 9205357640488583168L) {
            return "DpSize.Unspecified";
        } else {
            StringBuilder sb = new StringBuilder();
            // The high half is appended first, then the low half, with an empty string between
            // them.
            sb.append(ar1.c(unpackHeight(packedValue)));
            sb.append("");
            sb.append(ar1.c(unpackWidth(packedValue)));
            return sb.toString();
        }
    }

    public static final float unpackHeight(long packed) {
        // The arithmetic shift brings the high 32 bits down, and the int cast drops the
        // sign-extended upper bits.
        return Float.intBitsToFloat((int) (packed >> 32));
    }


    public DpSize(long packedValue) {
        this.packedValue = packedValue;
    }


}
