/*
 * Converts the nanoseconds elapsed since a SystemClock realtime stamp into milliseconds; for
 * example, 2,500,000 ns gives 2.5.
 */
package unnamed;

import android.os.SystemClock;

public abstract class TimeUtils {
    public static final int DEFAULT_VALUE = 0;
    public static final double NANOS_TO_MILLIS = (1.0d / Math.pow(10.0d, 6.0d));

    public static final double elapsedMillis(long j) {
        return ((double) (SystemClock.elapsedRealtimeNanos() - j)) * NANOS_TO_MILLIS;
    }
}
