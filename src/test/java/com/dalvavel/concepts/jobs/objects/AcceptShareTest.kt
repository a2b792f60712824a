package com.dalvavel.concepts.jobs.objects

import android.graphics.Bitmap
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.SharingItem
import com.dalvavel.concepts.core.ui.Image
import com.dalvavel.concepts.core.ui.NativeImage
import com.dalvavel.concepts.core.ui.SharingActivity
import com.dalvavel.concepts.core.ui.SubscribeElement
import com.dalvavel.concepts.core.ui.SubscribeElementErrorKind
import com.dalvavel.concepts.core.ui.SubscribeElementState
import com.dalvavel.concepts.dialog.ComposeAlertView
import com.dalvavel.concepts.sharing.AcceptShareDialogFragment
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.AcceptShareState
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel.UIEvent
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.CoreStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Job 70: a pack shared by link opens the accept dialog; accept, sign in first, report, decline, the error screens. */
@RunWith(RobolectricTestRunner::class)
class AcceptShareTest {

    private fun settle() = repeat(20) { Thread.sleep(20); AppStart.idle() }

    private lateinit var main: MainActivity
    private lateinit var element: CoreShadow

    /** The engine's subscribe element reports a new state to its listeners. */
    private fun engineReports(state: SubscribeElementState?) {
        element.put("state", state)
        element.listeners.toList().forEach { (it as SubscribeElement.Listener).onStateChanged() }
        settle()
    }

    private fun sharedPack(requiresSignIn: Boolean = false): SubscribeElementState.Available {
        // the pack's banner as the engine loaded it
        val banner = CoreStandIn.newHandle(NativeImage::class.java)
        Shadow.extract<CoreShadow>(banner).put("tryLoad", Image.Result.Loaded(Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888)))
        return SubscribeElementState.Available(SharingItem.ObjectPack("Birds", banner), SharingActivity.Inactive, requiresSignIn)
    }

    private fun dialog() = main.supportFragmentManager.findFragmentByTag(AcceptShareDialogFragment.TAG) as AcceptShareDialogFragment?

    /** The app with nothing shared in the engine. */
    private fun start() {
        AppStart.reverseTrialStartSeen()
        main = AppStart.mainActivity().get()
        element = Shadow.extract(main.acceptShareViewModel.subscribeElement)
    }

    @Test
    fun aSharedPackOpensTheDialogAndAcceptGoesToTheEngine() {
        start()
        assertNull(dialog())
        engineReports(sharedPack())
        assertNotNull(dialog())
        val model = main.acceptShareViewModel
        assertEquals("Birds", (model.state.value as AcceptShareState.Exists).packName)

        // (no idling after this: the accept button's spinner turns until the engine answers)
        model.uiEvent(UIEvent.AcceptShareTapped)
        assertTrue(element.calls.contains("acceptImpl"))
        assertTrue((model.state.value as AcceptShareState.Exists).showAcceptShareButtonSpinner)
    }

    @Test
    fun aPackThatNeedsASignedInUserAsksForTheSignInInstead() {
        start()
        engineReports(sharedPack(requiresSignIn = true))
        main.acceptShareViewModel.uiEvent(UIEvent.AcceptShareTapped)
        settle()
        assertTrue(element.calls.none { it == "acceptImpl" })
        assertNotNull(dialog()!!.childFragmentManager.findFragmentByTag("AcceptShareSignIn"))
    }

    @Test
    fun aReportGoesToTheEngineClosesTheDialogAndThanksTheUser() {
        start()
        engineReports(sharedPack())
        val model = main.acceptShareViewModel
        model.uiEvent(UIEvent.ReportContentTapped)
        settle()
        assertNotNull(AppStart.findView(dialog()!!.view!!, ComposeAlertView::class.java))
        // the reason list of that alert hands the chosen reason back
        model.uiEvent(UIEvent.ReportReasonChosen(ReportReason.entries.first()))
        settle()
        assertTrue(element.calls.contains("reportImpl"))
        assertNull(dialog())
        assertNotNull(AppStart.findView(main.findViewById<ViewGroup>(android.R.id.content), ComposeAlertView::class.java))
    }

    @Test
    fun declineClosesTheShareInTheEngineAndTheDialog() {
        start()
        engineReports(sharedPack())
        main.acceptShareViewModel.uiEvent(UIEvent.DeclineShareTapped)
        settle()
        assertTrue(element.calls.contains("closeImpl"))
        assertNull(dialog())
    }

    @Test
    fun anUnavailablePackOrOneOfMyOwnShowTheirErrorScreensAndRetryAsksAgain() {
        start()
        engineReports(SubscribeElementState.Error(SubscribeElementErrorKind.OwnedBySelf))
        assertEquals(AcceptShareState.IsYours, main.acceptShareViewModel.state.value)
        engineReports(SubscribeElementState.Error(SubscribeElementErrorKind.Unavailable))
        assertEquals(AcceptShareState.DoesNotExist, main.acceptShareViewModel.state.value)
        main.acceptShareViewModel.uiEvent(UIEvent.AcceptShareUnavailableTryAgain)
        assertTrue(element.calls.contains("retryImpl"))
    }
}
