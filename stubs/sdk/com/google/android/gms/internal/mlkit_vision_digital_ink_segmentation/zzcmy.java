/* Stands in for the full-page model spec proto in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.io.IOException;
import java.io.InputStream;
import java.util.Collections;
import java.util.List;

public final class zzcmy {
    /** A spec part: its file. */
    public static final class Part {
        public FileRef zze() {
            return new FileRef();
        }
    }

    /** A file reference: its name, "" when unset. */
    public static final class FileRef {
        public String zzg() {
            return "";
        }
    }

    public static final class Parser {
        public zzcmy zzc(InputStream in) throws IOException {
            ProtoStream.readEmpty(in, "full page model spec");
            return new zzcmy();
        }
    }

    public static Parser zze() {
        return new Parser();
    }

    public Part zzf() {
        return new Part();
    }

    public Part zzg() {
        return new Part();
    }

    /** The segmenter specs. */
    public List<zzcmt> zzi() {
        return Collections.emptyList();
    }
}
