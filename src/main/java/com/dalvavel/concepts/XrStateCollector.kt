/*
 * Moves the canvas UI between the normal view tree and XR spatial entities as the active flag
 * changes. Overlays are detached and reattached around the move. Afterwards, the canvas, objects
 * and interstitial view models and the status-bar setting all receive the same flag.
 */
package com.dalvavel.concepts

import android.view.ViewGroup
import android.widget.FrameLayout
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.MainScope

class XrStateCollector(
  private val fragment: CanvasFragment
) : FlowCollector<Boolean> {

  override suspend fun emit(xrInterfaceActive: Boolean) {
    if (xrInterfaceActive) {

      // The new scope is stored on the fragment before spatial entities are created in it; the
      // inactive branch cancels it through cancelXRScope.
      val xrScope = MainScope()
      fragment.xrScope = xrScope

      val container = fragment.binding.root
      // The parent is cast to FrameLayout, so any other parent type throws ClassCastException. It
      // is kept in fragment.parentView so the root can be restored later.
      val parentView = container.parent as FrameLayout
      parentView.removeView(container) // remove the main view; we'll be rendering it into a new spatial entity

      fragment.overlaysContainer.detachOverlays()
      fragment.createSpacialEntities(container, xrScope)

      fragment.parentView = parentView
    } else {

      fragment.cancelXRScope()
      fragment.xrFeature.clearPanelEntities()

      // Detaches the root from any current parent first, because adding a view that already has a
      // parent throws IllegalStateException.
      if (fragment.parentView != null && fragment.binding.root.parent != null) {
        (fragment.binding.root.parent as FrameLayout).removeView(fragment.binding.root)
      }

      fragment.parentView?.addView(
        fragment.binding.root,
        FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT
        )
      )
      // Clearing the stored parent makes a repeated inactive emission skip the reattach.
      fragment.parentView = null

      fragment.overlaysContainer.attachOverlays()
    }
    // These updates run in both branches, so every listed view model always sees the current flag.
    fragment.canvasViewModel.xrInterfaceActive(xrInterfaceActive)
    fragment.objectsViewModel.xrInterfaceActive(xrInterfaceActive)
    fragment.interstitialViewModel.xrInterfaceActive(xrInterfaceActive)
    fragment.overlaysContainer.noStatusBar = xrInterfaceActive
  }
}
