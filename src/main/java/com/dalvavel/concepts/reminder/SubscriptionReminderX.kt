/*
 * Opens the reminder dialog from a host fragment and forwards each event from the view model to a
 * callback. Each event is passed along with the dialog currently registered under the shared tag.
 */
package com.dalvavel.concepts.reminder

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.interstitial.model.MiniStoreEvent
import com.dalvavel.concepts.reminder.model.SubscriptionReminderViewModel

fun Fragment.showSubscriptionReminder(
    lightMode: Boolean,
    reminderViewModel: SubscriptionReminderViewModel,
    handleMiniStoreEvent: (event: MiniStoreEvent, fragment: SubscriptionReminderDialogFragment) ->
    Unit
) {

    // show and the later lookup both use this tag, so they must stay equal.
    val tag = "SubscriptionReminderDialog"
    val fragment = SubscriptionReminderDialogFragment.newInstance(lightMode)
    fragment.show(childFragmentManager, tag)

    with(CoroutineScopeExtensions) {
        // Collection is tied to the dialog's lifecycle
        fragment.lifecycleScope.launchWithStackTrace {
            // The dialog is looked up again for each event. If no dialog is registered under the
            // tag, the event is dropped.
            reminderViewModel.eventsFlow.collect { event ->
                (childFragmentManager.findFragmentByTag(tag) as? SubscriptionReminderDialogFragment)?.let { dialog ->
                    handleMiniStoreEvent(event, dialog)
                }
            }
        }
    }
}
