/*
 * Handles actions from the accept-share view model. For the reported-confirmation action it closes
 * the accept-share dialog, shows a report-thanks alert in the activity's content view using the
 * current light or dark theme, and then hands the action back through consumeActivityAction.
 * Dismissing that alert calls reportedThanksDismissed on the same view model.
 */
package com.dalvavel.concepts

import android.view.ViewGroup
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel
import com.dalvavel.concepts.view.extensions.dismissDialogFragment
import kotlinx.coroutines.flow.FlowCollector

class AcceptShareActionCollector(private val activity: MainActivity) :
    FlowCollector<AcceptShareViewModel.ActivityAction> {

    override suspend fun emit(value: AcceptShareViewModel.ActivityAction) {
        when (value) {
            AcceptShareViewModel.ActivityAction.ShowReportedConfirmation -> {
                // The dialog is found by its tag, and it is closed before the thanks alert appears
                // so the two are never shown together.
                activity.dismissDialogFragment("AcceptShareDialog")
                activity.alertDialogs.showReportPackThanks(
                    activity.findViewById<ViewGroup>(android.R.id.content)!!,
                    activity.appViewModel.lightTheme.value,
                    { dismissReportedThanks(activity) }
                )
                activity.acceptShareViewModel.consumeActivityAction(value)
            }
        }
    }

    companion object {
        private fun dismissReportedThanks(activity: MainActivity) {
            activity.acceptShareViewModel.reportedThanksDismissed()
        }
    }
}
