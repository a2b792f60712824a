/*
 * Tests how PlaySignalsAgeChecker turns Play Age Signals answers into Verified, Denied or Failed,
 * and what it logs. The library's FakeAgeSignalsManager gives each answer, scripted with setNext*
 * before each check. UserSupport is a reflection proxy that records only its log calls. check()
 * runs each suspend call on the main dispatcher and drives Robolectric's main looper until the
 * call has a result.
 */
package com.dalvavel.concepts.jobs.web

import android.app.Activity
import android.os.Looper
import com.dalvavel.concepts.objects.AgeChecker.AgeCheckerResult
import com.dalvavel.concepts.objects.PlaySignalsAgeChecker
import com.dalvavel.concepts.support.UserSupport
import com.google.android.play.agesignals.AgeSignalsAccessResult
import com.google.android.play.agesignals.AgeSignalsException
import com.google.android.play.agesignals.AgeSignalsResult
import com.google.android.play.agesignals.testing.FakeAgeSignalsManager
import java.lang.reflect.Proxy
import kotlinx.coroutines.DelicateCoroutinesApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The image search's age check by Play Age Signals (PlaySignalsAgeChecker), answered by the library's own fake manager. */
@RunWith(RobolectricTestRunner::class)
class AgeCheckTest {

    private val logged = mutableListOf<String>()
    /**
     * The dynamic proxy implements UserSupport. Every call returns null, and only calls named log
     * are recorded, as "first=second" from their first two arguments.
     */
    private val support = Proxy.newProxyInstance(UserSupport::class.java.classLoader, arrayOf(UserSupport::class.java)) { _, method, args ->
        if (method.name == "log") logged.add("${args[0]}=${args[1]}")
        null
    } as UserSupport
    private val manager = FakeAgeSignalsManager()
    /**
     * The lambda hands the checker this one fake manager, so what a test scripts on manager is
     * what the checker sees.
     */
    private val checker = PlaySignalsAgeChecker(Robolectric.buildActivity(Activity::class.java).get(), support) { manager }

    /** The Play tasks answer on the main thread, as on a device. */
    @OptIn(DelicateCoroutinesApi::class)
    private fun check(block: suspend () -> AgeCheckerResult): AgeCheckerResult {
        var result: AgeCheckerResult? = null
        // Under Robolectric, Dispatchers.Main runs on the paused main looper, so the block only
        // moves on when the looper is idled.
        GlobalScope.launch(Dispatchers.Main) { result = block() }
        // This makes at most 20 idle passes, and stops once result is set. If no result comes,
        // result!! throws and the test fails.
        repeat(20) { if (result == null) shadowOf(Looper.getMainLooper()).idle() }
        return result!!
    }

    /**
     * The result carries only a lower age bound.
     */
    private fun ageFrom(lower: Int?) = AgeSignalsResult.builder().setAgeLower(lower).build()

    @Test
    fun anAgeUnderTheMinimumIsDeniedAndOneAtItVerified() {
        // With a minimum of 18, 17 is Denied and 18 is Verified, so the bound is inclusive.
        manager.setNextAgeSignalsResult(ageFrom(17))
        assertEquals(AgeCheckerResult.Denied, check { checker.verifyAge(18) })
        manager.setNextAgeSignalsResult(ageFrom(18))
        assertEquals(AgeCheckerResult.Verified, check { checker.verifyAge(18) })
    }

    @Test
    fun declinedSharingIsLoggedAndLetThroughFromThenOn() {
        // Access status 2 yields Verified and logs playSignalsNotShared=true once.
        manager.setNextAgeSignalsAccessResult(AgeSignalsAccessResult.builder().setAgeSignalsStatus(2).build())
        assertEquals(AgeCheckerResult.Verified, check { checker.verifyAgeInteractive(18) })
        assertEquals(listOf("playSignalsNotShared=true"), logged)
        // A different status on the next call still yields Verified, as the test name expects.
        manager.setNextAgeSignalsAccessResult(AgeSignalsAccessResult.builder().setAgeSignalsStatus(3).build())
        assertEquals(AgeCheckerResult.Verified, check { checker.verifyAgeInteractive(18) })
    }

    @Test
    fun aMissingPlayStoreFailsWhileAnUnavailableApiLetsThrough() {
        // Exception code -2 yields Failed, while -1 below yields Verified. Both codes are logged,
        // in order, as playSignalsError.
        manager.setNextAgeSignalsException(AgeSignalsException(-2))
        assertEquals(AgeCheckerResult.Failed, check { checker.verifyAge(18) })
        manager.setNextAgeSignalsException(AgeSignalsException(-1))
        assertEquals(AgeCheckerResult.Verified, check { checker.verifyAge(18) })
        assertEquals(listOf("playSignalsError=-2", "playSignalsError=-1"), logged)
    }
}
