/*
 * A chronology that forwards almost every query to the TimelineCore it is given, which the
 * superclass also receives. It serves as its own chronology and returns null for its name and
 * calendar. Only computeDuration combines several core calls; every other method is a single
 * delegation.
 */
package unnamed;

import java.util.ArrayList;

public final class TimelineChronology extends TimelineBase implements TimeChronology {
    public final TimelineCore unit;

    public TimelineChronology(ClockContext clockContext, DataSource dataSource, TimelineCore timelineCore, ArrayList arrayList) {
        super(clockContext, dataSource, timelineCore, arrayList);
        this.unit = timelineCore;
    }

    @Override
    public final String getName() {
        return null;
    }

    @Override
    public final long startOf(long value) {
        return this.unit.startOf(value);
    }

    @Override
    public final long endOf(long first, long second) {
        return this.unit.endOf(first, second);
    }

    @Override
    public final TimeChronology getChronology() {
        return this;
    }

    @Override
    public final TimeSlice getCalendar() {
        return null;
    }

    @Override
    public final long nextStart(long first, long second) {
        return this.unit.nextStart(first, second);
    }

    @Override
    public final long computeDuration(long first, long second) {
        TimelineCore timelineCore = this.unit;
        // When the core has a limit, the duration is reported as the sentinel
        // -9223372036854775807, which is Long.MIN_VALUE + 1.
        if (timelineCore.limit != null) {
            return -9223372036854775807L;
        }
        // The steps build on each other: the next start plus the span gives an end point, and the
        // start of that end point is taken. The result is the core's end for (end, first), plus
        // that start, minus the core's offset.
        long nextStart = timelineCore.nextStart(first, second);
        long end = timelineCore.spanOf(first, second) + nextStart;
        long start = timelineCore.startOf(end);
        return timelineCore.endOf(end, first) + start - timelineCore.offset;
    }

    @Override
    public final TimeSlice sliceAt(long value) {
        return this.unit.slice(this, value);
    }

    @Override
    public final long offsetOf(long first, long second) {
        return this.unit.offsetOf(first, second);
    }

    @Override
    public final boolean isDone() {
        return this.unit.isDone();
    }

    @Override
    public final long getTotalLength() {
        // The total length is read from the core's length field, not through getLength.
        return this.unit.length;
    }

    @Override
    public final long lengthOf(long value) {
        return this.unit.getLength(value);
    }

    @Override
    public final long spanOf(long first, long second) {
        return this.unit.spanOf(first, second);
    }
}
