/*
 * Moves the header bar between the root layout and an XR panel as XR mode changes. When enabled,
 * the bar leaves the root and becomes a top-centre status-bar panel. When disabled, the panels are
 * cleared and the bar goes back into the root. In both cases the header bar is told the new mode
 * afterwards.
 */
package com.dalvavel.concepts

import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.features.xr.XRFeature
import com.dalvavel.concepts.view.extensions.topToTopOfParent
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class XrModeCollector(private val activity: MainActivity) : FlowCollector<Boolean> {
    override suspend fun emit(enabled: Boolean) {
        when (enabled) {
            true -> {
                activity.binding.root.removeView(activity.headerBar)
                activity.xrFeature.createPanelEntity(
                    XRFeature.PanelContent.StatusBar, activity.headerBar, XRFeature.Position.TopCenter
                )
            }

            false -> {
                // If the header bar is already a child of the root, reinsertion is skipped, so a
                // false emission with no XR panel open changes nothing.
                if (activity.headerBar.parent != activity.binding.root) {
                    activity.xrFeature.clearPanelEntities()
                    Timber.d("adding headerbar")
                    // Inserting at the loading overlay's index puts the header bar just before the
                    // overlay, so the overlay is drawn above it; the bar spans the full width,
                    // wraps its height, and is then pinned to the parent's top.
                    activity.binding.root.addView(
                        activity.headerBar,
                        activity.binding.root.indexOfChild(activity.binding.loadingOverlay),
                        ConstraintLayout.LayoutParams(
                            ConstraintLayout.LayoutParams.MATCH_PARENT,
                            ConstraintLayout.LayoutParams.WRAP_CONTENT
                        )
                    )
                    activity.binding.root.topToTopOfParent(activity.headerBar)
                }
            }
        }
        activity.headerBar.xrMode(enabled)
    }
}
