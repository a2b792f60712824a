package unnamed;

/** Walks two {@link BoxReader}s in step, one entry per call to {@link #advance()}. */
public final class SampleTableIterator {

    public final BoxReader sampleToChunkBox;
    public final BoxReader sampleSizeBox;
    public final boolean is64BitOffsets;
    public final int sampleCount;
    public int sampleIndex;
    public int chunksRemaining;
    public long sampleOffset;
    public int chunkId;
    public int nextChunkStart;

    /**
     * @throws BoxParseException If the first chunk index is not 1.
     */
    public SampleTableIterator(
            BoxReader sampleToChunkBox,
            BoxReader sampleSizeBox,
            boolean is64BitOffsets)
            throws BoxParseException {
        this.sampleToChunkBox = sampleToChunkBox;
        this.sampleSizeBox = sampleSizeBox;
        this.is64BitOffsets = is64BitOffsets;

        sampleSizeBox.setPosition(12);
        this.sampleCount = sampleSizeBox.readUnsignedIntToInt();

        sampleToChunkBox.setPosition(12);
        chunksRemaining = sampleToChunkBox.readUnsignedIntToInt();
        Assertions.checkInput("first_chunk must be 1", sampleToChunkBox.readInt() == 1);

        sampleIndex = -1;
    }

    /**
     * Moves to the next entry; returns false once all entries have been read.
     */
    public boolean advance() {
        ++sampleIndex;

        if (sampleIndex == sampleCount) {
            return false;
        }

        sampleOffset = is64BitOffsets ? sampleSizeBox.readUnsignedLongToLong() : sampleSizeBox.readUnsignedInt();

        if (sampleIndex == nextChunkStart) {

            this.chunkId = sampleToChunkBox.readUnsignedIntToInt();
            sampleToChunkBox.skipBytes(4); // Skip 4 bytes

            if (--chunksRemaining > 0) {
                nextChunkStart = sampleToChunkBox.readUnsignedIntToInt() - 1;
            } else {
                // Prevent this from matching in all future calls to advance()
                nextChunkStart = -1;
            }
        }
        return true;
    }
}
