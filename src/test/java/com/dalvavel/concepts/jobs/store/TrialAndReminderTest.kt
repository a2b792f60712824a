/*
 * Tests three rules that decide trials and reminders: when the reverse trial starts and expires,
 * when the purchase reminder is due, and who is offered the re-engagement trial. The first test
 * starts the whole app under Robolectric and reads the reverse trial state and the upgrades'
 * features flow. The other tests build ReverseTrial, PurchaseReminderStateModel and Requirements
 * directly with fixed dates, so the machine's clock plays no part in them.
 */
package com.dalvavel.concepts.jobs.store

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.reengagement.ReengagementStateModel.Requirements
import com.dalvavel.concepts.reengagement.ReengagementStateModel.TrialVariant
import com.dalvavel.concepts.reminder.model.PurchaseReminderStateModel
import com.dalvavel.concepts.reversetrial.ReverseTrial
import com.dalvavel.concepts.store.Subscriber
import androidx.test.core.app.ApplicationProvider
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The reverse trial's start and expiry, who is offered the re-engagement trial, when the purchase reminder is due. */
@RunWith(RobolectricTestRunner::class)
class TrialAndReminderTest {

    @Test
    fun aFirstStartBeginsTheReverseTrialWhichIsNotAPurchase() {
        // Unlike the web tests, this one does not call AppStart.reverseTrialStartSeen before the
        // start.
        val main = AppStart.mainActivity().get()

        assertTrue(main.reverseTrial.active.value is ReverseTrial.State.Active)
        // runBlocking holds the test thread until first() returns the flow's first value.
        val features = runBlocking { main.upgrades.featuresFlow.first() }
        assertEquals(Subscriber.Trial, features.subscriber)
        // The trial shows as Subscriber.Trial, but paidSubscriber stays false, so a trial user
        // does not count as a paying one.
        assertFalse(features.paidSubscriber)
    }

    /**
     * The clock is fixed at now and the start at start. The onStart and excludeUser callbacks do
     * nothing, and isExcludedUser alone decides whether the user is denied.
     */
    private fun trial(now: Long, start: Long, excluded: Boolean = false) = ReverseTrial(
        dateNow = { Date(now) }, inAppRegistrationEnabled = true, getStart = { start to 3 },
        onStart = { _, _ -> }, isExcludedUser = { excluded }, excludeUser = {},
    )

    @Test
    fun theTrialEndsOneDayAfterItsSevenDaysAndExcludedUsersAreDenied() {
        val start = 1_000_000_000_000L
        // The trial is active up to the last millisecond before start plus days(8), and expired
        // exactly at that sum, so its end is exclusive.
        assertTrue(trial(start + ReverseTrial.days(8) - 1, start).isActive)
        assertTrue(trial(start + ReverseTrial.days(8), start).isExpired)
        // An excluded user is Denied even at the trial's very start.
        assertEquals(ReverseTrial.State.Denied, trial(start, start, excluded = true).active.value)
    }

    /**
     * Each call makes a fresh model over the Robolectric app's SharedPrefs.
     */
    private fun reminder(): PurchaseReminderStateModel =
        PurchaseReminderStateModel(SharedPrefs(ApplicationProvider.getApplicationContext()), true)

    @Test
    fun theReminderComesFourteenDaysAfterTheLastOneOnlyForUsersWhoBoughtNothing() {
        val day0 = Date(1_000_000_000_000L)
        val day15 = Date(day0.time + ReverseTrial.days(15))
        val model = reminder()
        // The first flag is true here and false in the next test, where no reminder comes.
        model.setStoreData(true, false)
        // Not due on day0 but due fifteen days later, which is past the fourteen-day gap.
        assertFalse(model.shouldShow(day0))
        assertTrue(model.shouldShow(day15))

        // After this call no reminder is due, even another fifteen days on.
        model.setSubscriber(false, true)
        assertFalse(model.shouldShow(Date(day15.time + ReverseTrial.days(15))))
    }

    @Test
    fun withoutTheStoreProductsNoReminderIsDue() {
        val model = reminder()
        // A last-shown date of 0 puts any gap long past, so only the false store flag can keep the
        // reminder back.
        model.updateLastDateShown(Date(0))
        model.setStoreData(false, false)
        assertFalse(model.shouldShow(Date()))
    }

    /**
     * Both now and lapsedUser are fixed values; each assertion in the next test changes one field
     * of lapsedUser with copy().
     */
    private val now = Date(1_800_000_000_000L)
    private val lapsedUser = Requirements(
        offerStartDates = emptyMap(), daysSinceInstall = 60, drawingsCount = 5, appRuns = 10,
        isSubscriber = false, largeScreen = true, onCanvas = true,
    )

    @Test
    fun aLongTimeNonSubscriberOnTheCanvasIsOfferedTheStandardTrial() {
        assertEquals(TrialVariant.Standard, lapsedUser.meetsCriteriaToStart(now))
        assertNull(lapsedUser.copy(isSubscriber = true).meetsCriteriaToStart(now))
        // Three earlier trials block the offer; previousTrialsUsed is not set in the base
        // Requirements.
        assertNull(lapsedUser.copy(previousTrialsUsed = 3).meetsCriteriaToStart(now))
        // Once a Standard offer start is recorded under its key, the offer is not made again.
        assertNull(lapsedUser.copy(offerStartDates = mapOf(TrialVariant.Standard.key to "20270101")).meetsCriteriaToStart(now))
    }
}
