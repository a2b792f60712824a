/*
 * Describes a transformer that works on bytes in blocks. update pushes a range of input through an
 * OutputCallback in a given BlockMode, and transform collects that output into a byte buffer
 * wrapped as a LongIndexable.
 */
package unnamed;

public interface BlockTransformer {
    default LongIndexable transform(int position, int length, byte[] input) {
        ByteOutput byteOut = ByteOutputs.create();
        SwitchedCallback callback = new SwitchedCallback(11, byteOut);
        this.update(input, 0, length, BlockMode.standard, callback);
        return new BytesIndexable(byteOut.toBytes());
    }

    int getBlockSize();

    void update(byte[] input, int offset, int length, BlockMode mode, OutputCallback output);

    default void reset() {}
}
