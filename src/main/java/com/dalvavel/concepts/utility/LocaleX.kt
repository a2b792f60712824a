/*
 * Compares a locale's language or country code with the java.util.Locale constants. Because only
 * the language is compared, zh_TW still counts as Chinese.
 */
package com.dalvavel.concepts.utility

import java.util.Locale

fun Locale.isLanguageJapanese(): Boolean = language == Locale.JAPANESE.language

fun Locale.isLanguageKorean(): Boolean = language == Locale.KOREAN.language

fun Locale.isLanguageChinese(): Boolean = language == Locale.CHINESE.language

/**
 * Only the country code is checked, so a locale with any language and country CN matches.
 */
fun Locale.isLocaleChina(): Boolean = country == Locale.CHINA.country
