/*
 * Dispatches each app view model event to the activity. Most branches make a single activity or
 * view model call, while the business overlay and reengagement branches build views, dialogs and
 * follow-up coroutines. Because emit suspends, the one-second wait for a delayed intent holds back
 * collection of the next event until it finishes. After any branch, the event is passed to
 * eventConsumed.
 */
package com.dalvavel.concepts

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView
import com.dalvavel.concepts.reengagement.ReengagementDialogFragment
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.view.HeaderBarButtonType
import com.dalvavel.concepts.view.extensions.fadeIn
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class OnCreateEventCollector(private val activity: MainActivity) : FlowCollector<AppViewModel.Event> {
    override suspend fun emit(event: AppViewModel.Event) {
        // Only events flagged as breadcrumbs are logged at info level, and every event still goes
        // on to the dispatch below.
        if (event.isBreadcrumb()) {
            Timber.i("event: $event")
        }
        when (event) {
            is AppViewModel.Event.HeaderBarNotification ->
                activity.headerBar.setNotification(HeaderBarButtonType.Help, activity.getColor(event.notificationType.colorResId))
            is AppViewModel.Event.HideHeader -> activity.hideHeader()
            is AppViewModel.Event.ExitCanvas -> activity.onSupportNavigateUp()
            is AppViewModel.Event.ResumeImmersiveness -> activity.immersiveness.onResume(true)
            is AppViewModel.Event.DialogAction -> {
                activity.fragmentsViewModel.dialogAction(event.dialog)
            }
            is AppViewModel.Event.ShowPowerSaveWarning -> activity.fragmentsViewModel.showNotification(
                FragmentsViewModel.NotificationEvent.Show(
                    null,
                    activity.getString(R.string.lenovo_power_save_warning),
                    Autohide.None
                )
            )
            is AppViewModel.Event.ImportFileFromPicker ->
                activity.importFileFromPicker(event.mimeTypes)
            is AppViewModel.Event.DragAndDropStarted ->
                activity.dragDropController?.started(event.showAsync)
            is AppViewModel.Event.DragAndDropEnded ->
                activity.dragDropController?.ended()
            is AppViewModel.Event.ShowConceptsForBusiness -> {
                // Whatever storeColors returns for the event's light mode is passed to the
                // overlay's constructor.
                val colorStates = activity.colorStates.storeColors(event.lightMode)
                val businessView = ConceptsForBusinessView(activity, colorStates)
                // The overlay is added to the root at full width and height and then faded in, and
                // the block registered with onStarted receives the same view.
                activity.binding.screenRoot.addView(businessView, ConstraintLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ))
                businessView.fadeIn()
                activity.onStarted(ShowConceptsForBusinessBlock(businessView, activity))
            }
            is AppViewModel.Event.ShowReengagementDialog ->  {
                val dialog = ReengagementDialogFragment.newInstance(event.reengagement)
                // The dialog is shown under the activity's tag before the reengagement view model
                // is reset and the two follow-up blocks start.
                dialog.show(activity.supportFragmentManager, activity.reengagmentDialogTag)
                activity.reengagementViewModel.reset()
                // Both blocks start through the extension on the activity's lifecycleScope. The
                // first receives the event, and the second receives only the activity.
                with(CoroutineScopeExtensions) {
                    activity.lifecycleScope.launchWithStackTrace(block = ReengagementBlock2(activity, event))
                    activity.lifecycleScope.launchWithStackTrace(block = ReengagementBlock3(activity))
                }
            }
            AppViewModel.Event.ProcessPendingIntent -> {
                if (activity.intentProcessing.hasDelayedIntent()) {
                    // The one-second wait happens only when a delayed intent exists; otherwise
                    // this branch finishes at once.
                    delay(1000)
                    activity.intentProcessing.runDelayedIntent()
                }
            }
        }
        // This also runs when a null drag-drop controller turned its branch into a no-op.
        activity.appViewModel.eventConsumed(event)
    }
}
