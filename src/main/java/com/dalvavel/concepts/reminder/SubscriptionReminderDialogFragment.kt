/*
 * Shows the subscription reminder as a dialog. newInstance stores the theme flag in the fragment
 * arguments, onCreate reads it back, and onCreateView passes it to a SubscriptionReminderView
 * built directly in code, together with the free-trial flow and price lookup from the injected
 * Upgrades. onViewCreated then replaces the window background, and maxWidth limits how wide the
 * dialog can grow.
 */
package com.dalvavel.concepts.reminder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.R
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.reminder.view.SubscriptionReminderView
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Upgrades
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Renders a dialog fragment subscription reminder
 *
 */
@AndroidEntryPoint
class SubscriptionReminderDialogFragment : HiltFlowCancellableDialogFragment() {

    @Inject lateinit var store: Store

    /**
     * Assigned only in onCreate, so reading it before then gives the default false.
     */
    var lightTheme: Boolean = false
        private set

    @Inject lateinit var upgrades: Upgrades

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a null arguments bundle throws here, because getBoolean on a bundle without the key
        // returns false.
        lightTheme = arguments?.getBoolean(KEY_THEME) ?: throw IllegalArgumentException(
            "${this.javaClass.simpleName} must be " +
                "instantiated using its newInstance() method."
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SubscriptionReminderView {
        // No layout is inflated, so this constructor call alone sets the view's theme and content.
        return SubscriptionReminderView(
            context = requireContext(),
            lightTheme = lightTheme,
            freeTrialResourceFlow = upgrades.freeTrialTypeFlow().freeTrialResourceFlow(),
            priceTextProvider = upgrades::priceText
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.let {
            it.setBackgroundDrawable(view.context.getDrawable(R.drawable.dialog_fragment_background))
        }
    }

    /**
     * 600 dp converted to pixels for the current screen density.
     */
    override fun maxWidth(): Int = 600.dpToPx()

    companion object {
        private const val KEY_THEME = "theme"

        // The fragment and bundle default to fresh instances, and a caller may pass in its own.
        fun newInstance(
            lightTheme: Boolean,
            dialogFragment: SubscriptionReminderDialogFragment =
                SubscriptionReminderDialogFragment(),
            bundle: Bundle = Bundle()
        ): SubscriptionReminderDialogFragment {

            bundle.putBoolean(KEY_THEME, lightTheme)
            dialogFragment.arguments = bundle
            // With this set to false, back presses and taps outside the dialog do not dismiss it.
            dialogFragment.isCancelable = false

            return dialogFragment
        }
    }
}
