/*
 * Measures elapsed time from one of two time sources and renders it as a short readable string.
 * devId records which constructor ran, 0 for a Guava Ticker and 1 for a Clock, and toString casts
 * ticker back to that type. start(Clock) is the method here that sets running and startTick; a
 * stopwatch that is not running reports zero elapsed time.
 */
package unnamed;

import com.google.common.base.Ticker;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public final class Stopwatch {
    public final int devId;
    public boolean running;
    public long startTick;
    public final Object ticker;

    public Stopwatch(Ticker ticker) {
        this.devId = 0;
        if (ticker == null) {
            // If throwNullPointer returns, throw null still raises NullPointerException, so a null
            // ticker is never stored.
            ProtoKeyDispatcher.throwNullPointer("ticker");
            throw null;
        }
        this.ticker = ticker;
    }

    public Stopwatch(Clock clock) {
        this.devId = 1;
        SupportUtils.checkNotNull(clock, "ticker");
        this.ticker = clock;
    }

    public static final Stopwatch start(Clock clock) {
        Stopwatch stopwatch = new Stopwatch(clock);
        // A freshly built stopwatch is never running, so this check always passes here.
        SupportUtils.checkCondition("This stopwatch is already running.", !stopwatch.running);
        stopwatch.running = true;
        // startTick holds the raw Clock reading; toString subtracts it from a later one.
        stopwatch.startTick = ((Clock) stopwatch.ticker).now();
        return stopwatch;
    }

    @Override
    public final String toString() {
        TimeUnit timeUnit;
        TimeUnit timeUnit2;
        String format;
        int i = this.devId;
        String str = "ms";
        TimeUnit timeUnit4 = TimeUnit.MICROSECONDS;
        TimeUnit timeUnit5 = TimeUnit.MILLISECONDS;
        TimeUnit timeUnit6 = TimeUnit.SECONDS;
        TimeUnit timeUnit7 = TimeUnit.MINUTES;
        TimeUnit timeUnit8 = TimeUnit.HOURS;
        TimeUnit timeUnit9 = TimeUnit.NANOSECONDS;
        TimeUnit timeUnit10 = TimeUnit.DAYS;
        Object obj = this.ticker;
        switch (i) {
            case 0:
                long read;
                if (this.running) {
                    // Ticker.read counts nanoseconds, so the elapsed value is in nanoseconds.
                    read = ((Ticker) obj).read() - this.startTick;
                } else {
                    read = 0L;
                }
                // Picks the largest unit with at least one whole unit elapsed: 1,500,000,000 ns
                // divided by the day, hour and minute lengths gives 0 but by 1e9 gives 1, so
                // SECONDS; under 1000 ns, zero or negative values stay NANOSECONDS.
                if (read / 86400000000000L > 0) {
                    timeUnit = timeUnit10;
                } else if (read / 3600000000000L > 0) {
                    timeUnit = timeUnit8;
                } else if (read / 60000000000L > 0) {
                    timeUnit = timeUnit7;
                } else if (read / 1000000000 > 0) {
                    timeUnit = timeUnit6;
                } else if (read / 1000000 > 0) {
                    timeUnit = timeUnit5;
                } else {
                    timeUnit = read / 1000 > 0 ? timeUnit4 : timeUnit9;
                }
                // convert(1, unit) is the unit length in nanoseconds, so 1.5e9 / 1e9 = 1.5, which
                // %.4g with Locale.ROOT renders as 1.500 whatever the device locale; a stopped
                // watch gives 0.000 ns.
                double convert = (double) timeUnit9.convert(1, timeUnit);
                Locale locale = Locale.ROOT;
                Object[] objArr = {Double.valueOf(((double) read) / convert)};
                format = String.format(locale, "%.4g", objArr);
                // MILLISECONDS keeps the initial ms; timeUnit is always one of the seven units
                // chosen above, so the AssertionError branch is not reached.
                switch (timeUnit) {
                    case NANOSECONDS:
                        str = "ns";
                        break;
                    case MICROSECONDS:
                        str = "\u03bcs";
                        break;
                    case MILLISECONDS:
                        break;
                    case SECONDS:
                        str = "s";
                        break;
                    case MINUTES:
                        str = "min";
                        break;
                    case HOURS:
                        str = "h";
                        break;
                    case DAYS:
                        str = "d";
                        break;
                    default:
                        throw new AssertionError();
                }
                return Errors.join(format, " ", str);
            // Same formatting as case 0, treating the Clock reading as nanoseconds too.
            default:
                long now;
                if (this.running) {
                    now = ((Clock) obj).now() - this.startTick;
                } else {
                    now = 0L;
                }
                if (now / 86400000000000L > 0) {
                    timeUnit2 = timeUnit10;
                } else if (now / 3600000000000L > 0) {
                    timeUnit2 = timeUnit8;
                } else if (now / 60000000000L > 0) {
                    timeUnit2 = timeUnit7;
                } else if (now / 1000000000 > 0) {
                    timeUnit2 = timeUnit6;
                } else if (now / 1000000 > 0) {
                    timeUnit2 = timeUnit5;
                } else {
                    timeUnit2 = now / 1000 > 0 ? timeUnit4 : timeUnit9;
                }
                double convert2 = (double) timeUnit9.convert(1, timeUnit2);
                Locale locale2 = Locale.ROOT;
                Object[] objArr2 = {Double.valueOf(((double) now) / convert2)};
                format = String.format(locale2, "%.4g", objArr2);
                switch (timeUnit2) {
                    case NANOSECONDS:
                        str = "ns";
                        break;
                    case MICROSECONDS:
                        str = "\u03bcs";
                        break;
                    case MILLISECONDS:
                        break;
                    case SECONDS:
                        str = "s";
                        break;
                    case MINUTES:
                        str = "min";
                        break;
                    case HOURS:
                        str = "h";
                        break;
                    case DAYS:
                        str = "d";
                        break;
                    default:
                        throw new AssertionError();
                }
                return Errors.join(format, " ", str);
        }
    }
}
