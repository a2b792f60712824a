/*
 * Holds parallel arrays for a run of chunks (sizes, byte offsets, durations and start times in
 * microseconds) and answers seek queries over them. e finds the chunk at or before a time and
 * pairs its time and offset with those of the next chunk. g reports the total duration, computed
 * once in the constructor from the last chunk.
 */
package unnamed;

import java.util.Arrays;

public final class ChunkIndex implements k06 {
    public final int a;
    public final int[] sizes;
    public final long[] e;
    public final long[] durationsUs;
    public final long f;
    public final long[] offsets;

    /**
     * Chunk count comes from sizes alone, so the other three arrays must be at least that long or
     * indexing throws.
     */
    public ChunkIndex(int[] sizes, long[] offsets, long[] durationsUs, long[] timesUs) {

        this.sizes = sizes;
        this.offsets = offsets;
        this.durationsUs = durationsUs;
        this.e = timesUs;
        int chunkCount = sizes.length;
        this.a = chunkCount;

        // An empty index has duration 0. Otherwise, a last start of 9000000 plus a last duration
        // of 1000000 gives 10000000.
        if (chunkCount > 0) {
            int n = chunkCount - 1;
            this.f = timesUs[n] + durationsUs[n];
        } else {
            this.f = 0L;
        }
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final j06 e(long time) {

        long[] timesUs = this.e;
        int index = ka7.e(timesUs, time, true);

        long indexTime = timesUs[index];
        m06 from = new m06(indexTime, this.offsets[index]);
        // A single point is returned when the found chunk starts at or after the requested time,
        // or when it is the last chunk and has no successor to pair with.
        if (indexTime >= time || index == this.a - 1) {
            return new j06(from, from);
        } else {
            int next = index + 1;
            return new j06(from, new m06(timesUs[next], this.offsets[next]));
        }
    }

    @Override
    public final long g() {

        return this.f;
    }

    @Override
    public final String toString() {

        return "ChunkIndex(length=" + this.a + ", sizes=" + Arrays.toString(this.sizes) + ", offsets=" + Arrays.toString(this.offsets) + ", timeUs=" + Arrays.toString(this.e) + ", durationsUs=" + Arrays.toString(this.durationsUs) + ")";
    }
}
