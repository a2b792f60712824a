/*
 * Decides whether to start, keep showing or end a seven-day reengagement trial offer, based on
 * saved preferences, install and usage stats, and screen and subscription facts that callers push
 * in. Each setter reloads preferences into an immutable Requirements snapshot, copies in its own
 * value, then calls checkForAction. checkForAction may set a pending event and updates the active
 * flow. consumeEvent then writes that event's effect to preferences (a start date or the shown
 * flag), checks again, returns a Triple and clears the event. All stored dates use the yyyyMMdd
 * format, and dateNow is the clock every date check reads.
 */
package com.dalvavel.concepts.interstitial.reengagement

import android.icu.text.DateFormat
import android.icu.text.SimpleDateFormat
import androidx.lifecycle.ViewModel
import com.dalvavel.concepts.analytics.savePromoDetails
import com.dalvavel.concepts.common.UserRating
import com.dalvavel.concepts.extensions.daysSince
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.prefs.UserPreferences
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * State model for the reengagement trial offer.  The model tracks a series of stats on a
 * Requirements object and will update when the data contained in the object becomes complete.  At that point an
 * event will be produced (either ShowSubscriptionStarted or ShowSubscriptionEnded) for the caller to consume.
 */
class ReengagementStateModel(
    private val userPrefs: UserPreferences,
    private val userRating: UserRating,
    featureEnabled: Boolean = true,
    private val dateNow: () -> Date = { Date() },
) : ViewModel() {

    // Events the model can produce.
    sealed class ReengagementEvent {
        data object ShowSubscriptionStarted : ReengagementEvent()
        data object ShowSubscriptionEnded : ReengagementEvent()
    }

    companion object {
        /**
         * The trial counts as active while daysSince the start date is at most 7, and as expired
         * once it returns 8 or more.
         */
        const val OFFER_PERIOD_DAYS = 7
        const val KEY_LAST_DATE_SEEN_AS_SUBSCRIBER = "lastSubDate"
        const val REENGAGEMENT_ONE = "ReengagementOne"

        /**
         * Appended to an offer key to form the boolean preference that marks the offer finished;
         * updateFromPrefs turns it into offerCompleted.
         */
        const val SHOWN_SUFFIX = "Shown"
    }

    // Stays false until checkForAction decides otherwise, and keeps its last value whenever the
    // requirements are incomplete and the trial has not expired.
    private val reengagementFlow = MutableStateFlow(false)
    val reengagementActiveFlow: StateFlow<Boolean> = reengagementFlow.asStateFlow()
    val reengagementActive: Boolean get() = reengagementActiveFlow.value

    // Only checkForAction sets it and only consumeEvent clears it, so an event stays pending until
    // it is consumed.
    var reengagementEvent: ReengagementEvent? = null
        private set

    // Some of the requirements are needed for calculations, good to put them in a local object
    data class Requirements(
        val offerStartDates: Map<String, String>? = null,
        val offerCompleted: List<String>? = null,
        val daysSinceInstall: Int? = null,
        val drawingsCount: Int? = null,
        val appRuns: Int? = null,
        val isSubscriber: Boolean? = null,
        val oneOffPurchases: Int? = null,
        val largeScreen: Boolean? = null,
        val onCanvas: Boolean? = null,
        val featureEnabled: Boolean = true,
        val daysSinceLastSubscription: Int? = null
    ) {
        /**
         * This does not depend on complete(), so an expired, unfinished trial is reported even
         * before the pushed stats arrive or when the feature is disabled.
         */
        fun showExpiredTrial(dateFormat: DateFormat, dateNow: Date): Boolean {
            if (offerCompleted?.contains(REENGAGEMENT_ONE) != true && offerStartDates != null) {
                val offerDate = offerStartDates[REENGAGEMENT_ONE]
                if (offerDate != null) {
                    if (daysSince(offerDate, dateFormat, dateNow) > OFFER_PERIOD_DAYS) return true
                }
            }
            return false
        }

        //Because it's a nullable data set the model is usable loading all prefs as
        //that's very easy to do however there needs to be a check to see which prefs
        //have been loaded.
        fun complete(): Boolean =
            featureEnabled &&
                offerStartDates != null &&
                drawingsCount != null &&
                isSubscriber != null &&
                oneOffPurchases != null &&
                appRuns != null &&
                largeScreen != null

        //Checks to see if the user is eligible to start the offer.
        fun meetsCriteriaToStart(): Boolean =
            offerStartDates != null &&
                offerNotStarted() &&
                offerCompleted != null &&
                !offerCompleted.contains(REENGAGEMENT_ONE) &&
                isSubscriber == false &&
                largeScreen == true &&
                onCanvas == true &&
                oneOffPurchases == 0 &&
                (daysSinceInstall ?: 0) > 30 &&
                (daysSinceLastSubscription == null || daysSinceLastSubscription > 30) &&
                (appRuns ?: 0) >= 10 &&
                drawingsCount!! >= 5

        /**
         * A missing map, a missing key or a blank stored value all count as not started, so a
         * saved start date blocks a second offer.
         */
        private fun offerNotStarted(): Boolean =
            offerStartDates == null ||
                !offerStartDates.containsKey(REENGAGEMENT_ONE) ||
                offerStartDates[REENGAGEMENT_ONE].isNullOrBlank()

        // Checks to see if this offer is actually active.
        fun activeOffer(dateFormat: DateFormat, dateNow: Date): Boolean =
            offerStartDates != null &&
                (offerCompleted?.contains(REENGAGEMENT_ONE) != true) &&
                offerStartDates.containsKey(REENGAGEMENT_ONE) &&
                validDate(offerStartDates[REENGAGEMENT_ONE]!!, dateFormat) &&
                daysSince(offerStartDates[REENGAGEMENT_ONE]!!, dateFormat, dateNow) <= OFFER_PERIOD_DAYS

        /**
         * The parsed value is thrown away: any exception from parse means invalid. Because
         * activeOffer checks this first, daysSince is only reached for parseable strings.
         */
        private fun validDate(dateString: String, dateFormat: DateFormat): Boolean =
            try {
                dateFormat.parse(dateString)
                true
            } catch (e: Exception) {
                false
            }
    }

    // Offer keys loaded from prefs; in the requirements 'offerCompleted' uses the
    // 'Shown' preference of each of the ones below.
    private val keys = listOf(REENGAGEMENT_ONE)

    // Start plus 7 days. This is one day earlier than the expiry that consumeEvent passes to
    // savePromoDetails.
    val trialEndDate: Date get() {
        val trialStartDate = dateFormat.parse(userPrefs.loadString(REENGAGEMENT_ONE, ""))
        return trialStartDate.plusDays(OFFER_PERIOD_DAYS)
    }

    // Falls back to 0 until install days have been loaded.
    val daysOfUsage: Int get() = requirements.daysSinceInstall ?: 0

    // Every field except featureEnabled starts as null. With featureEnabled false, complete() can
    // never be true, so only the expired-trial path can act.
    private var requirements = Requirements(featureEnabled = featureEnabled)

    private val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

    // Must stay below requirements and dateFormat, because updateFromPrefs reads both and property
    // initializers run in declaration order.
    init {
        updateFromPrefs()
    }

    fun consumeEvent(): Triple<Date, Int, Boolean> {
        val savedEvent = reengagementEvent

        // Today becomes the start date. The promo expiry is start plus 8 days, formatted the same
        // way.
        if (savedEvent == ReengagementEvent.ShowSubscriptionStarted) {
            val trialStartDate = dateNow()
            val expiresDate = dateFormat.format(trialStartDate.plusDays(OFFER_PERIOD_DAYS + 1))

            savePromoDetails(
                userPrefs, "reengagement1_2024", expiresDate,
                analyticsName = "freetrial_experiment"
            )
            userPrefs.saveString(REENGAGEMENT_ONE, dateFormat.format(trialStartDate))
        } else if (savedEvent == ReengagementEvent.ShowSubscriptionEnded) {
            // Marks the offer finished, so after the reload offerCompleted contains the key and
            // neither the expired nor the active check passes again.
            userPrefs.saveBool("${REENGAGEMENT_ONE}$SHOWN_SUFFIX", true)
        } else if (savedEvent != null) {
            throw NoWhenBranchMatchedException()
        }

        // Reloading brings the just-saved start date or flag into requirements. After a start,
        // offerNotStarted is false, so checkForAction takes the active-offer branch instead of
        // raising Started again.
        updateFromPrefs()
        checkForAction()

        // The Boolean reads the event left by the checkForAction call above, and the event is
        // cleared whatever it was.
        return Triple(
            trialEndDate,
            daysOfUsage,
            reengagementEvent is ReengagementEvent.ShowSubscriptionStarted
        ).also { reengagementEvent = null }
    }

    // Every setter follows the same order: reload prefs, copy in its value, then evaluate, so
    // decisions always use fresh stored data.
    fun setOnCanvas(onCanvas: Boolean) {
        updateFromPrefs()
        updateState { requirements.copy(onCanvas = onCanvas) }
        checkForAction()
    }

    fun setLargeScreen(largeScreen: Boolean) {
        updateFromPrefs()
        updateState { requirements.copy(largeScreen = largeScreen) }
        checkForAction()
    }

    fun setSubscriber(isSubscriber: Boolean) {
        // Saving today as the last-subscriber date makes daysSinceLastSubscription small, which
        // blocks starting the offer until more than 30 days have passed.
        if (isSubscriber) {
            userPrefs.saveString(
                KEY_LAST_DATE_SEEN_AS_SUBSCRIBER,
                dateFormat.format(dateNow())
            )
        }
        updateFromPrefs()
        updateState { requirements.copy(isSubscriber = isSubscriber) }
        checkForAction()
    }

    fun setPurchases(oneOffPurchases: Int) {
        updateFromPrefs()
        updateState { requirements.copy(oneOffPurchases = oneOffPurchases) }
        checkForAction()
    }

    fun setDrawingsCount(drawingsCount: Int) {
        updateFromPrefs()
        updateState { requirements.copy(drawingsCount = drawingsCount) }
        checkForAction()
    }

    // True only when a non-blank start date was loaded. It is false while offerStartDates is still
    // null.
    fun usedFreeTrial() =
        requirements.offerStartDates?.get(REENGAGEMENT_ONE)?.isNullOrBlank()?.not() ?: false

    // The lambda's receiver is the current snapshot, and its result replaces the snapshot.
    private fun updateState(update: Requirements.() -> Requirements) {
        requirements = update(requirements)
    }

    // Once the requirements are complete (or the trial has expired) decide which event to
    // produce and whether the reengagement is active.
    private fun checkForAction() {
        // Checked before complete(), so an expired trial is handled even while other requirements
        // are missing.
        val showExpiredTrial = requirements.showExpiredTrial(dateFormat, dateNow())

        if (showExpiredTrial || requirements.complete()) {
            if (showExpiredTrial) {
                reengagementEvent = ReengagementEvent.ShowSubscriptionEnded
            } else if (requirements.meetsCriteriaToStart()) {
                reengagementEvent = ReengagementEvent.ShowSubscriptionStarted
                reengagementFlow.update { true }
            } else {
                // The offer already started. A user who subscribes during the trial gets the shown
                // flag, which ends the offer with no Ended event.
                if (requirements.activeOffer(dateFormat, dateNow())) {
                    // Safe to assert because complete(), reached only when the trial has not
                    // expired, requires isSubscriber to be non-null.
                    if (requirements.isSubscriber!!) {
                        userPrefs.saveBool("${REENGAGEMENT_ONE}$SHOWN_SUFFIX", true)
                        reengagementFlow.update { false }
                    } else {
                        reengagementFlow.update { true }
                    }
                } else {
                    // No active offer.
                    reengagementFlow.update { false }
                }
            }
        }
    }

    // Reloads the offer start dates, completed offers, install and usage stats and the
    // days since the user was last a subscriber from prefs.
    private fun updateFromPrefs() {
        // Missing keys load as blank strings, so after any reload the map is non-null and holds
        // every key.
        val startDates = mutableMapOf<String, String>()

        keys.forEach { key ->
            startDates[key] = userPrefs.loadString(key, "")
        }

        val offersComplete = mutableListOf<String>()
        // Only offers whose shown flag is true are added to the completed list.
        keys.forEach { key ->
            if (userPrefs.loadBool("$key${SHOWN_SUFFIX}", false)) {
                offersComplete.add(key)
            }
        }

        // External values are read before updateState so the copy takes them all at once; fields
        // set by the setters keep their values.
        val daysSinceInstall = userRating.daysSinceInstall()
        val lastSubDate = loadDaysSinceUserWasLastSubscriber()
        val usages = userRating.usages()
        updateState {
            copy(
                offerStartDates = startDates,
                offerCompleted = offersComplete,
                daysSinceInstall = daysSinceInstall,
                appRuns = usages,
                daysSinceLastSubscription = lastSubDate,
            )
        }
    }

    private fun loadDaysSinceUserWasLastSubscriber(): Int? {
        val lastDate = userPrefs.loadString(KEY_LAST_DATE_SEEN_AS_SUBSCRIBER, "")
        // Null when no subscriber date was ever saved. meetsCriteriaToStart treats null like more
        // than 30 days.
        return if (lastDate.isEmpty()) null else daysSince(lastDate, dateFormat, dateNow())
    }
}
