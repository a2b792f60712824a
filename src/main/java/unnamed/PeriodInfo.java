/*
 * Pairs a period's segment index with offsetUs, a count the code adds to the index's own segment
 * numbers to give continuous global numbers. When a refresh supplies a new timeline, withTimeline
 * rebuilds the info and recomputes offsetUs so global numbering carries on across the switch. The
 * other methods subtract offsetUs from a global number before asking the index for start times,
 * durations and availability.
 */
package unnamed;

public final class PeriodInfo {
    public final SegmentIndex index;
    public final ManifestHolder manifestHolder;
    public final long offsetUs;
    public final long startUs;
    public final SegmentTimeline timeline;
    public final TrackWindow window;

    public PeriodInfo(long startUs, SegmentTimeline timeline, TrackWindow window, ManifestHolder manifestHolder, long offsetUs, SegmentIndex index) {
        this.startUs = startUs;
        this.timeline = timeline;
        this.window = window;
        this.offsetUs = offsetUs;
        this.manifestHolder = manifestHolder;
        this.index = index;
    }

    /**
     * With no old index the result keeps none; without fixed segments, or with an empty old index,
     * the new index is used and offsetUs is kept.
     */
    public final PeriodInfo withTimeline(long newStartUs, SegmentTimeline newTimeline) throws IndexDiscontinuityException {
        SegmentIndex oldIndex = this.timeline.getIndex();
        SegmentIndex newIndex = newTimeline.getIndex();
        if (oldIndex == null) {
            return new PeriodInfo(newStartUs, newTimeline, this.window, this.manifestHolder, this.offsetUs, oldIndex);
        }
        if (!oldIndex.hasFixedSegments()) {
            return new PeriodInfo(newStartUs, newTimeline, this.window, this.manifestHolder, this.offsetUs, newIndex);
        }
        long oldSegmentCount = oldIndex.getSegmentCount(newStartUs);
        if (oldSegmentCount == 0) {
            return new PeriodInfo(newStartUs, newTimeline, this.window, this.manifestHolder, this.offsetUs, newIndex);
        } else {
            newIndex.getClass();
            long oldFirstNum = oldIndex.getFirstSegmentNum();
            long oldFirstTimeUs = oldIndex.getTimeUs(oldFirstNum);
            long oldEndNum = oldFirstNum + oldSegmentCount;
            long oldLastNum = oldEndNum - 1;
            // End of the old index: start time of its last segment plus that segment's duration.
            long oldEndTimeUs = oldIndex.getDurationUs(oldLastNum, newStartUs) + oldIndex.getTimeUs(oldLastNum);
            long newFirstNum = newIndex.getFirstSegmentNum();
            long newFirstTimeUs = newIndex.getTimeUs(newFirstNum);
            long offset = this.offsetUs;
            long newOffset;
            // When the new index starts exactly where the old one ends, numbering continues: old
            // numbers 10 to 14, new first 0, offset 0 gives 15, so new segment 0 is global 15.
            if (oldEndTimeUs == newFirstTimeUs) {
                newOffset = (oldEndNum - newFirstNum) + offset;
            } else {
                // A gap between the old and the new index cannot be bridged.
                if (oldEndTimeUs < newFirstTimeUs) {
                    throw new IndexDiscontinuityException();
                }
                // On overlap the offset is chosen so the segment covering the same time has one
                // global number in both indexes, using the old first segment's time if the new
                // index starts earlier, else the new first segment's time.
                if (newFirstTimeUs < oldFirstTimeUs) {
                    newOffset = offset - (newIndex.getSegmentNum(oldFirstTimeUs, newStartUs) - oldFirstNum);
                } else {
                    newOffset = (oldIndex.getSegmentNum(newFirstTimeUs, newStartUs) - newFirstNum) + offset;
                }
            }
            return new PeriodInfo(newStartUs, newTimeline, this.window, this.manifestHolder, newOffset, newIndex);
        }
    }

    /**
     * Returns the global number of the last segment available at nowUs; e.g. first available 3,
     * offset 10, count 5 gives 13 + 5 - 1 = 17.
     */
    public final long getSegmentEndUs(long nowUs) {
        SegmentIndex segmentIndex = this.index;
        segmentIndex.getClass();
        long start = this.startUs;
        long firstAvailable = segmentIndex.getFirstAvailableSegmentNum(start, nowUs) + this.offsetUs;
        segmentIndex.getClass();
        return (firstAvailable + segmentIndex.getAvailableSegmentCount(start, nowUs)) - 1;
    }

    public final long getSegmentCount() {
        SegmentIndex segmentIndex = this.index;
        segmentIndex.getClass();
        return segmentIndex.getSegmentCount(this.startUs);
    }

    public final long getPeriodTimeUs(long segmentNum) {
        // Start time plus duration, so the end time of the given global segment.
        return getSegmentStartUs(segmentNum) + this.index.getDurationUs(segmentNum - this.offsetUs, this.startUs);
    }

    public final long getSegmentStartUs(long segmentNum) {
        SegmentIndex segmentIndex = this.index;
        segmentIndex.getClass();
        // Subtracting offsetUs turns the global number back into the index's own numbering.
        return segmentIndex.getTimeUs(segmentNum - this.offsetUs);
    }

    public final boolean isSegmentAvailable(long segmentNum, long limitUs) {
        SegmentIndex segmentIndex = this.index;
        segmentIndex.getClass();
        // Fixed-segment indexes and a limit equal to that constant count every segment as
        // available; otherwise the segment must end at or before limitUs.
        return segmentIndex.hasFixedSegments() || limitUs == -9223372036854775807L || getPeriodTimeUs(segmentNum) <= limitUs;
    }
}
