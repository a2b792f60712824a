/*
 * Lays out the gallery's side panel and main pane and moves between panel states. A
 * SidePanelVisibility value sets the panel's width and background, and whether the main pane's
 * start edge sits under the panel or beside it. The panel is animated open or closed only when its
 * visibility actually changes. Both child views are looked up after inflation, so showSidePanel
 * must not be called before onFinishInflate.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.view.extensions.animateTransitionCustom
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.GalleryViewModel

class MainPaneContainer @JvmOverloads public constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private lateinit var sidePanel: View
    private lateinit var mainPane: View

    override fun onFinishInflate() {
        super.onFinishInflate()
        sidePanel = findViewById<View>(R.id.sidePanel)
        mainPane = findViewById<View>(R.id.galleryPager)
    }

    /**
     * Show or hide the side panel. This resizes the side panel (width), sets its background and constrains
     * the [mainPane] to either the parent or the side panel. [onClosed] runs after an animated close.
     */
    fun showSidePanel(visibility: GalleryViewModel.SidePanelVisibility, onClosed: () -> Unit) {
        // The duration by which animation occurs
        val duration = 300L
        // Get the width we want
        val sidePanelWidth = visibility.sidePanelMaxWidth
        // Get how we want it to look
        val showSidePanel = visibility.sidePanelOpen
        // Update the physical size of the sidePanel
        val lp = sidePanel.layoutParams
        // The params object is changed in place and is not assigned back. The new width is picked
        // up with the layout pass that the main pane's params update below triggers.
        lp.width = sidePanelWidth
        // Change the background color, whether it is overlapping or not.
        // If it is overlapping, we show the non-transparent color. If not,
        // we show it transparent
        sidePanel.setBackgroundResource(
            if (visibility.showOverlapping) com.dalvavel.concepts.common.R.color.gallery_background
            else android.R.color.transparent
        )

        // Manage the `mainPane` position. If the open side panel is
        // overlapping, the main pane starts at the start of the parent
        val mainPaneLp = mainPane.layoutParams as LayoutParams
        if (visibility.showOverlapping && showSidePanel) {
            // Overlapping: the main pane's start edge stays at the
            // start of the parent.
            mainPaneLp.startToStart = LayoutParams.PARENT_ID
            // Clearing the other start constraint matters: leaving both set would pin the start
            // edge to two anchors at once.
            mainPaneLp.startToEnd = LayoutParams.UNSET
        } else {
            // When it's hidden, or when it's showing but non-overlapping,
            // the main pane's start edge has to be adjacent to the end
            // of the side panel.
            mainPaneLp.startToEnd = sidePanel.id
            // Mirrors the overlapping branch: only one of startToEnd and startToStart stays set.
            mainPaneLp.startToStart = LayoutParams.UNSET
        }
        // Constraints are refreshed on every call, even when the panel's visibility doesn't
        // change.
        mainPane.layoutParams = mainPaneLp

        // Show the side panel
        if (sidePanel.isVisible != showSidePanel) {
            // The transition is started before the visibility flip below, so the flip happens
            // inside it.
            if (visibility.animateSidePanelChange) {
                // onClosed is passed only when animating a close. It is not called when the change
                // is not animated or when the panel's visibility already matches.
                animateTransitionCustom(duration, 0, onComplete = if (!showSidePanel) onClosed else null)
            }
            sidePanel.visible(showSidePanel)
        }
    }
}
