/*
 * Shows the store as a dialog that can't be cancelled. newInstance packs the theme, the one-offs
 * flag and the transaction source into the fragment's arguments, and onCreate reads them back.
 * onCreateView builds a StoreOverlayView from the injected view model, the theme and a flow of
 * free-trial durations. onViewCreated reports StoreOpened, then collects the overlay's events and
 * answers each one by dismissing, opening the coupon dialog or showing the payment agreement.
 * Arguments must be set before onCreate, because transactionSource is lateinit and is read in
 * onViewCreated.
 */
package com.dalvavel.concepts.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.controls.StoreOverlayView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.store.dialog.CouponDialog
import com.dalvavel.concepts.store.model.StorePage
import com.dalvavel.concepts.store.model.StoreViewModel
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.model.UIEvent
import com.dalvavel.concepts.support.ConceptsLinks
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.support.showPaymentAgreement
import com.dalvavel.concepts.utility.onResumed
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.map
import unnamed.Checks

@AndroidEntryPoint
class StoreDialogFragment : Hilt_StoreDialogFragment() {

	@Inject lateinit var conceptsLinks: ConceptsLinks
	@Inject lateinit var fragmentsViewModel: FragmentsViewModel
	@Inject lateinit var upgrades: Upgrades
	@Inject lateinit var userSupport: UserSupport
	@Inject
	lateinit var viewModel: StoreViewModel

	private lateinit var storeOverlayView: StoreOverlayView
	private var lightTheme = false
	private var showOneOffsFirst = false
	private lateinit var transactionSource: TransactionSource

	override fun maxWidth(): Int = dpToPx(600)

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		fillWidthUpToMax = true
		val args = arguments
		if (args != null) {
			lightTheme = args.getBoolean(KEY_THEME)
			showOneOffsFirst = args.getBoolean(KEY_SHOW_ONEOFFS)
			// The source is stored as its ordinal. A missing key reads as 0, the first entry, and
			// an ordinal outside entries throws.
			transactionSource = TransactionSource.entries[args.getInt(KEY_SOURCE, 0)]
		} else {
			Checks.fail("StoreDialogFragment must be instantiated using its newInstance() method.")
		}
	}

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		val context = requireContext()
		storeOverlayView = StoreOverlayView(
			context = context,
			storeViewModel = this.viewModel,
			lightTheme = this.lightTheme,
			freeTrialTypeFlow = upgrades.freeTrialTypeFlow().map { it.duration() }
		)
		return storeOverlayView
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialog?.window?.setBackgroundDrawable(
			view.context.getDrawable(com.dalvavel.concepts.common.R.drawable.dialog_fragment_background)
		)

		// Only the one-offs flag chooses a page; otherwise null is sent with StoreOpened.
		val startingPage = if (showOneOffsFirst) {
			StorePage.Essentials
		} else {
			null
		}

		viewModel.uiEvent(UIEvent.StoreOpened(transactionSource, startingPage))

		onResumed(viewLifecycleOwner) {
			storeOverlayView.events.collect { event ->
				when (event) {
					StoreOverlayView.Event.Closed -> dismiss()
					StoreOverlayView.Event.ShowCouponCode -> showCouponDialog()
					StoreOverlayView.Event.ShowChinaPaymentAgreement -> {
						requireActivity().showPaymentAgreement(com.dalvavel.concepts.R.style.AppTheme)
					}
				}
				// Every event is marked consumed after it is handled, whatever its type.
				storeOverlayView.eventConsumed(event)
			}
		}
	}

	internal fun showCouponDialog() {
		val couponDialog = CouponDialog.newInstance("")
		// Any code entered in the coupon dialog goes straight to the view model.
		couponDialog.listener = {
			viewModel.submitCouponCode(it)
		}
		couponDialog.show(requireActivity().supportFragmentManager, "")
	}

	companion object {
		private const val KEY_THEME = "theme"
		private const val KEY_SHOW_ONEOFFS = "showOneOffs"
		private const val KEY_SOURCE = "source"

		/**
		 * The instance and args parameters default to new objects, and a caller may pass its own;
		 * the three keys overwrite any values already in args.
		 */
		fun newInstance(
			transactionSource: TransactionSource,
			showOneOffs: Boolean,
			lightTheme: Boolean,
			instance: StoreDialogFragment = StoreDialogFragment(),
			args: Bundle = Bundle(),
		): StoreDialogFragment {
			args.putBoolean(KEY_THEME, lightTheme)
			args.putBoolean(KEY_SHOW_ONEOFFS, showOneOffs)
			args.putInt(KEY_SOURCE, transactionSource.ordinal)
			instance.arguments = args
			// Back presses and outside taps can't close the dialog, so here only the overlay's
			// Closed event dismisses it.
			instance.isCancelable = false
			return instance
		}
	}
}
