/*
 * Shows each interstitial screen either through the app's own timing or by calling what the app's
 * collectors call. It then taps the screen's main action through its view model and checks that
 * the dialog is gone. It also checks the side effects on the cloud controller, the overlays or the
 * notification view. Dialogs are found by fragment tag in whichever fragment manager holds that
 * screen: the gallery's child or parent manager, or the activity's. advance runs delayed
 * main-looper work, while paid and cloudCalls read the upgrades features flow and the cloud
 * account controller's shadow call log.
 */
package com.dalvavel.concepts.jobs.store

import android.view.View
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.composition.showReverseTrialEnd
import com.dalvavel.concepts.composition.showWhatsNew
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.R as StoreR
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel
import com.dalvavel.concepts.newsletter.NewsletterSignupView
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.reengagement.ReengagementViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialDialogFragment
import com.dalvavel.concepts.reversetrial.ReverseTrialStartView
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel.UIEvent
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.whatsnew.WhatsNewDialogFragment
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import com.dalvavel.concepts.whatsnew.view.WhatsNewView
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper

/** The questionnaire, the newsletter sign-up, the reverse-trial start and end screens, the re-engagement offer and what's new. */
@RunWith(RobolectricTestRunner::class)
class InterstitialsTest {

    private fun advance(seconds: Long) {
        // Moves the Robolectric main-looper clock forward by the given seconds and runs whatever
        // falls due; AppStart.idle then runs the work that queued.
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS)
        AppStart.idle()
    }

    /** A returning user, who saw the reverse-trial start screen before. */
    private fun returningUser(): MainActivity {
        // Called before the activity is created, as in every test that is not about the first
        // start.
        AppStart.reverseTrialStartSeen()
        return AppStart.mainActivity().get()
    }

    /**
     * runBlocking takes the features flow's first value; paidSubscriber tells whether the upgrades
     * count the user as paying.
     */
    private fun paid(main: MainActivity) = runBlocking { main.upgrades.featuresFlow.first() }.paidSubscriber

    private fun cloudCalls(main: MainActivity) = Shadow.extract<CoreShadow>(main.engine.cloudAccountController).calls

    @Test
    fun onAFirstStartTheTrialStartScreenShowsAndItsEmailOptInClosesIt() {
        val main = AppStart.mainActivity().get()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        // The start screen is looked up only after five seconds of looper time have passed.
        advance(5)
        // The nullable cast lets assertNotNull report a missing dialog; a fragment of another type
        // would still throw ClassCastException.
        val dialog = gallery.childFragmentManager.findFragmentByTag("ReverseTrialStartDialog") as ReverseTrialDialogFragment?
        assertNotNull(dialog)

        (dialog!!.requireView() as ReverseTrialStartView).viewModel.uiEvent(UIEvent.NewsletterSignUpTapped("ann@example.com"))
        advance(1)

        assertNull(gallery.childFragmentManager.findFragmentByTag("ReverseTrialStartDialog"))
        assertTrue(cloudCalls(main).toString(), cloudCalls(main).contains("setReceiveEmailMarketingImpl"))
        // Signing up by email closes the screen and sends the marketing opt-in to the cloud, but
        // does not make the user paid.
        assertFalse(paid(main))
    }

    @Test
    fun onlineTheQuestionnaireIsAskedWhenADrawingOpens() {
        AppStart.reverseTrialStartSeen()
        AppStart.firstTimeSetupDone()
        // Opens the drawing with online set, the condition this test is about.
        val opened = OpenCanvas.newDrawing(online = true)
        // what ControlsLayout reports once the canvas's controls show
        opened.canvas.canvasViewModel.controlsVisible()
        AppStart.settle()
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Questionnaire))
    }

    @Test
    fun theReengagementOfferShowsAndStartingItClosesIt() {
        val main = returningUser()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        // The arguments are the current date, 7, false, the GalleryReady slot and 1; the test
        // relies only on the offer showing.
        gallery.appViewModel.showReengagementDialog(
            InterstitialViewModel.Event.ShowReengagement.ShowReengagementStart(Date(), 7, false, InterstitialViewModel.Slot.GalleryReady, 1)
        )
        advance(1)
        // This offer is attached to the activity's fragment manager under
        // main.reengagmentDialogTag, not to the gallery's.
        assertNotNull(main.supportFragmentManager.findFragmentByTag(main.reengagmentDialogTag) as ReengagementDialogFragment?)

        main.reengagementViewModel.uiEvent(ReengagementViewModel.UIEvent.StartTapped)
        advance(1)

        assertNull(main.supportFragmentManager.findFragmentByTag(main.reengagmentDialogTag))
        val message = main.binding.notificationView.findViewById<TextView>(R.id.messageTextView).text.toString()
        assertEquals(main.getString(R.string.store_trial_text), message)
        // Starting the offer closes it and puts the trial text in the activity's notification
        // view, while the user stays unpaid.
        assertFalse(paid(main))
    }

    @Test
    fun theHelpPanelsNewsletterButtonOpensTheSignUpWhichHandsTheEmailToTheCloud() {
        val main = returningUser()
        // The network is marked up before the help panel opens.
        AppStart.networkUp()
        main.findViewById<View>(R.id.helpButton).performClick()
        AppStart.idle()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        val help = gallery.overlaysContainer.appOverlay.binding.viewSwitcher.currentView as DialogHelp
        help.findViewById<View>(R.id.newsletterButton).performClick()
        advance(1)
        // The sign-up dialog is held by the gallery's parent fragment manager, not its child
        // manager.
        val dialog = gallery.parentFragmentManager.findFragmentByTag("NewsletterDialogFragment") as NewsletterDialogFragment?
        assertNotNull(dialog)

        (dialog!!.requireView() as NewsletterSignupView).viewModel.uiEvent(NewsletterSignUpViewModel.UIEvent.NewsletterSignUpTapped("ann@example.com"))
        advance(1)

        assertTrue(cloudCalls(main).toString(), cloudCalls(main).contains("setReceiveEmailMarketingImpl"))
        assertNull(gallery.parentFragmentManager.findFragmentByTag("NewsletterDialogFragment"))
    }

    @Test
    fun whatsNewShowsOverTheGalleryAndItsButtonClosesIt() {
        val main = returningUser()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        // Shows what's new the way the gallery's collector does, through the showWhatsNewForTest
        // extension at the end of the class.
        gallery.showWhatsNewForTest()
        advance(1)
        val dialog = gallery.childFragmentManager.findFragmentByTag("WhatsNewDialog") as WhatsNewDialogFragment?
        assertNotNull(dialog)

        (dialog!!.requireView() as WhatsNewView).viewModel.uiEvent(WhatsNewViewModel.UIEvent.WhatsNewButtonPrimaryTapped)
        advance(1)

        assertNull(gallery.childFragmentManager.findFragmentByTag("WhatsNewDialog"))
    }

    @Test
    fun afterABuyTheTrialEndScreensLearnMoreLinkOpensTheManual() {
        val main = returningUser()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        // Shows the trial-end screen directly with the gallery's view model and mini store in the
        // GalleryReady slot.
        gallery.showReverseTrialEnd(gallery.reverseTrialEndViewModel, gallery.miniStore, InterstitialViewModel.Slot.GalleryReady, false)
        advance(1)
        // what the purchase collector reports once a subscription is bought: the thanks screen shows
        gallery.reverseTrialEndViewModel.storeSubscriptionDetected()
        advance(1)
        val dialog = gallery.childFragmentManager.findFragmentByTag("ReverseTrialEndDialog") as ReverseTrialDialogFragment?
        assertNotNull(dialog)

        // The screen's content is Compose, so the link is found in the semantics tree of its
        // ViewRootForTest rather than as a view.
        val compose = AppStart.findView(dialog!!.requireView(), ViewRootForTest::class.java)!!
        val learnMore = main.getString(StoreR.string.thankyou_whatnext_link1)
        // The node must have a click action and a text equal to the localized learn-more string;
        // first throws if no node matches.
        val link = AppStart.semanticsTree(compose.semanticsOwner.rootSemanticsNode).first { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrElse(SemanticsProperties.Text) { emptyList() }.any { it.text == learnMore }
        }
        // Invokes the node's click action directly; the !! fails if the action is null.
        link.config[SemanticsActions.OnClick].action!!.invoke()
        advance(1)

        // Following the link is expected to open the in-app browser overlay.
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.InAppBrowser))
    }

    /** As the gallery's interstitial collector shows it for InterstitialViewModel.Event.ShowWhatsNew. */
    private fun GalleryFragment.showWhatsNewForTest() =
        showWhatsNew(false, whatsNewViewModel, miniStore)
}
