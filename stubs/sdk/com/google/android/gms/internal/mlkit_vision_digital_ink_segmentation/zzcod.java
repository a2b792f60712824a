/* Stands in for the download url id proto builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcod extends LogMessage {
    public zzcod zza(String id) { set("id", id); return this; }
    public Object zzy() { return new zzcoe(this); }
}
