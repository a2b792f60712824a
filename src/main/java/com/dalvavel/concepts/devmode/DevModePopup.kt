/*
 * Opens the developer-mode dialog and turns each event it emits into a real screen, purchase or
 * demo, so flows can be triggered on demand. openPopup collects the dialog's event stream in the
 * fragment's lifecycle scope and dispatches on the event type. Reengagement and Concepts for
 * Business events go to AppViewModel, popups are shown on the fragment, and a PDF purchase goes
 * through the MiniStore. Newsletter, questionnaire and first-time setup events are not handled
 * here; they are re-emitted on a flow that callers read through events(). The progress demo drives
 * LoadingManager through an indeterminate phase and then stepped progress.
 */
package com.dalvavel.concepts.devmode

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.composition.showPurchaseReminder
import com.dalvavel.concepts.composition.showReverseTrialEnd
import com.dalvavel.concepts.composition.showReverseTrialStart
import com.dalvavel.concepts.composition.showWhatsNew
import com.dalvavel.concepts.controller.LoadingManager
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.ui.GalleryElements
import com.dalvavel.concepts.dialog.DModeDialog
import com.dalvavel.concepts.dialog.openDevMode
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.plusDays
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel
import com.dalvavel.concepts.store.MiniStore
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Holds the view models, store config, links and loading manager that the dialog's events are
 * routed to; none of them is changed here except through their own calls.
 */
