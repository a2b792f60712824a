/* Stands in for the openers the segmentation code reads files with in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;

public final class zzacp {
    private zzacp() {
    }

    /** Opens a file as a stream. */
    public static zzaas<InputStream> zza() {
        return FileInputStream::new;
    }

    /** Opens a file as a descriptor (the caller closes it once the native side has read it). */
    public static zzaas<ParcelFileDescriptor> zzb() {
        return file -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }
}
