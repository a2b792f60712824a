/* Stands in for one logged classification count (builder and message) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbss extends LogMessage {
    public zzbss zza(String classification) { set("classification", classification); return this; }
    public zzbss zzb(int count) { set("count", count); return this; }

    public zzbss zzc() {
        zzbss built = new zzbss();
        built.fields.putAll(fields);
        return built;
    }
}
