/*
 * Keeps recycled segments in buckets picked by thread id so buffers reuse them without locks. Each
 * bucket is an AtomicReference to the head of a linked stack whose limit stores the bucket's
 * pooled bytes, 8192 per segment; swapping in EMPTY_SEGMENT marks a bucket busy until a real head
 * is written back.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public abstract class SegmentPool {
    public static final int BUCKET_COUNT;
    public static final Segment EMPTY_SEGMENT = new Segment(new byte[0], 0, 0, false);
    public static final AtomicReference[] buckets;

    static {
        // highestOneBit(2*cpus - 1) is the smallest power of two at least cpus: 4 gives 7 then 4,
        // 3 gives 5 then 4, 1 gives 1; a power of two lets id & (BUCKET_COUNT - 1) pick a bucket.
        int highestOneBit = Integer.highestOneBit((Runtime.getRuntime().availableProcessors() * 2) - 1);
        BUCKET_COUNT = highestOneBit;
        AtomicReference[] atomicReferenceArr = new AtomicReference[highestOneBit];
        for (int i = 0; i < highestOneBit; i++) {
            atomicReferenceArr[i] = new AtomicReference();
        }
        buckets = atomicReferenceArr;
    }

    public static final void recycle(Segment segment) {
        segment.getClass();
        // Linked segments reach failRequirement; shared ones are not pooled.
        if (segment.next == null && segment.prev == null) {
            if (!segment.shared) {
                int id = (int) (Thread.currentThread().getId() & ((long) (BUCKET_COUNT - 1)));
                AtomicReference atomicReference = buckets[id];
                Segment empty = EMPTY_SEGMENT;
                Segment first = (Segment) atomicReference.getAndSet(empty);
                // The bucket is locked by another thread while it holds the empty marker.
                if (first != empty) {
                    int firstLimit;
                    if (first != null) {
                        firstLimit = first.limit;
                    } else {
                        firstLimit = 0;
                    }
                    // At 65536 bytes the head is restored and the segment dropped; a head limit of
                    // 57344 becomes 65536 with this segment on top.
                    if (firstLimit >= 65536) {
                        atomicReference.set(first);
                        return;
                    }
                    segment.next = first;
                    segment.pos = 0;
                    firstLimit += 8192;
                    segment.limit = firstLimit;
                    atomicReference.set(segment);
                    return;
                }
            }
            return;
        }
        Checks.failRequirement("Failed requirement.");
    }

    public static final Segment take() {
        int id = (int) (Thread.currentThread().getId() & ((long) (BUCKET_COUNT - 1)));
        AtomicReference atomicReference = buckets[id];
        Segment segment = EMPTY_SEGMENT;
        Segment segment2 = (Segment) atomicReference.getAndSet(segment);
        // A busy or empty bucket yields a new Segment; otherwise the head is popped.
        if (segment2 == segment) {
            return new Segment();
        }
        if (segment2 == null) {
            buckets[id].set(null);
            return new Segment();
        }
        buckets[id].set(segment2.next);
        segment2.next = null;
        segment2.limit = 0;
        return segment2;
    }
}
