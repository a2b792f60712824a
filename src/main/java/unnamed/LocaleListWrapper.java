/*
 * Wraps an Android LocaleList inside a holder, building it from a comma-separated string of
 * language tags. Size, indexed lookup, hashing and printing pass straight through to the inner
 * list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

public final class LocaleListWrapper {
    public static final LocaleListWrapper EMPTY;
    public final LocaleListHolder wrapper;

    static {
        // Shared result for null or empty tag strings, backed by a list with no locales.
        EMPTY = new LocaleListWrapper(new LocaleListHolder(new LocaleList(new Locale[0])));
    }

    public LocaleListWrapper(LocaleListHolder wrapper) {
        this.wrapper = wrapper;
    }

    public static LocaleListWrapper forTags(String languageTags) {
        if(languageTags != null && !languageTags.isEmpty()) {
            // The -1 limit keeps trailing empty pieces, so "en,fr," yields three tags and the last
            // one is empty. Repeated tags make the LocaleList constructor throw
            // IllegalArgumentException.
            String[] tags = languageTags.split(",", -1);
            int count = tags.length;
            Locale[] locales = new Locale[count];
            for(int i = 0; i < count; ++i) {
                locales[i] = Locale.forLanguageTag(tags[i]);
            }

            return new LocaleListWrapper(new LocaleListHolder(new LocaleList(locales)));
        }

        return LocaleListWrapper.EMPTY;
    }

    public final Locale getLocale(int index) {
        // Delegates to LocaleList.get, which returns null for an out-of-range index.
        return this.wrapper.localeList.get(index);
    }

    public final int getSize() {
        return this.wrapper.localeList.size();
    }

    @Override
    public final boolean equals(Object other) {
        if(!(other instanceof LocaleListWrapper)) {
            return false;
        }

        // Equality compares the holders, while hashCode below hashes the inner list.
        return this.wrapper.equals(((LocaleListWrapper)other).wrapper);
    }

    @Override
    public final int hashCode() {
        return this.wrapper.localeList.hashCode();
    }

    @Override
    public final String toString() {
        return this.wrapper.localeList.toString();
    }
}
