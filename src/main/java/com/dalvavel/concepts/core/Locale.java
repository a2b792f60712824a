/*
 * Declares the locale queries the program relies on: ISO codes, number separators, localized
 * strings by key or quantity, capitalization, the measurement system and a change callback.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface Locale {
    String capitalized(String string);

    String countryISO();

    String decimalSeparator();

    String groupingSeparator();

    String languageISO();

    String localized(String key);

    String localizedByQuantity(String key, int number);

    String[] preferredLanguageISOs();

    String scriptISO();

    void setCallback(Function0<Unit> callback);

    boolean usesMetricSystem();
}
