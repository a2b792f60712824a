/*
 * Memory accessor over sun.misc.Unsafe for doubles, floats, booleans and bytes at an object plus
 * offset; boolean and byte access is routed by UnsafeUtil.IS_BIG_ENDIAN, while doubles and floats
 * move as raw long or int bits.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends MemoryAccessor {
    public UnsafeMemoryAccessor(final Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final boolean j(final long n, final Object o) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            return UnsafeUtil.n(n, o);
        }
        return UnsafeUtil.o(n, o);
    }

    @Override
    public final double a(final long n, final Object o) {
        return Double.longBitsToDouble(this.unsafe.getLong(o, n));
    }

    @Override
    public final float b(final long n, final Object o) {
        return Float.intBitsToFloat(this.unsafe.getInt(o, n));
    }

    @Override
    public final void putBoolean(final Object obj, final long n, final boolean b) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, n, b ? (byte) 1 : 0);
        }
        else {
            UnsafeUtil.putByteLittleEndian(obj, n, b ? (byte) 1 : 0);
        }
    }

    @Override
    public final void putByte(final Object obj, final long n, final byte b) {
        if (UnsafeUtil.IS_BIG_ENDIAN) {
            UnsafeUtil.putByteBigEndian(obj, n, b);
        }
        else {
            UnsafeUtil.putByteLittleEndian(obj, n, b);
        }
    }

    @Override
    public final void putDouble(final Object o, final long n, final double n2) {
        // doubleToLongBits folds every NaN to one canonical pattern, so NaN payloads are not
        // preserved.
        this.unsafe.putLong(o, n, Double.doubleToLongBits(n2));
    }

    @Override
    public final void putFloat(final Object o, final long n, final float n2) {
        this.unsafe.putInt(o, n, Float.floatToIntBits(n2));
    }
}
