/* Stands in for the logged model info (builder and message) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsu extends LogMessage {
    public zzbsu zza(String languageTag) { set("languageTag", languageTag); return this; }

    public zzbsu zzb() {
        zzbsu built = new zzbsu();
        built.fields.putAll(fields);
        return built;
    }
}
