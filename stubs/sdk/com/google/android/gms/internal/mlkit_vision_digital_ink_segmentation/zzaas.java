/* Stands in for a file opener (what a storage read of a Uri gives) in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.io.File;
import java.io.IOException;

public interface zzaas<T> {
    T zza(File file) throws IOException;
}
