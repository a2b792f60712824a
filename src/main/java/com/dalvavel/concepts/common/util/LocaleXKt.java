/*
 * Locale helpers: one formats an amount as currency for a locale, and one maps the tag en-EN to
 * English (United Kingdom).
 */
package com.dalvavel.concepts.common.util;

import android.icu.text.NumberFormat;
import android.icu.util.Currency;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public final class LocaleXKt {
    public static final String formatCurrency(Locale formatCurrency, double amount, String currency) {
        NumberFormat format = NumberFormat.getCurrencyInstance(formatCurrency);
        // Currency.getInstance expects an ISO 4217 code and throws IllegalArgumentException for an
        // unknown one.
        format.setCurrency(Currency.getInstance(currency));
        return format.format(amount);
    }

    public static final Locale validate(Locale locale) {
        return Intrinsics.areEqual(locale.toLanguageTag(), "en-EN") ? new Locale("en", "GB")
                : locale;
    }
}
