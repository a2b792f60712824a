/*
 * Shows a purchase reminder as a dialog that cannot be cancelled. `newInstance` stores the theme
 * flag and a subscriptions flag in the fragment arguments. `onCreateView` reads the subscriptions
 * flag back to choose the reminder type. It then builds a `PurchaseReminderView` fed by the trial
 * duration flow and price lookup from `Upgrades`. Without arguments it reports an error and
 * returns no view.
 */
package com.dalvavel.concepts.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.dalvavel.concepts.common.dialog.InterstitialDialogFragment
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel
import com.dalvavel.concepts.reminder.view.PurchaseReminderView
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Upgrades
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import timber.log.Timber

@AndroidEntryPoint
class PurchaseReminderDialogFragment : Hilt_PurchaseReminderDialogFragment() {
    companion object {
        const val KEY_SUBSCRIPTIONS = "subs"

        /**
         * Passing `fragment` lets an existing instance be configured in place instead of a new
         * one.
         */
        fun newInstance(
            lightTheme: Boolean,
            subscriptions: Boolean,
            fragment: PurchaseReminderDialogFragment = PurchaseReminderDialogFragment()
        ) = fragment.apply {
            arguments = InterstitialDialogFragment.bundleDependencies(lightTheme).apply {
                putBoolean(KEY_SUBSCRIPTIONS, subscriptions)
            }
            // The user cannot dismiss the reminder with back or an outside tap; it must close
            // through its own UI.
            isCancelable = false
        }
    }

    @Inject lateinit var store: Store
    @Inject lateinit var upgrades: Upgrades

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ) = arguments?.let {
        // A missing key reads as false, which selects `Essentials`.
        val subscriptions = it.getBoolean(KEY_SUBSCRIPTIONS)
        PurchaseReminderView(
            requireContext(),
            lightTheme,
            if (subscriptions) PurchaseReminderViewModel.Type.Subscriptions else PurchaseReminderViewModel.Type.Essentials,
            upgrades.freeTrialTypeFlow().map { it.duration() },
            upgrades::productPricer,
            true
        )
    }
    ?: run {
        // Reached only when arguments are null, meaning the fragment was built without
        // `newInstance`; returning null leaves the dialog without content.
        Timber.e("Must use newInstance to create a PurchaseReminderDialogFragment")
        null
    }
}
