/*
 * Tests the event Startup emits when the app comes up: onboarding, the last drawing or the
 * gallery. startup() builds StartupRules over in-memory maps and a one-off set, so each test sets
 * its inputs by writing into them first. next() resumes the app, takes the first event and
 * consumes it, so the next call sees the following event.
 */
package com.dalvavel.concepts.support

import com.dalvavel.concepts.storage.model.LastDrawing
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

/** Where the app goes when it comes up (onboarding, the last drawing, or the gallery). */
class StartupTest {

    /**
     * These in-memory stores back LastDrawing: a missing string reads as "" and a missing int as
     * -1.
     */
    private val strings = mutableMapOf<String, String>()
    private val ints = mutableMapOf<String, Int>()
    private val oneOffs = mutableSetOf<String>()

    private fun startup(hasReverseTrial: Boolean = false): Startup {
        val lastDrawing = LastDrawing(
            { key -> strings[key] ?: "" }, { key, value -> strings[key] = value },
            { key -> ints[key] ?: -1 }, { key, value -> ints[key] = value })
        // The one-off check reads oneOffs, and the consume lambda removes the key, so a one-off
        // key answers true only until it is consumed.
        val rules = StartupRules(false, lastDrawing, -1, hasReverseTrial, { key -> key in oneOffs }, { key -> oneOffs -= key })
        return Startup(rules)
    }

    /**
     * The event is consumed after it is read, so the next call to next() gets the event that
     * follows.
     */
    private fun Startup.next(fromBackground: Boolean = false): Startup.Event = runBlocking {
        appResumed(fromBackground)
        events.first().also { consumeEvent(it) }
    }

    @Test
    fun pendingOnboardingIsShownOnceThenTheGallery() {
        // The onboarding key is removed once consumed, so the second start goes to the gallery.
        oneOffs += "KeyRunStartupOnboarding"
        val startup = startup()
        assertEquals(Startup.Event.OpenOnboarding, startup.next())
        assertEquals(Startup.Event.ShowGallery, startup.next())
    }

    @Test
    fun aReverseTrialSkipsOnboarding() {
        oneOffs += "KeyRunStartupOnboarding"
        assertEquals(Startup.Event.ShowGallery, startup(hasReverseTrial = true).next())
    }

    @Test
    fun theLastDrawingIsOpenedOnAColdStartOnly() {
        ints[LastDrawing.keyProjectSource] = 1
        strings[LastDrawing.keyDrawingId] = "d1"
        // A resume from the background shows the gallery even with a last drawing stored.
        assertEquals(Startup.Event.ShowGallery, startup().next(fromBackground = true))
        val startup = startup()
        assertEquals(Startup.Event.AutoOpenLastDrawing(1, "d1"), startup.next())
        // Opening the last drawing clears its stored id to "", so the next start goes to the
        // gallery.
        assertEquals("the auto-open is one-off", "", strings[LastDrawing.keyDrawingId])
        assertEquals(Startup.Event.ShowGallery, startup.next())
    }
}
