/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * A BCP 47 tag split into language, script and region subtags. A tag without a script gets the
 * likely script of its language (ICU's likely subtags, e.g. "en" -> "Latn"); a tag without a
 * region has a null region. A tag that is not BCP 47 is refused with MlKitException INVALID_ARGUMENT.
 */
package com.google.mlkit.vision.digitalink.common.internal;

import android.icu.util.ULocale;

import com.google.mlkit.common.MlKitException;

import java.util.Locale;

public final class Bcp47LanguageTag {
    private final String tag;
    private final String language;
    private final String script;
    private final String region;

    public Bcp47LanguageTag(String tag) throws MlKitException {
        if (tag == null || tag.trim().isEmpty()) {
            throw new MlKitException("empty language tag", MlKitException.INVALID_ARGUMENT);
        }
        Locale locale = Locale.forLanguageTag(tag.trim());
        if (locale.getLanguage().isEmpty()) {
            throw new MlKitException("not a BCP 47 language tag: " + tag, MlKitException.INVALID_ARGUMENT);
        }
        this.tag = tag.trim();
        this.language = locale.getLanguage();
        String s = locale.getScript();
        if (s.isEmpty()) {
            s = likelyScript(locale);
        }
        this.script = s;
        this.region = locale.getCountry().isEmpty() ? null : locale.getCountry();
    }

    private static String likelyScript(Locale locale) {
        try {
            return ULocale.addLikelySubtags(ULocale.forLocale(locale)).getScript();
        } catch (RuntimeException | LinkageError unavailable) {
            return "";
        }
    }

    public String getLanguageSubtag() {
        return language;
    }

    public String getScriptSubtag() {
        return script;
    }

    /** Null when the tag names no region. */
    public String getRegionSubtag() {
        return region;
    }

    @Override
    public String toString() {
        return tag;
    }
}
