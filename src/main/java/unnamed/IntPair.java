/*
 * Two ints packed into one long, first int in the high 32 bits and second in the low 32 bits;
 * equality, hashing and the "(high, low)" string all work on the packed value.
 */
package unnamed;

public final class IntPair {

    public final long value;

    public IntPair(long value) {
        this.value = value;
    }

    public static long pack(int high, int low) {
        // Masking low stops sign extension: pack(1, -1) gives 0x00000001FFFFFFFF, whereas an
        // unmasked -1 would set every high bit and erase high.
        return (low & 4294967295L) | ((long) high << 32);
    }

    public final boolean equals(Object obj) {
        if ((obj instanceof IntPair) && this.value == ((IntPair) obj).value) {
            return true;
        }
        return false;
    }

    public final int hashCode() {
        return Long.hashCode(this.value);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("(");
        long packed = this.value;
        sb.append((int) (packed >> 32));
        sb.append(", ");
        sb.append((int) (packed & 4294967295L));
        sb.append(')');
        return sb.toString();
    }
}
