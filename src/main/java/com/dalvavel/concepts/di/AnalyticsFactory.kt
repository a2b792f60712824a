/*
 * Builds the app's Analytics implementation; each call creates a new FlurryAnalytics, which
 * repeats the Flurry setup.
 */
package com.dalvavel.concepts.di

import android.content.Context

import com.dalvavel.concepts.analytics.Analytics
import com.dalvavel.concepts.analytics.FlurryAnalytics

object AnalyticsFactory {

    fun create(context: Context): Analytics {
        return FlurryAnalytics(context)
    }

}
