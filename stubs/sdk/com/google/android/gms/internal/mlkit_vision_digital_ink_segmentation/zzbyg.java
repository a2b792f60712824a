/* Stands in for the log event sink (Clearcut); here it keeps the count of events per name and sends nothing in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import android.util.Log;

import com.google.common.base.Supplier;

import java.util.EnumMap;
import java.util.Map;

public class zzbyg {
    private final Map<zzbrw, Integer> counts = new EnumMap<>(zzbrw.class);

    public synchronized void zzc(zzbxy event, zzbrw name) {
        counts.merge(name, 1, Integer::sum);
        if (Log.isLoggable("DISegmentationLog", Log.VERBOSE)) {
            Log.v("DISegmentationLog", name + " " + event);
        }
    }

    /** The event is made only when it is logged verbosely. */
    public synchronized void zze(Supplier<zzbxy> event, zzbrw name) {
        counts.merge(name, 1, Integer::sum);
        if (Log.isLoggable("DISegmentationLog", Log.VERBOSE)) {
            Log.v("DISegmentationLog", name + " " + event.get());
        }
    }
}
