/* Stands in for a downloaded file group in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class zzab {
    private final List<zzx> files;

    public zzab(List<zzx> files) {
        this.files = Collections.unmodifiableList(new ArrayList<>(files));
    }

    public int zza() {
        return files.size();
    }

    public zzx zze(int index) {
        return files.get(index);
    }

    public List<zzx> zzl() {
        return files;
    }
}
