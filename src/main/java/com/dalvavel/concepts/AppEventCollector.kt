/*
 * Turns each AppViewModel event into an action on the MainActivity: a header notification, a file
 * save, a toast action, header and canvas changes, an import, the business view, the reengagement
 * dialog or a delayed intent. Every branch runs inside emit, so a branch that suspends holds back
 * the events after it until it finishes. After any branch, emit hands the event back through
 * eventConsumed.
 */
package com.dalvavel.concepts

import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.HeaderBarButtonType
import com.dalvavel.concepts.view.extensions.fadeIn
import com.dalvavel.concepts.viewmodel.AppViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlin.time.Duration.Companion.seconds
import timber.log.Timber
import androidx.constraintlayout.widget.ConstraintLayout

class AppEventCollector(private val activity: MainActivity) : FlowCollector<AppViewModel.Event> {
    override suspend fun emit(value: AppViewModel.Event) {
        // Only events whose isBreadcrumb is true are passed as text to Timber.a.i.
        if (value.isBreadcrumb) {
            Timber.i("event: $value")
        }

        when (value) {
            is AppViewModel.Event.HeaderBarNotification -> {
                // If notificationType or its colorResId is null, getColor is skipped and null is
                // passed as the colour.
                activity.headerBar.setNotification(
                    HeaderBarButtonType.Help,
                    value.notificationType?.colorResId?.let(activity::getColor)
                )
            }
            is AppViewModel.Event.SaveTextToFile -> {
                // The content is stored on the activity before the launch, because launch receives
                // only the file name and the content has to be picked up once the user chooses
                // where to save.
                activity.pendingTextToSave = value.content
                activity.saveTextLauncher.launch(value.fileName)
            }
            is AppViewModel.Event.ToastAction -> {
                activity.toastElement.perform()
            }
            is AppViewModel.Event.ToastDismiss -> {
                activity.toastElement.dismiss()
            }
            is AppViewModel.Event.HideHeader -> {
                activity.hideHeader()
            }
            is AppViewModel.Event.ExitCanvas -> {
                activity.exitCanvas()
            }
            is AppViewModel.Event.ResumeImmersiveness -> {
                activity.immersiveness.onResume(true)
            }
            is AppViewModel.Event.ImportFileFromPicker -> {
                activity.importFileFromPicker(value.mimeTypes)
            }
            is AppViewModel.Event.ShowConceptsForBusiness -> {
                val conceptsForBusinessView = ConceptsForBusinessView(
                    activity,
                    activity.colorStates.appColors(value.lightMode)
                )
                // The view is added over screenRoot at full width and height, then faded in.
                activity.binding.screenRoot.also {
                    it.addView(conceptsForBusinessView, ConstraintLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                    conceptsForBusinessView.fadeIn()
                }
                // The same view is passed to conceptsForBusinessStarted, so the step registered
                // with onStarted acts on the view that was just added.
                activity.onStarted { collectConceptsForBusinessEvents(activity, conceptsForBusinessView) }
            }
            is AppViewModel.Event.ShowReengagementDialog -> {
                ReengagementDialogFragment.newInstance(value.reengagement)
                    .show(activity.supportFragmentManager, activity.reengagmentDialogTag)
                // The reset comes after the dialog is shown and before either coroutine starts
                // collecting.
                activity.reengagementViewModel.reset()
                // The dialog coroutine and the miniStoreEvents collection are launched in
                // lifecycleScope instead of being awaited here, so this branch does not block
                // emit.
                activity.lifecycleScope.launchWithStackTrace {
                    collectReengagementEvents(activity, value)
                }
                activity.lifecycleScope.launchWithStackTrace {
                    activity.reengagementViewModel.miniStoreEvents.collect(
                        MiniStoreEventCollector(
                            activity
                        )
                    )
                }
            }
            // This branch matches by equality, not by type.
            AppViewModel.Event.ProcessPendingIntent -> {
                // A delayed intent is run after a one second pause
                if (activity.intentProcessing.hasDelayedIntent()) {
                    // While this waits, emit is suspended, so later events are held back by about
                    // one second.
                    delay(1.seconds)
                    activity.intentProcessing.runDelayedIntent()
                }
            }
        }
        // This also runs for ProcessPendingIntent when there is no delayed intent.
        activity.appViewModel.eventConsumed(value)
    }
}
