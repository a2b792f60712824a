/*
 * Static helpers over signed long durations, a key event's packed code and nullable Comparables.
 * minusDuration handles the two extreme long values through signedInfinity before it tries plain
 * subtraction.
 */
package unnamed;

import android.view.KeyEvent;

public abstract class DurationUtils {

    public static final long signedInfinity(long value) {
        // Negative input picks tv1.v; zero and positive input pick tv1.u.
        if (value < 0L) {
            return tv1.v;
        }
        return tv1.u;
    }

    public static final boolean hasKeyCode(int keyCode, KeyEvent keyEvent) {
        // The key code is matched against the high 32 bits of the long returned by pd9.b.
        return ((int) (pd9.b(keyEvent) >> 32)) == keyCode;
    }

    public static int compareNullable(Comparable first, Comparable second) {
        if (first == second) {
            return 0;
        }
        // Null orders before any non-null value, and two nulls are already equal through the
        // identity check above.
        if (first == null) {
            return -1;
        }
        if (second == null) {
            return 1;
        }
        return first.compareTo(second);
    }

    public static final long minusDuration(long value, long other) {
        // other is Long.MAX_VALUE or Long.MIN_VALUE
        if ((other - 1L | 1L) == Long.MAX_VALUE) {
            if (value == other) {
                return 0L;
            }
            return tv1.i(signedInfinity(other));
        } else if ((value - 1L | 1L) == Long.MAX_VALUE) {
            return signedInfinity(value);
        } else {
            long difference = value - other;
            wv1 nanoseconds = wv1.NANOSECONDS;
            // the nanosecond difference overflowed
            if (((difference ^ value) & (~(difference ^ other))) >= 0L) {
                return k59.h(difference, nanoseconds);
            }
            wv1 milliseconds = wv1.MILLISECONDS;
            if (nanoseconds.compareTo(milliseconds) < 0) {
                // Both operands are divided by 1,000,000 before subtracting, so the millisecond
                // part stays in range. The remainders carry the sub-millisecond part, and both
                // parts go to tv1.f.
                long millisDifference = value / 1000000L - other / 1000000L;
                long nanosDifference = value % 1000000L - other % 1000000L;
                return tv1.f(k59.h(millisDifference, milliseconds), k59.h(nanosDifference, nanoseconds));
            }
            return tv1.i(signedInfinity(difference));
        }
    }
}
