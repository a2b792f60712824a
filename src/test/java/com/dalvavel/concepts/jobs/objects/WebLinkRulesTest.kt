/*
 * Checks two rules without any UI. The first is OpenWebLink's openInInternalBrowser, decided by
 * the link's site and the external-browser argument. The second is how InAppBrowserPath matches
 * and rewrites deep-link paths.
 */
package com.dalvavel.concepts.jobs.objects

import com.dalvavel.concepts.InAppBrowserPath
import com.dalvavel.concepts.viewmodel.FragmentsViewModel.Event.OpenWebLink
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which links open in the in-app browser, and how deep-link paths map to pages. */
@RunWith(RobolectricTestRunner::class)
class WebLinkRulesTest {

    @Test
    fun onlyPagesOfTheAppsSiteOpenInsideUnlessTheExternalBrowserIsAskedFor() {
        assertTrue(OpenWebLink("https://app-website.example/android/manual", false).openInInternalBrowser)
        // Passing true as the second argument sends even the app's own site to the external
        // browser.
        assertFalse(OpenWebLink("https://app-website.example/android/manual", true).openInInternalBrowser)
        // A link to another host stays external even when the argument is false.
        assertFalse(OpenWebLink("https://elsewhere.example/page", false).openInInternalBrowser)
    }

    @Test
    fun aPathMatchesByItsFirstSegmentAndATrimmedPathIsDroppedFromTheLink() {
        // The second argument turns trimming on, so mapUri removes the dlink segment and keeps the
        // path after it.
        val dlink = InAppBrowserPath("dlink", true)
        assertTrue(dlink.matches("/dlink/brushes"))
        // Having dlink only as a later segment does not match.
        assertFalse(dlink.matches("/store/dlink"))
        assertEquals("https://app-website.example/brushes", dlink.mapUri("https://app-website.example/dlink/brushes"))
    }
}
