/*
 * Supplies translated text, number separators and locale codes, using the JVM default locale and
 * app resources looked up by name. Text lookups try each enabled StringVariant suffix in turn,
 * then the plain key, and finally return the key itself. Resource ids are cached by name in
 * concurrent maps, so lookups may run on several threads. One callback is shared: it is invoked
 * when setVariants changes the variant list and, once setCallback has registered a listener, when
 * the system locale list changes.
 */
package com.dalvavel.concepts.core;

import android.content.ComponentCallbacks;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;

import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.RangesKt;

public final class AppLocale implements Locale {
    private final Context context;
    /**
     * The list is swapped whole rather than edited, and is volatile so other threads see either
     * the old or the new list. While it is empty, lookups go straight to the plain key.
     */
    private volatile List<? extends StringVariant> variants;
    /**
     * Kept so that the next setCallback can unregister this listener before registering a new one.
     */
    private ComponentCallbacks componentCallbacks;
    private Function0<Unit> callback;
    /**
     * Maps a resource name to its id. An id of 0 (not found) is cached too, so a missing name is
     * resolved only once.
     */
    private final ConcurrentHashMap<String, Integer> resourceIds;
    private final ConcurrentHashMap<String, Integer> pluralsResourceIds;

    public AppLocale(final Context context) {
        super();
        this.context = context;
        this.resourceIds = new ConcurrentHashMap<String, Integer>();
        this.pluralsResourceIds = new ConcurrentHashMap<String, Integer>();
        this.variants = CollectionsKt.emptyList();
    }

    private final java.util.Locale getLocale() {
        return java.util.Locale.getDefault();
    }

    private final Resources getResources() {
        return this.context.getResources();
    }

    private final String quantityString(final Resources resources, final String resourceName, final int quantity) {
        final ConcurrentHashMap<String, Integer> ids = this.pluralsResourceIds;
        final ConcurrentHashMap<String, Integer> concurrentHashMap = ids;
        final String s = resourceName;
        Integer value;
        if ((value = concurrentHashMap.get(s)) == null) {
            value = resources.getIdentifier(resourceName, "plurals", this.context.getPackageName());
            // If another thread stored an id first, its value is used, so every caller agrees on
            // one cached id.
            final Integer putIfAbsent = ids.putIfAbsent(s, value);
            if (putIfAbsent != null) {
                value = putIfAbsent;
            }
        }
        final int resId = value;
        // An id of 0 yields null, which lets callers fall through to the next name. The quantity
        // both picks the plural form and fills the format argument; for example, a "%d items" form
        // with 3 gives "3 items".
        return (resId == 0) ? null : resources.getQuantityString(resId, quantity, new Object[] { quantity });
    }

    private final String string(final Resources resources, final String resourceName) {
        final ConcurrentHashMap<String, Integer> ids = this.resourceIds;
        final ConcurrentHashMap<String, Integer> concurrentHashMap = ids;
        final String s = resourceName;
        Integer value;
        if ((value = concurrentHashMap.get(s)) == null) {
            value = resources.getIdentifier(resourceName, "string", this.context.getPackageName());
            final Integer putIfAbsent = ids.putIfAbsent(s, value);
            if (putIfAbsent != null) {
                value = putIfAbsent;
            }
        }
        final int resId = value;
        // The string is returned as stored, without format arguments.
        return (resId == 0) ? null : resources.getString(resId);
    }

    @Override
    public String capitalized(final String text) {
        return text.isEmpty() ? text : Character.toTitleCase(text.charAt(0)) + text.substring(1);
    }

    @Override
    public String countryISO() {
        final String country = this.getLocale().getCountry();
        // A blank country falls back to "US", just as a blank language falls back to "en" below.
        return StringsKt.isBlank(country) ? "US" : country;
    }

    @Override
    public String decimalSeparator() {
        // DecimalFormatSymbols.getInstance() uses the default FORMAT locale category, which can
        // differ from the locale returned by getLocale().
        return String.valueOf(DecimalFormatSymbols.getInstance().getDecimalSeparator());
    }

    @Override
    public String groupingSeparator() {
        return String.valueOf(DecimalFormatSymbols.getInstance().getGroupingSeparator());
    }

    @Override
    public String languageISO() {
        final String language = this.getLocale().getLanguage();
        return StringsKt.isBlank(language) ? "en" : language;
    }

