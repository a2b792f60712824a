/*
 * Kotlin form of LocaleXKt.formatCurrency (Kotlin cannot import a Java static method).
 */
@file:JvmName("LocaleXForms")

package com.dalvavel.concepts.common.util

import java.util.Locale

/** The price in the currency's format for the locale, e.g. "$4.99". */
fun formatCurrency(locale: Locale, price: Double, currencyCode: String): String =
    LocaleXKt.formatCurrency(locale, price, currencyCode)

@JvmName("formatCurrencyIn")
fun Locale.formatCurrency(price: Double, currencyCode: String): String =
    LocaleXKt.formatCurrency(this, price, currencyCode)
