/* Stands in for the model file storage in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import android.net.Uri;

import java.io.File;
import java.io.IOException;

public class zzaat {
    /** Opens the local file a file: Uri names with the opener. */
    public <T> T zzc(Uri uri, zzaas<T> opener) throws IOException {
        if (!"file".equals(uri.getScheme())) {
            throw new IOException("Not a local file: " + uri);
        }
        return opener.zza(new File(uri.getPath()));
    }
}