    // Tries each active variant ("key.suffix") first, then the plain key, then falls back to the key itself.
    @Override
    public String localized(final String key) {
        final Resources resources = this.getResources();
        String translation = null;
        // Example: key "welcome" with variants whose suffixes are "x" and "y" tries "welcome.x",
        // then "welcome.y", then "welcome", and finally returns "welcome" unchanged. The first
        // name that resolves wins.
        for (final StringVariant next : this.variants) {
            translation = this.string(resources, key + "." + next.getSuffix());
            if (translation != null) {
                break;
            }
        }
        if (translation == null) {
            final String plain = this.string(resources, key);
            return (plain != null) ? plain : key;
        }
        return translation;
    }

    @Override
    public String localizedByQuantity(final String key, final int count) {
        final Resources resources = this.getResources();
        String translation = null;
        for (final StringVariant next : this.variants) {
            // Same order as localized(), but each name is resolved as a plurals resource with the
            // given count.
            translation = this.quantityString(resources, key + "." + next.getSuffix(), count);
            if (translation != null) {
                break;
            }
        }
        if (translation == null) {
            final String plain = this.quantityString(resources, key, count);
            return (plain != null) ? plain : key;
        }
        return translation;
    }

    @Override
    public String[] preferredLanguageISOs() {
        final LocaleList systemLocales = LocaleList.getDefault();
        final Iterable range = RangesKt.until(0, systemLocales.size());
        final Collection<String> languageTags = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        final Iterator iterator = range.iterator();
        while (iterator.hasNext()) {
            // Collects the language tag of each system locale, in the order LocaleList holds them,
            // which is the user's preference order.
            languageTags.add(systemLocales.get(((IntIterator) iterator).nextInt()).toLanguageTag());
        }
        return languageTags.toArray(new String[0]);
    }

    @Override
    public String scriptISO() {
        final String script = this.getLocale().getScript();
        // When the locale has no script, the result is an empty string.
        return (script == null) ? "" : script;
    }

    @Override
    public void setCallback(final Function0<Unit> callback) {
        this.callback = callback;
        // Unregistering first means this instance has at most one listener registered at a time.
        final ComponentCallbacks previousCallbacks = this.componentCallbacks;
        if (previousCallbacks != null) {
            this.context.unregisterComponentCallbacks(previousCallbacks);
        }
        final Ref.ObjectRef sl = new Ref.ObjectRef();
        // The current locale list is kept in a mutable holder so the listener can compare against
        // it and update it. Configuration changes that leave the locale list the same are ignored.
        final LocaleList locales = AppLocale.this.getResources().getConfiguration().getLocales();
        sl.element = locales;
        final ComponentCallbacks componentCallbacks = new ComponentCallbacks() {
            @Override
            public void onConfigurationChanged(final Configuration newConfig) {
                if (Intrinsics.areEqual(newConfig.getLocales(), sl.element) ^ true) {
                    final LocaleList newLocales = newConfig.getLocales();
                    sl.element = newLocales;
                    // Invokes the callback captured when this listener was registered, not
                    // whatever the field holds later.
                    callback.invoke();
                }
            }

            @Override
            @Deprecated
            public void onLowMemory() {
            }
        };
        this.context.registerComponentCallbacks(componentCallbacks);
        this.componentCallbacks = componentCallbacks;
    }

    public final void setVariants(final Set<? extends StringVariant> enabled) {
        // The filter walks StringVariant.getEntries(), so the result follows the order of the
        // entries, not the Set's iteration order. That order is the lookup priority.
        final Iterable entries = StringVariant.getEntries();
        final Collection destination = new ArrayList();
        for (final Object element : entries) {
            if (enabled.contains((StringVariant)element)) {
                destination.add(element);
            }
        }
        final ArrayList values = (ArrayList)destination;
        // The callback fires only when the filtered list actually differs, so passing the same set
        // again does nothing.
        if (!values.equals(this.variants)) {
            this.variants = (List<? extends StringVariant>)values;
            final Function0<Unit> callback = this.callback;
            if (callback != null) {
                callback.invoke();
            }
        }
    }

    // Only the US, Liberia and Myanmar do not use the metric system.
    @Override
    public boolean usesMetricSystem() {
        final java.util.Locale locale = this.getLocale();
        final String country = locale.getCountry();
        boolean b = true;
        // The country code is upper-cased using the locale itself. Matching uses hashCode and then
        // equals, and any other code, including an empty one, keeps the result true.
        final String upperCase = country.toUpperCase(locale);
        switch (upperCase.hashCode()) {
            default: {
                return b;
            }
            case 2718: {
                if (upperCase.equals("US")) {
                    b = false;
                    break;
                }
                break;
            }
            case 2438: {
                if (upperCase.equals("LR")) {
                    b = false;
                    break;
                }
                break;
            }
            case 2464: {
                if (upperCase.equals("MM")) {
                    b = false;
                    break;
                }
                break;
            }
        }
        return b;
    }
}
