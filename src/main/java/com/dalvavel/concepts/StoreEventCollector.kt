/*
 * Handles store overlay events for the canvas fragment. Closing drops the XR store panel and
 * clears the fragment's store view reference. The coupon event opens a dialog whose entry goes to
 * the store view model. The payment agreement event shows that agreement. Each handled event is
 * then acknowledged to the store view.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.controls.StoreOverlayView
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.store.dialog.CouponDialog
import com.dalvavel.concepts.support.showPaymentAgreement
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class StoreEventCollector(
  private val fragment: CanvasFragment,
  private val storeView: StoreOverlayView
) : FlowCollector<StoreOverlayView.Event> {
  public override suspend fun emit(value: StoreOverlayView.Event) {
    Timber.d("event: " + value)
    if (value == StoreOverlayView.Event.Closed) {
      fragment.xrFeature.closePanelEntity(XRFeature.PanelContent.Store)
      fragment.storeView = null
    } else if (value == StoreOverlayView.Event.ShowCouponCode) {
      val dialog: CouponDialog = CouponDialog.Companion.newInstance("")
      dialog.listener = { s -> fragment.storeViewModel.submitCouponCode(s) }
      dialog.show(fragment.requireActivity().supportFragmentManager, "")
    } else if (value == StoreOverlayView.Event.ShowChinaPaymentAgreement) {
      fragment.requireActivity().showPaymentAgreement(R.style.AppTheme)
    } else {
      throw NoWhenBranchMatchedException()
    }
    // This is reached only for the three handled events, because any other value throws first.
    storeView.eventConsumed(value)
  }
}
