/* Stands in for the recognizer pack mapping list proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class zzs {
    public static final class Parser {
        public zzs zzc(InputStream in) throws IOException {
            ProtoStream.readEmpty(in, "pack mapping");
            return new zzs();
        }
    }

    public static Parser zzb() {
        return new Parser();
    }

    /** The mappings (zzq). */
    public List<zzq> zzd() {
        return Collections.emptyList();
    }
}
