/*
 * Static helpers that unpack rectangles from pairs of longs, each holding two 32-bit float bit
 * patterns, and that validate index ranges and line limits. Bad input is reported through Checks,
 * IndexChecks or InternalErrors rather than thrown here. A retrying compare-and-set over a field
 * updater is also provided.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public abstract class CommonUtils {
    /**
     * Each long carries one float in its high 32 bits and one in its low 32 bits, masked with
     * 0xFFFFFFFF. The rectangle gets topLeft's high, topLeft's low, bottomRight's high and
     * bottomRight's low, in that order.
     */
    public static final FloatRect rectFromPacked(long topLeft, long bottomRight) {
        return new FloatRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 4294967295L)));
    }

    /**
     * The far corner is origin plus size on each axis, so origin (10, 20) with size (30, 40) gives
     * the rectangle (10, 20, 40, 60).
     */
    public static final FloatRect rectFromOriginAndSize(long origin, long size) {
        return new FloatRect(Float.intBitsToFloat((int) (origin >> 32)), Float.intBitsToFloat((int) (origin & 4294967295L)), Float.intBitsToFloat((int) (origin >> 32)) + Float.intBitsToFloat((int) (size >> 32)), Float.intBitsToFloat((int) (origin & 4294967295L)) + Float.intBitsToFloat((int) (size & 4294967295L)));
    }

    /**
     * Bounds are checked before order, so start -1 with end 0 is reported as out of bounds. Start
     * 5 with end 3 and size 10 reaches the illegal-argument branch. The size is passed to
     * outOfBounds separately from the message that ends in "size: ".
     */
    public static void checkStartEnd(int startIndex, int endIndex, int size) {
        if (startIndex >= 0 && endIndex <= size) {
            if (startIndex <= endIndex) {
                return;
            }
            Checks.illegalArgument("startIndex: " + startIndex + " > endIndex: " + endIndex);
            return;
        }
        IndexChecks.outOfBounds(size, "startIndex: " + startIndex + ", endIndex: " + endIndex + ", size: ");
    }

    /**
     * A failed compare-and-set is retried only while the field still holds expect, so false means
     * a different value was observed in the field.
     */
    public static boolean compareAndSetField(AtomicReferenceFieldUpdater updater, FailureAwareFuture future, Object expect, Object update) {
        do {
            if (updater.compareAndSet(future, expect, update)) {
                return true;
            }
        } while (updater.get(future) == expect || updater.get(future) == expect);
        return false;
    }

    /**
     * Positivity is checked first, so (0, 3) fails with the "greater than zero" message and (4, 2)
     * fails with the ordering message.
     */
    public static final void checkMinMaxLines(int minLines, int maxLines) {
        boolean positive = true;
        if (minLines <= 0 || maxLines <= 0) {
            positive = false;
        }
        if (!positive) {
            InternalErrors.throwIllegalArgument("both minLines " + minLines + " and maxLines " + maxLines + " must be greater than zero");
        }
        boolean ordered = false;
        if (minLines <= maxLines) {
            ordered = true;
        }
        if (!ordered) {
            InternalErrors.throwIllegalArgument("minLines " + minLines + " must be less than or equal to maxLines " + maxLines);
        }
    }

    /**
     * Same rules as checkStartEnd under from/to names: bounds first, then from <= to, with equal
     * indices (an empty range) accepted.
     */
    public static void checkFromTo(int fromIndex, int toIndex, int size) {
        if (fromIndex >= 0 && toIndex <= size) {
            if (fromIndex <= toIndex) {
                return;
            }
            Checks.illegalArgument("fromIndex: " + fromIndex + " > toIndex: " + toIndex);
            return;
        }
        IndexChecks.outOfBounds(size, "fromIndex: " + fromIndex + ", toIndex: " + toIndex + ", size: ");
    }
}
