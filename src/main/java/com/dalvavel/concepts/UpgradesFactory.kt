/*
 * Wires the production Upgrades. A GooglePlayStore gets the one-off and subscription product ids
 * as separate lists, and a Caching layer over the user's preferences covers all products. Optional
 * user support and a crash reporter complete the setup. Callers supply every dependency, and each
 * call builds a new store and cache.
 */
package com.dalvavel.concepts

import android.content.Context
import com.dalvavel.concepts.analytics.CrashReporter
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.Caching
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.allProducts
import com.dalvavel.concepts.store.oneOffProducts
import com.dalvavel.concepts.store.subscriptionProducts
import com.dalvavel.concepts.support.UserSupport

object UpgradesFactory {
    fun create(context: Context,
               userPrefs: UserPreferences,
               analytics: Analytics,
               crashReporter: CrashReporter,
               userSupport: UserSupport?): Upgrades {
        val store = GooglePlayStore(
            context = context,
            analytics = analytics,
            oneOffIds = oneOffProducts(),
            subscriptionIds = subscriptionProducts()
        )
        val cache = Caching(userPrefs, allProducts(), "GPU")
        // userSupport may be null and is passed through unchanged.
        return Upgrades(
            store = store,
            cache = cache,
            support = userSupport,
            crashReporter = crashReporter
        )
    }
}
