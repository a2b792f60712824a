/*
 * Shows the store as a dialog whose entire content is a StoreOverlayView built in code.
 * newInstance packs the theme, the page preference and the transaction source into the arguments,
 * and onCreate reads them back. onCreateView builds the overlay and, while the fragment is
 * resumed, answers its events by dismissing the dialog or opening a coupon dialog. onViewCreated
 * sets the window background and reports the store opening to the view model.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.R
import com.dalvavel.concepts.controls.StoreOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.store.dialog.CouponDialog
import com.dalvavel.concepts.store.model.NewStoreViewModel
import com.dalvavel.concepts.store.model.StorePage
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.model.UIEvent
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class NewStoreDialogFragment : BaseDialogFragment(7) {

    companion object {
        private const val KEY_THEME = "theme"
        private const val KEY_SHOW_ONEOFFS = "showOneOffs"
        private const val KEY_SOURCE = "source"

        /**
         * The source is stored by ordinal, so reordering TransactionSource entries changes which
         * source saved arguments decode to. Non-cancelable means closing goes through the
         * overlay's Closed event rather than back or outside taps.
         */
        fun newInstance(
            source: TransactionSource,
            showOneOffsFirst: Boolean,
            lightTheme: Boolean,
            dialogFragment: NewStoreDialogFragment = NewStoreDialogFragment(),
            bundle: Bundle = Bundle()
        ): NewStoreDialogFragment {
            bundle.putBoolean(KEY_THEME, lightTheme)
            bundle.putBoolean(KEY_SHOW_ONEOFFS, showOneOffsFirst)
            bundle.putInt(KEY_SOURCE, source.ordinal)
            dialogFragment.arguments = bundle
            dialogFragment.isCancelable = false
            return dialogFragment
        }
    }

    @Inject
    lateinit var fragmentsViewModel: FragmentsViewModel
    @Inject lateinit var conceptsLinks: ConceptsLinks
    @Inject lateinit var viewModel: NewStoreViewModel
    @Inject lateinit var userSupport: UserSupport
    @Inject
    lateinit var upgrades: Upgrades

    private var lightTheme: Boolean = false
    private var showOneOffsFirst: Boolean = false
    private lateinit var transactionSource: TransactionSource

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        fillWidthUpToMax = true
        // Arguments are required, so creating the fragment without newInstance fails here with an
        // IllegalArgumentException.
        val arguments = arguments
            ?: throw IllegalArgumentException(
                "${javaClass.simpleName} must be instantiated using its newInstance() method."
            )
        lightTheme = arguments.getBoolean(KEY_THEME)
        showOneOffsFirst = arguments.getBoolean(KEY_SHOW_ONEOFFS)
        // A missing key falls back to ordinal 0, the first entry; an out-of-range ordinal makes
        // the list lookup throw.
        transactionSource = TransactionSource.entries.get(arguments.getInt(KEY_SOURCE, 0))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        val storeOverlayView = StoreOverlayView(
            context,
            viewModel,
            lightTheme,
            upgrades.freeTrialTypeFlow().map { freeTrialTypeFlow -> freeTrialTypeFlow.duration() }
        )
        onResumed {
            storeOverlayView.events.collect {
                when (it) {
                    StoreOverlayView.Event.Closed -> dismissNow()
                    StoreOverlayView.Event.ShowCouponCode -> showCouponDialog()
                }
                // Every event is handed back after its handler runs, including after dismissNow.
                storeOverlayView.eventConsumed(it)
            }
        }
        return storeOverlayView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.window?.setBackgroundDrawable(
            view.context.getDrawable(R.drawable.dialog_fragment_background)
        )
        // With showOneOffsFirst the Essentials page is requested; otherwise null is passed as the
        // page.
        viewModel.uiEvent(UIEvent.StoreOpened(
            transactionSource,
            if (showOneOffsFirst) StorePage.Essentials else null
        ))
    }

    /**
     * Shown on the activity's fragment manager, not this dialog's child manager; a submitted code
     * goes straight to viewModel.submitCouponCode.
     */
    fun showCouponDialog() {
        val dialog = CouponDialog.newInstance("")
        dialog.listener = { viewModel.submitCouponCode(it) }
        dialog.show(requireActivity().supportFragmentManager, "")
    }

    /**
     * 600 dp converted to pixels for the current screen density.
     */
    override fun maxWidth(): Int {
        return dpToPx(600)
    }
}
