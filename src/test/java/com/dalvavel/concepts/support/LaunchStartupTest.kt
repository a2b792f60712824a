/*
 * Tests that LaunchStartup's resume goes straight to onAccepted and never reads the one-off key
 * source it is given.
 */
package com.dalvavel.concepts.support

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** The terms/privacy gate at launch. */
class LaunchStartupTest {

    /**
     * Each listener callback is recorded by a short name in call order, so the test can check the
     * exact sequence.
     */
    private class RecordingListener : LaunchStartup.ResumeActionListener {
        val calls = mutableListOf<String>()
        override fun onShowMandatoryTermsAndPrivacy(function1: Function1<in Boolean, Unit>) { calls += "terms" }
        override fun onShowConfirmDeclineTermsAndPrivacy(function1: Function1<in Boolean, Unit>) { calls += "confirm" }
        override fun onShowFullscreenTerms() { calls += "fullTerms" }
        override fun onShowFullscreenPrivacy() { calls += "fullPrivacy" }
        override fun onForceAppExit() { calls += "exit" }
        override fun onAccepted() { calls += "accepted" }
    }

    @Test
    fun resumeGoesStraightToAcceptedWithoutAskingForTheOneOffEvent() {
        val queried = mutableListOf<String>()
        val listener = RecordingListener()
        // The first lambda records each key asked for and answers true to all of them; the second
        // does nothing.
        LaunchStartup({ key -> queried += key; true }, { }).appResumed(listener)
        assertEquals(listOf("accepted"), listener.calls)
        assertTrue("mandatory privacy does not apply, so the one-off event is never read", queried.isEmpty())
    }
}
