/*
 * Seek table over parallel arrays of timestamps and byte positions, where index i in each array
 * describes the same point. getSeekPoints uses ArrayUtils.floorIndex to pick an entry for a time
 * and pairs it with the next entry unless the match is exact or last. getPositionAt maps a byte
 * offset back to a timestamp the same way.
 */
package unnamed;

public final class SeekMap implements SeekableMap {
    public final long[] bytePositions;
    public final long durationUs;
    public final int sampleCount;
    public final long[] timestampsUs;
    public final long totalDurationUs;

    /**
     * getStartUs reports durationUs and getDurationUs reports totalDurationUs, so keep the
     * argument order straight when constructing.
     */
    public SeekMap(long[] timestampsUs, long[] bytePositions, long durationUs, long ignored, long totalDurationUs, int sampleCount) {
        this.timestampsUs = timestampsUs;
        this.bytePositions = bytePositions;
        this.durationUs = durationUs;
        this.totalDurationUs = totalDurationUs;
        this.sampleCount = sampleCount;
    }

    @Override // unnamed.SeekableMap
    public final long getDurationUs() {
        return this.totalDurationUs;
    }

    @Override // unnamed.SeekableMap
    public final long getPositionAt(long position) {
        long[] timestamps = this.timestampsUs;
        long[] positions = this.bytePositions;
        // The index is found in bytePositions but read from timestampsUs, so both arrays must have
        // the same length and matching order.
        return timestamps[ArrayUtils.floorIndex(positions, position, true)];
    }

    @Override // unnamed.SeekableMap
    public final boolean isSeekable() {
        return true;
    }

    @Override // unnamed.SeekableMap
    public final SeekPoints getSeekPoints(long timeUs) {
        int floorIndex = ArrayUtils.floorIndex(this.timestampsUs, timeUs, true);
        long[] timestamps = this.timestampsUs;
        SeekPoint seekPoint = new SeekPoint(timestamps[floorIndex], this.bytePositions[floorIndex]);
        // An exact hit, or the last entry, gives one point twice. For example, with timestamps {0,
        // 1000000, 2000000} and floorIndex returning 1 for 1500000, the result pairs 1000000 with
        // 2000000.
        if (timestamps[floorIndex] >= timeUs || floorIndex == this.timestampsUs.length - 1) {
            return new SeekPoints(seekPoint, seekPoint);
        }
        int nextIndex = floorIndex + 1;
        return new SeekPoints(seekPoint, new SeekPoint(this.timestampsUs[nextIndex], this.bytePositions[nextIndex]));
    }

    @Override // unnamed.SeekableMap
    public final int getPointCount() {
        return this.sampleCount;
    }

    @Override // unnamed.SeekableMap
    public final long getStartUs() {
        return this.durationUs;
    }
}
