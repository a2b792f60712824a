/* Stands in for the logged stroke counts (builder and message) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzbsx extends LogMessage {
    public zzbsx zza(int points) { set("insertedPoints", points); return this; }
    public zzbsx zzb(int strokes) { set("insertedStrokes", strokes); return this; }
    public zzbsx zzc(int points) { set("deletedPoints", points); return this; }
    public zzbsx zzd(int strokes) { set("deletedStrokes", strokes); return this; }
    public zzbsx zze(int points) { set("segmentedPoints", points); return this; }
    public zzbsx zzf(int strokes) { set("segmentedStrokes", strokes); return this; }

    public zzbsx zzg() {
        zzbsx built = new zzbsx();
        built.fields.putAll(fields);
        return built;
    }
}
