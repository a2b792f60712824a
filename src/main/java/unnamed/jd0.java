/*
 * Read-only view of a slice of a byte array: length bytes starting at offset, with every read
 * shifted by the offset. The range is checked once at construction; byteAt checks each index,
 * while internalByteAt does not.
 */
package unnamed;

public final class jd0 extends ArrayBackedBytes {
    public final int length;
    public final int offset;

    public jd0(final int offset, final int length, final byte[] array) {
        super(array);
        ArrayBackedBytes.checkRange(offset, offset + length, array.length);
        this.offset = offset;
        this.length = length;
    }

    @Override
    public final byte byteAt(final int index) {
        final int length = this.length;
        // length - (index + 1) | index is negative exactly when index < 0 or index >= length, so
        // one sign test covers both bounds; e.g. length 4, index 4 gives -1.
        if ((length - (index + 1) | index) < 0) {
            if (index < 0) {
                throw new ArrayIndexOutOfBoundsException(HashCombinerKt.withPrefix(index, "Index < 0: "));
            }
            throw new ArrayIndexOutOfBoundsException(StringFormat.joinInts("Index > length: ", ", ", index, length));
        } else {
            return this.bytes[this.offset + index];
        }
    }

    @Override
    public final void copyToArray(final int count, final byte[] array) {
        // Copies the first count bytes of the slice to the start of array.
        System.arraycopy(this.bytes, this.offset, array, 0, count);
    }

    @Override
    public final int getOffset() {
        return this.offset;
    }

    @Override
    public final byte internalByteAt(final int index) {
        return this.bytes[this.offset + index];
    }

    @Override
    public final int size() {
        return this.length;
    }
}
