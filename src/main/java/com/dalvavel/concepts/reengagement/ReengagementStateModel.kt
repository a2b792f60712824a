/*
 * Decides when to offer a free reengagement trial, when to report its end, and how many days of it
 * remain. Requirements is an immutable snapshot of stored offer dates, usage counts and screen
 * state, and each change is copied into it. Every public setter reloads stored values, merges its
 * own input and then runs checkForAction, which sets reengagementEvent and pushes the days
 * remaining to reengagementActiveFlow. The caller reacts to the event and must then call
 * consumeEvent, which saves the start or end of the trial to preferences and clears the event.
 */
package com.dalvavel.concepts.reengagement

import android.icu.text.DateFormat
import com.dalvavel.concepts.analytics.savePromoDetails
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.extensions.daysSince
import com.dalvavel.concepts.interstitial.Interstitial.dateFormat
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.reversetrial.ReverseTrial
import java.util.Date
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import androidx.lifecycle.ViewModel

/**
 * dateNow is the clock used by every date check, so it can be replaced by a fixed one. By default
 * minDays is 23 + 7 = 30 days.
 */
class ReengagementStateModel(
    private val userPrefs: UserPreferences,
    private val userRating: UserRating,
    featureEnabled: Boolean = true,
    minDays: Int = minDaysSinceInstall(null),
    private val dateNow: () -> java.util.Date = { java.util.Date() },
) : ViewModel() {

    // A null field means the value has not been loaded or reported yet.
    data class Requirements(
        val offerStartDates: Map<String, String>? = null,
        val offerCompletedShown: List<String>? = null,

        val daysSinceInstall: Int? = null,
        val drawingsCount: Int? = null,
        val appRuns: Int? = null,
        val isSubscriber: Boolean? = null,
        val largeScreen: Boolean? = null,
        val onCanvas: Boolean? = null,
        val featureEnabled: Boolean = true,
        val daysSinceLastSubscription: Int? = null,

        val previousTrialsUsed: Int = 0,

        val minDaysSinceInstall: Int = 30,
    ) {
        /**
         * Only these five inputs and the feature flag gate checking. daysSinceInstall and onCanvas
         * are tested later in meetsCriteriaToStart.
         */
        fun complete(): Boolean {
            return featureEnabled &&
                offerStartDates != null &&
                drawingsCount != null &&
                isSubscriber != null &&
                appRuns != null &&
                largeScreen != null
        }

        /**
         * updateFromPrefs stores "" for a variant that has never started, so the key existing is
         * not enough and the value must also be non-empty.
         */
        private fun standardOfferStarted(): Boolean =
            offerStartDates?.get(TrialVariant.Standard.key)?.isNotEmpty() == true

        /**
         * Any exception from parse counts as an invalid date, so a malformed stored value makes
         * the offer inactive instead of throwing.
         */
        private fun validDate(date: String, format: DateFormat): Boolean {
            return try {
                format.parse(date)
                true
            } catch (_: Exception) {
                false
            }
        }

        /**
         * A variant is active only while its completion flag is unset, its start date parses, and
         * the days since that date are at most its duration. For Standard, 7 days after the start
         * is still active and 8 days is not.
         */
        private fun offerActive(variant: TrialVariant, format: DateFormat, dateNow: Date): Boolean {
            return offerStartDates?.takeIf {
                !(offerCompletedShown?.contains(variant.key) == true) &&
                    it.containsKey(variant.key) &&
                    validDate(it[variant.key]!!, format) &&
                    daysSince(it[variant.key]!!, format, dateNow) <= variant.duration
            } != null
        }

        /**
         * Variants are tried in enum order, so an active Standard wins over an active Extension.
         */
        fun activeTrial(format: DateFormat, dateNow: Date): TrialVariant? {
            return TrialVariant.entries.firstOrNull {
                offerActive(it, format, dateNow)
            }
        }

        /**
         * The greatest stored start string is picked by text order, and a blank result gives
         * false. The limit is 90 + 7 = 97, so 98 days since that date returns true. This uses the
         * shared dateFormat, not a format passed in.
         */
        private fun lastOfferWasALongTimeAgo(dateNow: Date): Boolean {
            val lastStartDateString = offerStartDates?.values?.let { it.maxOrNull() as String? }
            return !lastStartDateString.isNullOrBlank() &&
                daysSince(lastStartDateString, dateFormat, dateNow) >
                OFFER_FALLOW_PERIOD_DAYS + TrialVariant.Standard.duration
        }

        /**
         * Example of a passing profile: not a subscriber, fewer than 3 previous trials, large
         * screen and on the canvas. It also has at least 31 days since install with the default
         * minimum of 30, at least 10 app runs, and at least 5 drawings. It has never subscribed,
         * or its last subscription was more than 30 days ago.
         */
        fun meetsCriteriaToStart(dateNow: Date): TrialVariant? {
            val standardOfferStarted = standardOfferStarted()
            val lastOfferWasALongTimeAgo = lastOfferWasALongTimeAgo(dateNow)
            val makesSense =
                offerStartDates != null &&
                    (!standardOfferStarted || lastOfferWasALongTimeAgo) &&
                    isSubscriber == false &&
                    previousTrialsUsed < 3 &&
                    largeScreen == true &&
                    onCanvas == true &&
                    daysSinceInstall != null &&
                    daysSinceInstall > minDaysSinceInstall &&
                    ((daysSinceLastSubscription == null) || (daysSinceLastSubscription > 30)) &&
                    appRuns != null &&
                    appRuns >= 10 &&
                    (drawingsCount ?: 0) >= 5

            // Both branches offer Standard again: either no Standard offer has ever started, or
            // the last one lies beyond the fallow period. No path returns Extension.
            if (makesSense && !standardOfferStarted) {
                return TrialVariant.Standard
            }
            if (makesSense && lastOfferWasALongTimeAgo) {
                return TrialVariant.Standard
            }
            return null
        }

        /**
         * Returns null when no start date is stored for the variant.
         */
        fun daysRemaining(variant: TrialVariant, dateNow: Date): Int? {
            val duration =
                offerStartDates?.get(variant.key)?.let {
                    (dateFormat.parse(it))
                } ?: return null
            return daysRemaining(duration, variant, dateNow)
        }

        /**
         * Elapsed time is divided by ReverseTrial.days(1) and truncated to whole days, then 1 is
         * added. A trial starting now gives Standard 7 - 0 + 1 = 8 and Extension 15.
         */
        fun daysRemaining(startDate: Date, variant: TrialVariant, dateNow: Date): Int {
            val days = (dateNow.time - startDate.time) / ReverseTrial.days(1)
            return variant.duration - days.toInt() + 1
        }

        /**
         * A variant counts as expired when strictly more days than its duration have passed and
         * its end has not yet been shown. Standard is checked first, so it is reported before
         * Extension when both qualify.
         */
        fun showExpiredTrial(format: DateFormat, dateNow: Date): TrialVariant? {
            val standardCompleted = offerCompletedShown?.contains(TrialVariant.Standard.key) == true
            val extensionCompleted =
                offerCompletedShown?.contains(TrialVariant.Extension.key) == true
            val standardExpired =
                offerStartDates?.get(TrialVariant.Standard.key)?.let {
                    daysSince(it, format, dateNow) >
                        TrialVariant.Standard.duration
                } == true
            val extensionExpired =
                offerStartDates?.get(TrialVariant.Extension.key)?.let {
                    daysSince(it, format, dateNow) >
                        TrialVariant.Extension.duration
                } == true
            if (!standardCompleted && standardExpired) return TrialVariant.Standard
            if (!extensionCompleted && extensionExpired) return TrialVariant.Extension
            return null
        }
    }

    // Starts with only the flag and the minimum days. The init block fills in the stored values.
    private var requirements: Requirements =
        Requirements(
            featureEnabled = featureEnabled,
            minDaysSinceInstall = minDays,
        )

    // Holds the pending action until consumeEvent handles it.
    sealed class ReengagementEvent(open val trialVariant: TrialVariant) {
        data class ShowSubscriptionStarted(override val trialVariant: TrialVariant) : ReengagementEvent(trialVariant)
        data class ShowSubscriptionEnded(override val trialVariant: TrialVariant) : ReengagementEvent(trialVariant)
    }

    // Returned by consumeEvent to tell the caller what to display.
    sealed class ReengagementParameters {
        data class TrialStart(val trialEndDate: Date, val daysOfUsage: Int, val trialNumber: Int) : ReengagementParameters()
        data class TrialEnd(val isExtension: Boolean, val trialNumber: Int) : ReengagementParameters()

        data object TrialExtension : ReengagementParameters()
    }

    // Set by checkForAction or startExtension and cleared only by consumeEvent.
    var reengagementEvent: ReengagementEvent? = null
        private set

    // Holds the days remaining in the trial being shown, or null when none is shown.
    private val reengagementFlow = MutableStateFlow<Int?>(null)
    val reengagementActiveFlow: StateFlow<Int?> = reengagementFlow.asStateFlow()
    // Null, zero or a negative count all read as inactive.
    val reengagementActive: Boolean get() = (reengagementActiveFlow.value ?: 0) > 0

    private val keys = TrialVariant.entries.map { it.key }

    // Parses the stored start date, so it needs a start date saved under the variant's key.
    // consumeEvent saves one just before calling this.
    private fun trialEndDate(variant: TrialVariant): Date =
        dateFormat.parse(userPrefs.loadString(variant.key, ""))
            .plusDays(variant.duration)

    // copy keeps drawingsCount, isSubscriber, largeScreen and onCanvas, so values reported earlier
    // survive a reload.
    private fun updateFromPrefs() {
        updateState {
            copy(
                offerStartDates = keys.associateWith { userPrefs.loadString(it, "") },
                offerCompletedShown = keys
                    .filter { userPrefs.loadBool("${it}$SHOWN_SUFFIX", false) },
                daysSinceInstall = userRating.daysSinceInstall(),
                daysSinceLastSubscription = loadDaysSinceUserWasLastSubscriber(),
                appRuns = userRating.usages(),
            )
        }
    }

    // Returns null if the user was never seen as a subscriber.
    private fun loadDaysSinceUserWasLastSubscriber(): Int? {
        val subDateString = userPrefs.loadString(KEY_LAST_DATE_SEEN_AS_SUBSCRIBER, "")
        if (subDateString.isEmpty()) return null
        return daysSince(subDateString, dateFormat, dateNow())
    }

    // Backed by preferences, so every read and write goes to storage and the count persists across
    // instances.
    private var previousTrialsUsed: Int
        get() = userPrefs.loadInt("49tihkgfnqcqcva", 0)
        set(value) = userPrefs.saveInt("49tihkgfnqcqcva", value)

    // Runs after keys and the other properties above are initialised, which updateFromPrefs
    // depends on.
    init {
        updateFromPrefs()
    }

    // Re-reads previousTrialsUsed after every change so the snapshot always matches storage.
    private fun updateState(updateBlock: Requirements.() -> Requirements) {
        requirements = requirements.updateBlock().copy(
            previousTrialsUsed = previousTrialsUsed,
        )
    }

    // Must be called only while reengagementEvent is set, because of the !! below. trialNumber is
    // taken before any increment.
    fun consumeEvent(): ReengagementParameters {
        val trialNumber = previousTrialsUsed + 1
        val event = reengagementEvent!!
        if (event is ReengagementEvent.ShowSubscriptionStarted) {
            val now = dateNow()
            // The saved promo end is duration + 1 days from now, so Standard ends 8 days ahead.
            val trialStart = dateFormat.format(
                now.plusDays(
                    event.trialVariant.duration + 1,
                ),
            )
            userPrefs.savePromoDetails(
                event.trialVariant.promoId,
                trialStart,
                "freetrial_experiment",
            )
            userPrefs.saveString(event.trialVariant.key, dateFormat.format(now))
            userPrefs.saveBool("${event.trialVariant.key}${SHOWN_SUFFIX}", false)
        } else {
            // ReengagementEvent has only two subclasses, so this cast cannot fail.
            event as ReengagementEvent.ShowSubscriptionEnded
            userPrefs.saveBool("${event.trialVariant.key}${SHOWN_SUFFIX}", true)
            if (event.trialVariant == TrialVariant.Standard) {
                // Only a finished Standard trial counts toward the limit of 3 checked in
                // meetsCriteriaToStart.
                previousTrialsUsed = previousTrialsUsed + 1
            }
        }
        // The reload must follow the writes so that checkForAction sees the new start date or
        // completion flag.
        updateFromPrefs()
        checkForAction()
        return when (event.trialVariant) {
            TrialVariant.Standard -> {
                if (event is ReengagementEvent.ShowSubscriptionStarted) {
                    ReengagementParameters.TrialStart(
                        trialEndDate(
                            (
                                event
                                    as ReengagementEvent.ShowSubscriptionStarted
                                ).trialVariant,
                        ),
                        daysOfUsage,
                        trialNumber,
                    )
                } else {
                    ReengagementParameters.TrialEnd(false, trialNumber)
                }
            }
            TrialVariant.Extension -> {
                if (event is ReengagementEvent.ShowSubscriptionStarted) {
                    ReengagementParameters.TrialExtension
                } else {
                    // An ending Extension always reports trial number 1.
                    ReengagementParameters.TrialEnd(true, 1)
                }
            }
        }.also {
            // This runs after checkForAction, so any event that the check just set is cleared as
            // well.
            reengagementEvent = null
        }
    }

    // Zero when days since install is unknown.
    val daysOfUsage: Int get() = requirements.daysSinceInstall ?: 0

    // A blank stored date counts as never used.
    fun usedFreeTrial(): Boolean =
        requirements.offerStartDates?.get(TrialVariant.Standard.key)?.isNotBlank() == true

    // Each setter follows the same order: reload, merge its value, then check for an action.
    fun setDrawingsCount(drawingsCount: Int) {
        updateFromPrefs()
        updateState {
            copy(drawingsCount = drawingsCount)
        }
        checkForAction()
    }

    fun setLargeScreen(largeScreen: Boolean) {
        updateFromPrefs()
        updateState {
            copy(largeScreen = largeScreen)
        }
        checkForAction()
    }

    fun setOnCanvas(onCanvas: Boolean) {
        updateFromPrefs()
        updateState {
            copy(onCanvas = onCanvas)
        }
        checkForAction()
    }

    // The date is saved before the reload so that daysSinceLastSubscription picks it up in this
    // same call.
    fun setSubscriber(isSubscriber: Boolean) {
        if (isSubscriber) {
            val now = dateFormat
                .format(dateNow())
            userPrefs.saveString(
                KEY_LAST_DATE_SEEN_AS_SUBSCRIBER,
                now,
            )
        }
        updateFromPrefs()
        updateState {
            copy(isSubscriber = isSubscriber)
        }
        checkForAction()
    }

    // Bypasses checkForAction. Counting from now, the flow shows 14 + 1 = 15 days.
    fun startExtension() {
        reengagementEvent = ReengagementEvent.ShowSubscriptionStarted(TrialVariant.Extension)
        reengagementFlow.update {
            requirements.daysRemaining(dateNow(), TrialVariant.Extension, dateNow())
        }
    }

    // Order of priority: an expired trial ends first, then a new trial starts, then an active
    // trial is stopped for subscribers, and otherwise the flow is cleared. The active trial's day
    // count is written first and may then be replaced by null.
    private fun checkForAction() {
        val expiredTrial = requirements.showExpiredTrial(dateFormat, dateNow())
        val activeTrial = requirements.activeTrial(dateFormat, dateNow())
        if (activeTrial != null) {
            reengagementFlow.update { requirements.daysRemaining(activeTrial, dateNow()) }
        }
        if (expiredTrial != null || requirements.complete()) {
            val newTrialVariant = requirements.meetsCriteriaToStart(dateNow())
            when {
                expiredTrial != null -> {
                    reengagementEvent = ReengagementEvent.ShowSubscriptionEnded(expiredTrial)
                    reengagementFlow.update { null }
                }
                newTrialVariant != null -> {
                    reengagementEvent = ReengagementEvent.ShowSubscriptionStarted(newTrialVariant)
                    reengagementFlow.update {
                        requirements.daysRemaining(
                            dateNow(),
                            newTrialVariant,
                            dateNow(),
                        )
                    }
                }
                activeTrial != null -> {
                    // Marking every variant as shown makes offerActive false for each of them on
                    // later checks.
                    if (requirements.isSubscriber == true) {
                        keys.forEach {
                            userPrefs.saveBool("${it}$SHOWN_SUFFIX", true)
                        }
                        reengagementFlow.update { null }
                    }
                }
                else -> reengagementFlow.update { null }
            }
        }
    }

    // key names both the stored start date and, with the suffix added, the completion flag.
    // duration is in days.
    enum class TrialVariant(val key: String, val duration: Int, val promoId: String) {
        Standard("ReengagementOne", 7, "ReengagementTrial-2026-03"),
        Extension("ReengagementTwo", 14, "ReengagementTrial-2026-03-Extension"),
    }

    // minDaysSinceInstall(null) is 23 + 7 = 30, and a reverse trial of 10 days gives 33.
    companion object {
        const val SHOWN_SUFFIX = "Shown"
        const val QUIET_PERIOD_AFTER_REVERSE_TRIAL_DAYS = 23
        private const val DEFAULT_REVERSE_TRIAL_DURATION_DAYS = 7
        const val OFFER_FALLOW_PERIOD_DAYS = 90
        const val KEY_LAST_DATE_SEEN_AS_SUBSCRIBER = "lastSubDate"

        fun minDaysSinceInstall(reverseTrialDurationDays: Int?) =
            QUIET_PERIOD_AFTER_REVERSE_TRIAL_DAYS + (reverseTrialDurationDays ?: DEFAULT_REVERSE_TRIAL_DURATION_DAYS)
    }
}
