/* Stands in for the logged segmenter options (builder and message) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbtb extends LogMessage {
    public zzbtb zzc(zzbsm strategy) { set("recognitionStrategy", strategy); return this; }
    public zzbtb zzd(zzbsp strategy) { set("schedulingStrategy", strategy); return this; }

    public zzbtb zze() {
        zzbtb built = new zzbtb();
        built.fields.putAll(fields);
        return built;
    }
}
