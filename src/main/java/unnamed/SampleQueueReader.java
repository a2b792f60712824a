/*
 * Reads samples for one group index from a shared sample buffer, gated by the state of
 * primaryChunks. While that stream awaits a reset, read returns -3 and skip returns 0. Reads stop
 * once the read index reaches the first sample index that the pending chunk reports for groupIndex
 * + 1. The first read, or the first skip that moves past at least one sample, sends a
 * format-changed event once.
 */
package unnamed;

public final class SampleQueueReader implements SampleSource {
    @Override
    public final boolean isReady() {
        ChunkStream chunks = this.primaryChunks;
        return !chunks.isPendingReset() && this.sampleQueue.isReady(chunks.loadingFinished);
    }

    public boolean dispatched;
    public final ChunkStream fallbackChunks;
    public final int groupIndex;
    public final ChunkStream primaryChunks;
    public final SampleBuffer sampleQueue;

    public SampleQueueReader(ChunkStream primaryChunks, ChunkStream fallbackChunks, SampleBuffer sampleQueue, int groupIndex) {
        this.primaryChunks = primaryChunks;
        this.fallbackChunks = fallbackChunks;
        this.sampleQueue = sampleQueue;
        this.groupIndex = groupIndex;
    }

    @Override
    public final void checkError() {
    }

    @Override
    public final int read(TaggedAdapter taggedAdapter, InputBuffer buffer, int flags) {
        ChunkStream chunks = this.primaryChunks;
        if (chunks.isPendingReset()) {
            return -3;
        }
        MediaChunkRecord pending = chunks.pendingChunk;
        // For example, with a pending first index of 40 and a read index of 40, read returns -3.
        if (pending != null && pending.getFirstSampleIndex(this.groupIndex + 1) <= this.sampleQueue.getReadIndex()) {
            return -3;
        }
        dispatchStart();
        SampleBuffer queue = this.sampleQueue;
        return queue.read(taggedAdapter, buffer, flags, chunks.loadingFinished);
    }

    @Override
    public final int skip(long positionUs) {
        ChunkStream chunks = this.primaryChunks;
        if (chunks.isPendingReset()) {
            return 0;
        }
        int skipCount = this.sampleQueue.getSkipCount(positionUs, chunks.loadingFinished);
        MediaChunkRecord pending = chunks.pendingChunk;
        if (pending != null) {
            // Caps the skip at the pending chunk's first index; a count of 10 with first index 45
            // and read index 40 becomes 5.
            skipCount = Math.min(skipCount, pending.getFirstSampleIndex(this.groupIndex + 1) - this.sampleQueue.getReadIndex());
        }
        this.sampleQueue.skip(skipCount);
        if (skipCount > 0) {
            dispatchStart();
        }
        return skipCount;
    }

    public final void dispatchStart() {
        if (!this.dispatched) {
            ChunkStream chunks = this.primaryChunks;
            // Uses this group's track type and format with the stream's seek position; the
            // dispatched flag limits this to one event for each reader.
            chunks.eventDispatcher.formatChanged(chunks.trackTypes[this.groupIndex], chunks.trackFormats[this.groupIndex], 0, null, chunks.seekPosition);
            this.dispatched = true;
        }
    }
}
