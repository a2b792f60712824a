/*
 * Runs the accept-share flow against a local CloudServer that is started for each test. @Before
 * registers pack123, points the app at the server through the concepts.cloud.url system property
 * and only then creates MainActivity; @After clears the property and stops the server. Each test
 * opens a share link as a new intent, drives AcceptShareViewModel with UIEvents, and checks both
 * the dialog fragment and what the server recorded: acceptances, reports and declines.
 */
package com.dalvavel.concepts.jobs.objects

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.dialog.ComposeAlertView
import com.dalvavel.concepts.objects.domain.model.share.acceptShareObjectPackState
import com.dalvavel.concepts.objects.model.details.PackViewItem
import com.dalvavel.concepts.servers.CloudServer
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.AcceptShareState
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** A link to a pack another user shares opens the accept dialog; accept, sign in first, report, decline, an unknown link. */
@RunWith(RobolectricTestRunner::class)
class AcceptShareTest {

    private lateinit var server: CloudServer
    private lateinit var controller: ActivityController<MainActivity>
    private val main get() = controller.get()
    private val model get() = main.acceptShareViewModel
    /**
     * getValue throws if pack123 is not registered, which fails the test at its first use.
     */
    private val share get() = server.shares.getValue("pack123")

    @Before
    fun start() {
        server = CloudServer.start()
        server.share("pack123", "Forest animals", false, "Fox", "Owl")
        // The property is set before the activity is created, so the app reads the local server's
        // URL from the start.
        System.setProperty("concepts.cloud.url", server.url())
        AppStart.reverseTrialStartSeen()
        controller = AppStart.mainActivity()
    }

    @After
    fun stop() {
        System.clearProperty("concepts.cloud.url")
        server.stop()
    }

    /**
     * Twenty rounds of a 20 ms sleep followed by an idle give about 400 ms for work on other
     * threads to finish and post back to the main looper.
     */
    private fun settle() = repeat(20) { Thread.sleep(20); AppStart.idle() }

    /** Another app opens the link with this app. */
    private fun open(link: String) {
        controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        settle()
    }

    /**
     * The result is null when no fragment with that tag is attached, which the tests use to check
     * that the dialog has closed.
     */
    private fun dialog() = main.supportFragmentManager.findFragmentByTag(AcceptShareDialogFragment.TAG) as AcceptShareDialogFragment?

    @Test
    fun anAcceptedPackIsListedUnderSharedWithMe() {
        open("concepts://share/pack123")
        // Counting the instances, rather than just finding one, checks that the link opened
        // exactly one dialog.
        assertEquals(1, main.supportFragmentManager.fragments.count { it is AcceptShareDialogFragment })
        assertEquals("Forest animals", (model.state.value as AcceptShareState.Exists).packName)

        model.uiEvent(UIEvent.AcceptShareTapped)
        settle()
        // One acceptance is expected as exactly one recorded entry, the empty string.
        assertEquals(listOf(""), share.acceptedBy)
        assertNull(dialog())
        // The accepted pack is then looked up in the shared-with-me list of the library inside a
        // newly opened drawing.
        val listed = LibraryInEngine.openLibrary().canvas.objectsViewModel.objectsRepository.sharedWithMePacksFlow.value!!
        assertEquals("Forest animals", listed.single().state!!.name)
    }

    @Test
    fun aPackThatNeedsASignedInUserAsksForTheSignInFirst() {
        // Passing true as the third argument marks this pack as needing a signed-in user, unlike
        // pack123.
        server.share("members", "Members only", true, "Key")
        open("concepts://share/members")
        model.uiEvent(UIEvent.AcceptShareTapped)
        settle()
        assertTrue(server.shares.getValue("members").acceptedBy.isEmpty())
        // Nothing is accepted on the server. Instead, a sign-in fragment is added to the dialog's
        // own child fragment manager.
        assertNotNull(dialog()!!.childFragmentManager.findFragmentByTag("AcceptShareSignIn"))
    }

    @Test
    fun aReportGoesToTheServerClosesTheDialogAndThanksTheUser() {
        open("concepts://share/pack123")
        model.uiEvent(UIEvent.ReportContentTapped)
        settle()
        // A report first opens an alert inside the dialog's own view.
        assertNotNull(AppStart.findView(dialog()!!.view!!, ComposeAlertView::class.java))
        // the reason list of that alert hands the chosen reason back
        model.uiEvent(UIEvent.ReportReasonChosen(ReportReason.entries.first()))
        settle()
        // The server stores the chosen reason under its enum name.
        assertEquals(listOf(ReportReason.entries.first().name), share.reports)
        assertNull(dialog())
        // Once the dialog is gone, the thank-you alert is found in the activity's content view
        // instead.
        assertNotNull(AppStart.findView(main.findViewById<ViewGroup>(android.R.id.content), ComposeAlertView::class.java))
    }

    @Test
    fun declineGoesToTheServerAndClosesTheDialog() {
        open("concepts://share/pack123")
        model.uiEvent(UIEvent.DeclineShareTapped)
        settle()
        // declined is a counter, so one tap must decline exactly once.
        assertEquals(1, share.declined)
        assertNull(dialog())
    }

    @Test
    fun aLinkTheServerDoesNotKnowShowsTheErrorScreenAndRetryAsksAgain() {
        open("concepts://share/gone")
        // An unknown id leaves the model in DoesNotExist rather than Exists.
        assertEquals(AcceptShareState.DoesNotExist, model.state.value)
        // The pack is registered only after the first answer, which shows that the retry asks the
        // server again instead of reusing that answer.
        server.share("gone", "Found again", false)
        model.uiEvent(UIEvent.AcceptShareUnavailableTryAgain)
        settle()
        assertEquals("Found again", (model.state.value as AcceptShareState.Exists).packName)
    }

    @Test
    fun aThumbnailStillLoadingLeavesTheOthersUnderTheirOwnObjects() {
        val owl = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        val pack = PackViewItem(objectIds = listOf(ObjectId(1), ObjectId(2)))
        pack.objectThumbnails = mapOf(ObjectId(1) to AsyncBitmap.Loading, ObjectId(2) to AsyncBitmap.Loaded(owl))
        // The bitmaps follow the order of objectIds. The thumbnail that is still loading becomes
        // null in its own slot, so the loaded bitmap stays second instead of moving to the front.
        assertEquals(listOf(null, owl), acceptShareObjectPackState(pack, emptyMap()).objectBitmaps)
    }
}
