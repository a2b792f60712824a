/*
 * Decides whether to show a rating prompt, using counters and dates kept in a private
 * SharedPreferences file. Construction records an install date. Callers then record usages, the
 * time a drawing was opened, and temporary or permanent disables. The two shouldPrompt checks
 * combine these records with day and usage thresholds, which setMadePurchase can lower to 1. Dates
 * are stored as yyyyMMdd or yyyyMMddHHmmss strings, temporary disables as epoch milliseconds, and
 * every write uses apply, so it is asynchronous.
 */
package com.dalvavel.concepts.prefs

import android.content.Context
import android.content.SharedPreferences
import android.icu.text.SimpleDateFormat
import com.dalvavel.concepts.extensions.toLongSafe
import com.dalvavel.concepts.extensions.withinDays
import java.util.Date
import java.util.concurrent.TimeUnit

/**
 * dateNow is used only to build a default install date when none is passed in and none is stored
 * yet.
 */
class PrefsUserRating(
        context: Context,
        private val daysUntilPrompt: Int,
        private val usagesUntilPrompt: Int,
        installDate: Date? = null,
        dateNow: Date = Date()
) : UserRating {

    private val filename = "UserRating"

    private val keyDisablePrompt = "keyReviewPrompted"
    private val keyDisableEnjoyingAppPrompt = "keyDisableEnjoyingAppPrompt"
    private val keyDisablePromptTemporarily = "keyDisablePromptTemporarily"
    private val keyInstallDate = "keyInstallDate"
    private val keyDrawingOpenedDate = "keyDrawingOpenedDate"
    private val keyAppUsages = "keyAppUsages"

    /**
     * The formats parse and format in the default time zone and are shared by all instances.
     */
    companion object {
        private val dateFormat = SimpleDateFormat("yyyyMMdd")
        private val dateTimeFormat = SimpleDateFormat("yyyyMMddHHmmss")

        /**
         * Picks the parser by shape: an 8-character string is read as yyyyMMdd, any other
         * non-blank string as yyyyMMddHHmmss, and a blank string maps to the current time.
         */
        fun createDate(dateString: String): Date {
            return when {
                dateString.length == 8 -> dateFormat.parse(dateString)
                dateString.isNotBlank() -> dateTimeFormat.parse(dateString)
                else -> Date()
            }
        }
    }

    /**
     * These thresholds live in memory only, so a new instance starts again from the constructor
     * values.
     */
    private var minUsagesUntilPrompt = usagesUntilPrompt
    private var minDaysUntilPrompt = daysUntilPrompt

    /**
     * Declared before init, so it is already set when the install date is written there.
     */
    internal val prefs: SharedPreferences = context.getSharedPreferences(filename, Context.MODE_PRIVATE)

    private fun dateNowString(dateNow: Date) : String = dateFormat.format(dateNow)
    private fun dateTimeNowString(dateNow: Date) : String = dateTimeFormat.format(dateNow)

    override fun disablePrompt(prompted: Boolean) {
        prefs.edit().putBoolean(keyDisablePrompt, prompted).apply()
    }

    override fun disablePromptIfEnjoyingApp() {
        prefs.edit().putBoolean(keyDisableEnjoyingAppPrompt, true).apply()
    }

    override fun disablePromptTemporarily(now: Date) {
        prefs.edit().putString(keyDisablePromptTemporarily, now.time.toString()).apply()
    }

    /**
     * An empty string makes createDate return the current time, so after clearing, the drawing
     * check sees 0 minutes and does not prompt.
     */
    override fun clearDrawingOpened() {
        prefs.edit().putString(keyDrawingOpenedDate, "").apply()
    }

    override fun drawingOpened(now: Date) {
        prefs.edit().putString(keyDrawingOpenedDate, dateTimeNowString(now)).apply()
    }

    override fun promptDisabled() : Boolean {
        return prefs.getBoolean(keyDisablePrompt, false)
    }

    /**
     * An empty string or a parsed value of 0 counts as not disabled.
     */
    private fun promptTemporarilyDisabled(dateNow: Long) : Boolean {
        val value = prefs.getString(keyDisablePromptTemporarily, "")?: ""
        val dateDisabled = value.toLongSafe()
        return value.isNotEmpty() && dateDisabled != 0L && dateDisabled.withinDays(7, dateNow)
    }

    private fun crashedRecently(dateNow: Long) : Boolean {
        val value = prefs.getString("keyAppCrashed", "")?: ""
        val dateDisabled = value.toLongSafe()
        return value.isNotEmpty() && dateDisabled != 0L && dateDisabled.withinDays(7, dateNow)
    }

    override fun shouldPromptIfEnjoyingApp(): Boolean {
        return !prefs.getBoolean(keyDisableEnjoyingAppPrompt, false)
    }

    /**
     * If no open time was saved, it defaults to now, which yields 0 minutes and blocks the prompt.
     */
    override fun shouldPromptAfterClosingDrawing(now: Date) : Boolean {
        val daysUsed = (daysElapsed(now) >= minDaysUntilPrompt)
        val numberOfUsages = (usages() >= minUsagesUntilPrompt)

        val defaultDrawingOpenedDate = dateTimeNowString(now)
        val strDrawingOpenedDate = prefs.getString(keyDrawingOpenedDate, defaultDrawingOpenedDate)
        val drawingOpenedDate = PrefsUserRating.createDate(strDrawingOpenedDate ?: defaultDrawingOpenedDate).time
        // Conversion truncates, so an open time of 10:00:00 with now at 10:14:59 gives 14 minutes,
        // and the check fails.
        val minutesElapsed = TimeUnit.MINUTES.convert(now.time - drawingOpenedDate, TimeUnit.MILLISECONDS).toInt()

        return !(promptDisabled()
                || promptTemporarilyDisabled(now.time)
                || crashedRecently(now.time)
                || minutesElapsed < 15 // Prompt after drawing has been opened for at least 15 minutes.
                || !daysUsed
                || !numberOfUsages)
    }

    /**
     * Applies the same gates as the drawing check, minus the 15-minute open-time rule.
     */
    override fun shouldPromptAfterExport(now: Date): Boolean {
        val daysUsed = (daysElapsed(now) >= minDaysUntilPrompt)
        val numberOfUsages = (usages() >= minUsagesUntilPrompt)
        return !(promptDisabled()
                || promptTemporarilyDisabled(now.time)
                || crashedRecently(now.time)
                || !daysUsed
                || !numberOfUsages)
    }

    override fun usages(): Int {
        return prefs.getInt(keyAppUsages, 0)
    }

    /**
     * The read and the write are separate steps, so two concurrent calls can both store the same
     * count.
     */
    override fun incrementUsages() {
        val currentCount = usages() + 1
        prefs.edit().putInt(keyAppUsages, currentCount).apply()
    }

    override fun daysElapsed(now: Date): Int {
        // default to the date saved to app prefs or current date when no value was saved.
        val installDate = prefs.getString(keyInstallDate, dateNowString(now))
        // The install date has day precision, so it parses to midnight of that day.
        val installDateTime = dateFormat.parse(installDate).time
        val today = now.time
        val elapsedMilliSeconds = today - installDateTime
        // Truncates toward zero, so midnight install plus 71 hours gives 2 days.
        return TimeUnit.DAYS.convert(elapsedMilliSeconds, TimeUnit.MILLISECONDS).toInt()
    }

    init {
        var dateInstalled = installDate
        // A passed installDate always overwrites the stored one, while null keeps any stored
        // value.
        if (dateInstalled == null && !prefs.contains(keyInstallDate))
            // Formatting and then parsing drops the time of day.
            dateInstalled = dateFormat.parse(dateNowString(dateNow))

        if (dateInstalled != null)
            prefs.edit().putString(keyInstallDate, dateFormat.format(dateInstalled)).apply()
    }

    /**
     * Lowering both thresholds to 1 lets a purchaser be prompted after one day and one usage.
     */
    override fun setMadePurchase(madePurchase: Boolean) {
        minDaysUntilPrompt = if (madePurchase) 1 else daysUntilPrompt
        minUsagesUntilPrompt = if (madePurchase) 1 else usagesUntilPrompt
    }
}
