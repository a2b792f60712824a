/* Stands in for the file group proto builder in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.ArrayList;
import java.util.List;

public final class zzbm extends LogMessage {
    private final List<zzbk> files = new ArrayList<>();

    public zzbm zza(zzbk file) { files.add(file); set("files", files); return this; }
    public zzbm zzb(String name) { set("name", name); return this; }
    public Object zzy() { return new zzbo(this); }
}
