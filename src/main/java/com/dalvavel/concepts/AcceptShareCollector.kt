/*
 * Shows the accept-share dialog on true and dismisses it on false, finding it by a single fragment
 * tag.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.sharing.AcceptShareDialogFragment
import com.dalvavel.concepts.view.extensions.dismissDialogFragment
import kotlinx.coroutines.flow.FlowCollector

class AcceptShareCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            // The view model is configured before the dialog is shown, and both read the same
            // current lightTheme value.
            activity.acceptShareViewModel.configure(activity.appViewModel.lightTheme.value)
            AcceptShareDialogFragment.newInstance(activity.appViewModel.lightTheme.value)
                .show(activity.supportFragmentManager, "AcceptShareDialog")
        } else {
            // This tag has to match the one given to show above.
            activity.dismissDialogFragment("AcceptShareDialog")
        }
    }
}
