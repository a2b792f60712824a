/*
 * Kotlin forms of PromoTrialsKt.savePromoDetails (Kotlin cannot import a Java static method).
 */
package com.dalvavel.concepts.analytics

import com.dalvavel.concepts.prefs.UserPreferences

/** Stores the promotion last offered: its id, end date and analytics type. */
fun UserPreferences.savePromoDetails(id: String, endDate: String, analyticsName: String) =
    PromoTrialsKt.savePromoDetails(this, id, endDate, analyticsName)

@JvmName("savePromoDetailsOf")
fun savePromoDetails(userPrefs: UserPreferences, id: String, endDate: String, analyticsName: String) =
    PromoTrialsKt.savePromoDetails(userPrefs, id, endDate, analyticsName)
