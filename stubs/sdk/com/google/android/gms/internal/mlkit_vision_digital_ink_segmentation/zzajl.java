/* Stands in for the stopwatch in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.concurrent.TimeUnit;

public final class zzajl {
    private final zzaht ticker;
    private boolean running;
    private long startTick;
    private long elapsed;

    private zzajl(zzaht ticker) {
        this.ticker = ticker;
    }

    /** A started stopwatch on the ticker. */
    public static zzajl zzb(zzaht ticker) {
        return new zzajl(ticker).zzd();
    }

    public long zza(TimeUnit unit) {
        long nanos = elapsed + (running ? ticker.zzb() - startTick : 0L);
        return unit.convert(nanos, TimeUnit.NANOSECONDS);
    }

    /** Stops and clears. */
    public zzajl zzc() {
        elapsed = 0L;
        running = false;
        return this;
    }

    /** Starts. */
    public zzajl zzd() {
        running = true;
        startTick = ticker.zzb();
        return this;
    }
}
