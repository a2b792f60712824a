/* Stands in for the download fallback proto builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzcob extends LogMessage {
    public zzcob zza(zzcnz urls) { set("urls", new zzcoa(urls)); return this; }
    public Object zzy() { return new zzcoc(this); }
}
