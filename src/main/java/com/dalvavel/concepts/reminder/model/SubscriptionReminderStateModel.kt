package com.dalvavel.concepts.reminder.model

import android.icu.text.SimpleDateFormat
import com.dalvavel.concepts.extensions.overNDaysSince
import com.dalvavel.concepts.prefs.UserPreferences
import java.util.Date
import java.util.Locale

class SubscriptionReminderStateModel(private val userPreferences: UserPreferences) {

    private var isSubscriber = false
    private var hasPurchases = false

    fun setPurchases(isSubscriber: Boolean, hasPurchases: Boolean) {
        this.isSubscriber = isSubscriber
        this.hasPurchases = hasPurchases
    }

    fun shouldShow(dateNow: Date): Boolean {
        // Read before the save below, so the decision uses the previous date; with none stored,
        // the first call only starts the 14-day count and returns false.
        val lastDateShown = userPreferences.loadString("KeyLastSubscriptionReminder")

        // if user is a paying subscriber or has purchased items previously
        // then ignore this and update the date
        if (isSubscriber || hasPurchases || lastDateShown.isNullOrBlank()) {
            userPreferences.saveString("KeyLastSubscriptionReminder", dateFormat.format(dateNow))
        }

        // If they are a subscriber or have made a purchase don't show the reminder
        if (isSubscriber) return false
        if (hasPurchases) return false

        // Show if it has been over 14 days
        return lastDateShown?.overNDaysSince(dateFormat, dateNow, 14) ?: false
    }

    /**
     * shouldShow never records a shown reminder, so it keeps returning true until this is called.
     */
    fun updateLastDateShown(dateNow: Date) {
        userPreferences.saveString("KeyLastSubscriptionReminder", dateFormat.format(dateNow))
    }

    companion object {
        /**
         * Locale.US keeps stored dates parseable across device locales; precision is one day.
         */
        val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)
    }
}
