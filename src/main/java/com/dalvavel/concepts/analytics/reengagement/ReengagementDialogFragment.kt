/*
 * Builds and hosts the reengagement dialog. newInstance packs the mode, theme, trial end date and
 * days count into an arguments Bundle, and onCreate unpacks them, pushing the end date and days
 * count into the injected view model. onCreateView then builds a ReengagementView from the stored
 * mode and theme. Once the view exists, every SKU emission from the injected StateFlow is
 * forwarded to the view model as subscription prices. Order matters: arguments must be set before
 * onCreate, and mode must be assigned in onCreate before onCreateView reads it.
 */
package com.dalvavel.concepts.analytics.reengagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.analytics.R
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.store.IAPSkus
import com.dalvavel.concepts.store.Store
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * A DialogFragment showing the Reengagement UI.
 * Use [ReengagementDialogFragment.newInstance] to instantiate this.
 */
@AndroidEntryPoint
class ReengagementDialogFragment : Hilt_ReengagementDialogFragment() {

    /**
     * Keys shared by newInstance, which writes the arguments, and onCreate, which reads them back.
     */
    companion object {
        private const val KEY_THEME = "theme"
        private const val KEY_MODE = "mode"
        private const val KEY_ENDDATE = "endDate"
        private const val KEY_DAYSCOUNT = "daysCount"

        /**
         * Creates a new [ReengagementDialogFragment]
         *
         * @param mode Which type of Reengagement screen should be shown
         * @param trialEndDate A [String] representing the end date of the Trial
         * @param daysCount The trial days count
         * @param lightTheme If this should be displayed using the Light theme
         */
        fun newInstance(
            mode: ReengagementView.Mode,
            trialEndDate: String,
            daysCount: Int,
            lightTheme: Boolean,
            dialogFragment: ReengagementDialogFragment = ReengagementDialogFragment(),
            bundle: Bundle = Bundle()
        ): ReengagementDialogFragment {

            bundle.putBoolean(KEY_THEME, lightTheme)
            // The mode is stored by ordinal (Started = 0, Ended = 1), so reordering the enum
            // entries changes which mode a saved bundle restores.
            bundle.putInt(KEY_MODE, mode.ordinal)
            bundle.putString(KEY_ENDDATE, trialEndDate)
            bundle.putInt(KEY_DAYSCOUNT, daysCount)
            dialogFragment.arguments = bundle
            // Back presses and outside touches will not dismiss the dialog, so it closes only
            // through code.
            dialogFragment.isCancelable = false
            return dialogFragment
        }
    }

    @Inject lateinit var reengagementViewModel: ReengagementViewModel
    @Inject lateinit var iapResults: StateFlow<IAPSkus>
    @Inject lateinit var store: Store
    private lateinit var mode: ReengagementView.Mode
    var lightTheme: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setFillWidthUpToMax(true)

        // Without arguments this throws IllegalArgumentException, because every read below depends
        // on newInstance having run.
        val args = requireNotNull(arguments) {
            "${this::class.java.simpleName} must be instantiated using its newInstance() method."
        }

        lightTheme = args.getBoolean(KEY_THEME)
        // A missing key reads as 0 and yields Started; an ordinal outside the enum throws
        // ArrayIndexOutOfBoundsException.
        mode = ReengagementView.Mode.values()[args.getInt(KEY_MODE)]
        // A null end date is passed on as an empty string.
        reengagementViewModel.setEndDate(args.getString(KEY_ENDDATE) ?: "")
        reengagementViewModel.setDaysCount(args.getInt(KEY_DAYSCOUNT))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Relies on mode having been set in onCreate; reading this lateinit field earlier would
        // throw.
        return ReengagementView(requireContext(), mode, lightTheme)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Give the dialog window the shared dialog background.
        dialog?.window?.setBackgroundDrawable(
            view.context.getDrawable(R.drawable.dialog_fragment_background)
        )

        // The collection runs in the view lifecycle scope, so it is cancelled when the view is
        // destroyed. Because StateFlow delivers its current value first, prices are set right
        // away.
        viewLifecycleOwner.lifecycleScope.launch {
            iapResults.collect { skus ->
                reengagementViewModel.setSubscriptionPrices(skus, resources)
            }
        }
    }

    /**
     * Caps the dialog width at 600 passed through dpToPx.
     */
    override fun maxWidth() = 600.dpToPx()
}
