/*
 * Stands in for the performance-monitoring companion of the error reporter
 * (com.bugsnag:bugsnag-android-performance, not on the class path): a timed span. Plain stand-in:
 * keeps its name and start/end times (elapsed-realtime nanoseconds); ending twice keeps the first
 * end. Closeable, so Kotlin's use { } ends it.
 */
package com.bugsnag.android.performance;

import android.os.SystemClock;

import java.io.Closeable;

public final class Span implements Closeable {
    private final String name;
    private final long startNanos;
    private long endNanos = -1L;

    Span(String name) {
        this.name = name;
        this.startNanos = SystemClock.elapsedRealtimeNanos();
    }

    public synchronized void end() {
        if (endNanos < 0L) {
            endNanos = SystemClock.elapsedRealtimeNanos();
        }
    }

    @Override
    public void close() {
        end();
    }

    @Override
    public synchronized String toString() {
        return "Span(" + name + (endNanos < 0L ? ", open" : ", " + (endNanos - startNanos) + " ns") + ")";
    }
}
