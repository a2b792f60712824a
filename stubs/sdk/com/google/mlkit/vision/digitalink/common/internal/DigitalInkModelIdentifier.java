/*
 * Stands in for part of the on-device handwriting runtime (ML Kit digital ink) that no registry serves in the form the repository's com/google/mlkit/vision/digitalink copy needs.
 * Base of the model identifiers: a language tag and its subtags. The constructor ends by calling
 * postInit(), where a subclass registers the new identifier in its lookup maps; the static helpers
 * read those maps (language/script/region subtag -> set of identifiers, tag -> identifier).
 */
package com.google.mlkit.vision.digitalink.common.internal;

import com.google.mlkit.common.MlKitException;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public abstract class DigitalInkModelIdentifier {
    private final String languageTag;
    private final Bcp47LanguageTag subtags;
    private final boolean flag;

    /** flag is kept as given (segmentation identifiers pass false). */
    protected DigitalInkModelIdentifier(String languageTag, boolean flag) {
        this.languageTag = languageTag;
        try {
            this.subtags = new Bcp47LanguageTag(languageTag);
        } catch (MlKitException e) {
            throw new IllegalArgumentException(e.getMessage(), e);
        }
        this.flag = flag;
        postInit();
    }

    protected abstract void postInit();

    public String getLanguageTag() {
        return languageTag;
    }

    public Bcp47LanguageTag getSubtags() {
        return subtags;
    }

    /** The set kept in map under key, made (empty) on first use. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static Set getMapping(Map map, String key) {
        Object set = map.get(key);
        if (set == null) {
            set = new LinkedHashSet<>();
            map.put(key, set);
        }
        return (Set) set;
    }

    @SuppressWarnings("rawtypes")
    protected static Object lookup(Map map, String key) {
        return key == null ? null : map.get(key);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static Set forLanguageSubtag(Map map, String subtag) {
        return copyOf(map, subtag);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static Set forScriptSubtag(Map map, String subtag) {
        return copyOf(map, subtag);
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    protected static Set forRegionSubtag(Map map, String subtag) {
        return copyOf(map, subtag);
    }

    /**
     * Best identifier for tag among those registered under its language subtag in
     * byLanguage: the exact tag, else same script and region, else same script with no region,
     * else same script. Null when none fits; a tag that cannot be parsed throws.
     */
    @SuppressWarnings("rawtypes")
    protected static DigitalInkModelIdentifier fromLanguageTag(Map byLanguage, String tag)
            throws MlKitException {
        Bcp47LanguageTag wanted;
        wanted = new Bcp47LanguageTag(tag);
        Object found = byLanguage.get(wanted.getLanguageSubtag());
        if (!(found instanceof Set)) {
            return null;
        }
        DigitalInkModelIdentifier sameScriptNoRegion = null;
        DigitalInkModelIdentifier sameScript = null;
        DigitalInkModelIdentifier sameRegion = null;
        for (Object o : (Set) found) {
            DigitalInkModelIdentifier id = (DigitalInkModelIdentifier) o;
            if (id.languageTag.equalsIgnoreCase(tag.trim())) {
                return id;
            }
            Bcp47LanguageTag have = id.subtags;
            if (!have.getScriptSubtag().equals(wanted.getScriptSubtag())) {
                continue;
            }
            if (sameRegion == null && wanted.getRegionSubtag() != null
                    && wanted.getRegionSubtag().equals(have.getRegionSubtag())) {
                sameRegion = id;
            }
            if (sameScriptNoRegion == null && have.getRegionSubtag() == null) {
                sameScriptNoRegion = id;
            }
            if (sameScript == null) {
                sameScript = id;
            }
        }
        if (sameRegion != null) {
            return sameRegion;
        }
        return sameScriptNoRegion != null ? sameScriptNoRegion : sameScript;
    }

    @SuppressWarnings({"rawtypes", "unchecked"})
    private static Set copyOf(Map map, String key) {
        Object set = key == null ? null : map.get(key);
        return set instanceof Set
                ? Collections.unmodifiableSet(new LinkedHashSet<>((Set) set))
                : Collections.emptySet();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DigitalInkModelIdentifier)) {
            return false;
        }
        DigitalInkModelIdentifier that = (DigitalInkModelIdentifier) other;
        return languageTag.equals(that.languageTag) && flag == that.flag;
    }

    @Override
    public int hashCode() {
        return Objects.hash(languageTag, flag);
    }

    @Override
    public String toString() {
        return languageTag;
    }
}