class DevModePopup(
    private val appViewModel: AppViewModel,
    private val reminderViewModel: PurchaseReminderViewModel,
    private val subscriptionsConfig: Store.SubscriptionsConfig,
    private val reverseTrialStartViewModel: ReverseTrialStartViewModel,
    private val reverseTrialEndViewModel: ReverseTrialEndViewModel,
    private val whatsNewViewModel: WhatsNewViewModel,
    private val conceptsLinks: ConceptsLinks,
    private val loadingManager: LoadingManager
) {

    /**
     * Runs about 9.25 seconds in total: 4000 ms indeterminate, then 21 progress steps (0, 5, ...,
     * 100), each followed by a 250 ms delay, giving 21 × 250 = 5250 ms.
     */
    private fun demoProgressNotification(fragment: Fragment) {
        // Declared before launch so the cancel callback can refer to the job. lifecycleScope
        // dispatches immediately on the main thread, so the body may start before launch returns,
        // while job is still null; the safe call covers that.
        var job: Job? = null
        job = fragment.lifecycleScope.launch {
            // Cancelling the loading indicator cancels the demo
            loadingManager.startLoading({ job?.cancel() })
            // Cancellation surfaces from delay as an exception, so the finally block still clears
            // the indicator whether the user cancels, the fragment's scope ends or the loop
            // finishes.
            try {
                // Simulate indefinite progress for a specified duration.
                delay(INDETERMINATE_DEMO_DURATION_MS)

                // Simulate progress updates after completion of the indeterminate demo step.
                for (i in 0..100 step 5) {
                    // Progress goes up in steps of 5, so the last value sent is exactly 100.
                    loadingManager.updateProgress(i)
                    delay(DETERMINATE_DEMO_STEP_MS)
                }
            } finally {
                // Stop loading after completing updates or cancelling job
                loadingManager.stopLoading()
            }
        }
    }

    /**
     * Requests that DevModePopup cannot serve itself and hands to whoever collects events(); each
     * one carries the dialog's light-mode choice.
     */
    sealed class Event {
        data class ShowFirstTimeSetup(val lightMode: Boolean) : Event()
        data class ShowNewsletter(val lightMode: Boolean) : Event()
        data class ShowQuestionnaire(val lightMode: Boolean) : Event()
    }

    /**
     * One flow is shared by every openPopup call, so events from any opened dialog come out on the
     * same stream.
     */
    private val eventsFlow = MutableEventFlow<Event>()

    /**
     * Returns the mutable flow itself, not a read-only view, so callers can also add events to it.
     */
    fun events(): MutableEventFlow<Event> = eventsFlow

    fun openPopup(
        fragment: Fragment,
        canvasController: CanvasController?,
        elements: GalleryElements?,
        miniStore: MiniStore,
        showGetStartedTip: () -> Unit,
        submitNewsletter: (String?, String?) -> Unit
    ) {
        // The dialog is also used later as the purchase host and for its activity, so it is kept
        // for the whole collector.
        val dialog = fragment.openDevMode(canvasController, elements)
        // The collector lives in the fragment's scope, not the dialog's, so it stops only when the
        // fragment's lifecycle ends or the event flow completes. Each openPopup call starts a
        // separate collector for its own dialog.
        fragment.lifecycleScope.launch {
            dialog.events.collect { event ->
                when (event) {
                    is DModeDialog.Event.ShowReengagementEnd -> {
                        // All reengagement variants use the GalleryReady slot, so they appear as
                        // they would when the gallery is ready.
                        this@DevModePopup.appViewModel.showReengagementDialog(
                            InterstitialViewModel.Event.ShowReengagement.ShowReengagementEnd(
                                false,
                                event.lightMode,
                                InterstitialViewModel.Slot.GalleryReady,
                                1
                            )
                        )
                    }
                    is DModeDialog.Event.ShowReengagementExtension -> {
                        this@DevModePopup.appViewModel.showReengagementDialog(
                            InterstitialViewModel.Event.ShowReengagement.ShowReengagementExtension(
                                lightMode = event.lightMode,
                                slot = InterstitialViewModel.Slot.GalleryReady,
                            )
                        )
                    }
                    is DModeDialog.Event.ShowReengagementStart -> {
                        // The start variant gets an end date seven days after the current moment.
                        this@DevModePopup.appViewModel.showReengagementDialog(
                            InterstitialViewModel.Event.ShowReengagement.ShowReengagementStart(
                                Date().plusDays(7),
                                100,
                                event.lightMode,
                                InterstitialViewModel.Slot.GalleryReady,
                                1,
                            )
                        )
                    }
                    is DModeDialog.Event.ShowReverseTrialEndPopup -> {
                        // The reverse-trial and what's-new popups get the MiniStore so that
                        // purchases started inside them go through the same store.
                        fragment.showReverseTrialEnd(
                            reverseTrialEndViewModel,
                            miniStore,
                            InterstitialViewModel.Slot.GalleryReady,
                            event.lightMode
                        )
                    }
                    is DModeDialog.Event.ShowReverseTrialStartPopup -> {
                        fragment.showReverseTrialStart(
                            reverseTrialStartViewModel,
                            miniStore,
                            event.lightMode,
                            InterstitialViewModel.Slot.GalleryReady,
                            conceptsLinks,
                            showGetStartedTip,
                            submitNewsletter
                        )
                    }
                    is DModeDialog.Event.ShowPurchaseReminderPopup -> {
                        // Whether subscriptions are on comes from the injected store config, so
                        // the reminder reflects the current store setup.
                        fragment.showPurchaseReminder(
                            subscriptionsConfig.hasSubscriptions,
                            reminderViewModel,
                            miniStore,
                            event.lightMode
                        )
                    }
                    is DModeDialog.Event.ShowWhatsNewPopup -> {
                        fragment.showWhatsNew(
                            event.lightMode,
                            whatsNewViewModel,
                            miniStore
                        )
                    }
                    is DModeDialog.Event.ShowConceptsForBusinessPopover -> {
                        appViewModel.showConceptsForBusiness(event.lightMode)
                    }
                    is DModeDialog.Event.PurchasePdfProduct -> {
                        // The purchase is started from the dialog's activity with the dialog as
                        // host, and uses no transaction source and no link medium.
                        miniStore.handleMiniStoreEvent(
                            dialog.requireActivity(),
                            MiniStoreEvent.Buy(
                                Product.Pdf,
                                TransactionSource.None
                            ),
                            dialog,
                            ConceptsLinks.Medium.None
                        )
                    }
                    is DModeDialog.Event.ShowProgressNotification -> {
                        // Each event starts a new, independent demo coroutine. Several demos can
                        // run at once and they all drive the same LoadingManager.
                        demoProgressNotification(fragment)
                    }
                    is DModeDialog.Event.ShowNewsletter -> {
                        // Forwarded unchanged apart from the type, keeping the light-mode flag.
                        eventsFlow.add(Event.ShowNewsletter(event.lightMode))
                    }
                    is DModeDialog.Event.ShowQuestionnaire -> {
                        eventsFlow.add(Event.ShowQuestionnaire(event.lightMode))
                    }
                    is DModeDialog.Event.ShowFirstTimeSetup -> {
                        eventsFlow.add(Event.ShowFirstTimeSetup(event.lightMode))
                    }
                }
            }
        }
    }

    companion object {
        /**
         * This is the length of the indeterminate phase before stepped progress begins.
         */
        private const val INDETERMINATE_DEMO_DURATION_MS = 4000L // 4 seconds
        /**
         * This is the pause after each 5% step; with 21 steps the determinate phase takes 5250 ms.
         */
        private const val DETERMINATE_DEMO_STEP_MS = 250L // 250 milliseconds
    }
}
