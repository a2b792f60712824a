/*
 * Loads a chunk's bytes into one track as a single sample, resuming from bytesLoaded if an earlier
 * load stopped partway. load clears queue sample offsets, sets the track format, reads until end
 * of input, and then writes the sample metadata.
 */
package unnamed;

import java.io.UnsupportedEncodingException;

public final class ProgressiveChunk extends BaseChunk {
    /**
     * Start of the requested subrange, so a retry continues where the last attempt stopped.
     */
    public long bytesLoaded;
    public boolean loadFinished;
    public final Format trackFormat;
    public final int trackIndex;

    public ProgressiveChunk(DataSourceFactory dataSourceFactory, DataSpec dataSpec, Format format, int reason, Object data, long startTimeUs, long endTimeUs, long index, int trackIndex, Format trackFormat) {
        super(dataSourceFactory, dataSpec, format, reason, data, startTimeUs, endTimeUs, -9223372036854775807L, -9223372036854775807L, index);
        this.trackIndex = trackIndex;
        this.trackFormat = trackFormat;
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final boolean isLoadCompleted() {
        return this.loadFinished;
    }

    @Override
    public final void load() throws UnsupportedEncodingException, BoxParseException, DataException {
        DataSource dataSource = this.dataSource;
        ChunkOutput output = this.output;
        output.getClass();
        // Clear any sample offset left on the queues before writing this chunk.
        for (SampleQueue sampleQueue : (SampleQueue[]) output.sampleQueues) {
            if (sampleQueue.sampleOffsetUs != 0L) {
                sampleQueue.sampleOffsetUs = 0L;
                sampleQueue.formatAdjustmentRequired = true;
            }
        }
        TrackOutput trackOutput = output.track(this.trackIndex);
        trackOutput.setFormat(this.trackFormat);
        try {
            long length = dataSource.open(this.dataSpec.subrange(this.bytesLoaded));
            // Example: with 500 bytes loaded and open reporting 1000, the input spans positions
            // 500 to 1500; a length of -1 stays -1.
            ExtractorInput extractorInput = new ExtractorInput(this.dataSource, this.bytesLoaded, length != -1L ? length + this.bytesLoaded : length);
            int i = 0;
            // The first pass adds 0, each later pass adds the previous read's count, and -1 ends
            // the loop without being added.
            while (i != -1) {
                this.bytesLoaded += i;
                i = trackOutput.read(extractorInput, Integer.MAX_VALUE, true);
            }
            trackOutput.sampleMetadata(this.startTimeUs, 1, (int) this.bytesLoaded, 0, null);
        } catch (Throwable th) {
            Util.closeQuietly(dataSource);
            throw th;
        }
        Util.closeQuietly(dataSource);
        // Reached only on success; on failure the source is closed, the error is rethrown and
        // loadFinished stays false.
        this.loadFinished = true;
    }
}
