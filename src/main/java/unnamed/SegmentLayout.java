/*
 * Groups the segments at one index, records their largest size, and places each segment at the
 * slot position where its span begins.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;

public final class SegmentLayout {
	public final int index;
	public final LayoutSegment[] segments;
	public final SlotTable slots;
	public final List spans;
	public final int spacing;
	public final int maxSize;
	public final int maxSizeWithSpacing;

	public SegmentLayout(int index, LayoutSegment[] segments, SlotTable slots, List spans, int spacing) {
		this.index = index;
		this.segments = segments;
		this.slots = slots;
		this.spans = spans;
		this.spacing = spacing;
		int i3 = 0;
		for (LayoutSegment segment : this.segments) {
			i3 = Math.max(i3, segment.size);
		}
		this.maxSize = i3;
		int i4 = i3 + this.spacing;
		// Negative spacing can push the sum below zero, where it is clamped: a size of 4 with
		// spacing -6 gives 0.
		this.maxSizeWithSpacing = i4 >= 0 ? i4 : 0;
	}

	public final LayoutSegment[] layoutSegments(int i, int i2, int i3) {
		LayoutSegment[] segments = this.segments;
		int i4 = 0;
		int i5 = 0;
		for (LayoutSegment segment : segments) {
			// spans must hold at least one entry per segment. The slot index advances by each
			// span, so spans 2, 1 and 3 place segments at slots 0, 2 and 3.
			int i6 = (int)((SpanSize)this.spans.get(i4)).value;
			segment.place(i, ((int[]) this.slots.positions)[i5], i2, i3, this.index, i5);
			Unit unit = Unit.INSTANCE;
			i5 += i6;
			i4++;
		}
		return this.segments;
	}
}
