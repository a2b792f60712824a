/* Stands in for the system ticker in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public abstract class zzaht {
    public abstract long zzb();

    /** The system ticker: nanoseconds of System.nanoTime. */
    public static zzaht zza() {
        return new zzaht() {
            @Override
            public long zzb() {
                return System.nanoTime();
            }
        };
    }
}
