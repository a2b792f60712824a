/* Stands in for a Splitter on a fixed separator in Google's obfuscated ML Kit digital-ink segmentation internals, which no registry serves: only the members the given segmentation files call. */
package com.google.android.gms.internal.mlkit_vision_digital_ink_segmentation;

import java.util.ArrayList;
import java.util.List;

public final class zzajj {
    private final String separator;

    private zzajj(String separator) {
        this.separator = separator;
    }

    public static zzajj zzc(String separator) {
        return new zzajj(separator);
    }

    /** The parts of s between separators, empty parts kept. */
    public List<String> zzf(CharSequence s) {
        List<String> parts = new ArrayList<>();
        String text = s.toString();
        int start = 0;
        for (int i = text.indexOf(separator); i >= 0; i = text.indexOf(separator, start)) {
            parts.add(text.substring(start, i));
            start = i + separator.length();
        }
        parts.add(text.substring(start));
        return parts;
    }
}
