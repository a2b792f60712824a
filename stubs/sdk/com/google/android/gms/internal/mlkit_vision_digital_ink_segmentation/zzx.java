/* Stands in for a downloaded file of a file group in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

public final class zzx {
    private final String name;
    private final String uri;
    private final long size;

    public zzx(String name, String uri, long size) {
        this.name = name;
        this.uri = uri;
        this.size = size;
    }

    /** The size in bytes. */
    public long zza() {
        return size;
    }

    /** The file id, e.g. "/full_page_model_spec.pb". */
    public String zzf() {
        return name;
    }

    /** The file Uri. */
    public String zzg() {
        return uri;
    }
}
