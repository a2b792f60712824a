/*
 * Hosts a floating actions menu in a full-size frame that can sit at the bottom centre or at the
 * top left. Once shown, the menu watches the clipboard so its paste option follows what is on it,
 * and it stops watching when hidden. A touch down anywhere in this view dismisses the menu. The
 * menu slides in or out in a direction that depends on its position, and the position setters must
 * run before showing so the direction is right.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.view.extensions.slideVerticalIn
import com.dalvavel.concepts.view.extensions.slideVerticalOut
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@AndroidEntryPoint
class ModalActionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ControlsSection,
    ClipboardAdapter.ClipboardChangedListener,
    Hilt_ModalActionsView(context, attrs, defStyleAttr) {
    /**
     * Includes the header bar height, so the top-left menu sits below the header.
     */
    private val vertMargin: Int
    private val horzMargin: Int
    private val itemHeight: Int =
        context.resources.getDimensionPixelSize(com.dalvavel.concepts.gallery.R.dimen.gallery_actions_item_height)
    private val fabHeight = context.resources.getDimensionPixelSize(com.google.android.material.R.dimen.design_fab_size_normal)
    private val fabMargin = context.resources.getDimensionPixelSize(R.dimen.gallery_fab_margin)
    private val actionsView: ActionsView
    private var anchorView: View? = null
    /**
     * Set by the position setters. A true value makes the slide animations move upward rather than
     * downward.
     */
    private var atTop = false
    private var actioned = false

    @Inject
    lateinit var clipboardAdapter: ClipboardAdapter

    /**
     * The inner ActionsView's actions, exposed so callers don't reach into the child.
     */
    val actions: Flow<ActionsView.Action>

    init {
        horzMargin = resources.getDimensionPixelSize(R.dimen.actions_horz_margin)
        val headerHeight =
            resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.header_bar_height)
        vertMargin = resources.getDimensionPixelSize(R.dimen.actions_vert_margin) + headerHeight
        actionsView = ActionsView(context)
        actions = actionsView.actions
        addView(
            actionsView,
            LayoutParams(resources.getDimensionPixelSize(R.dimen.gallery_actions_width), LayoutParams.WRAP_CONTENT)
        )
        // The menu starts hidden, so the clipboard listener is not registered until it is first
        // shown.
        actionsView.animatedVisibility = false
        actionsView.visibilityChangedListener = object : ActionsView.VisibilityChangedListener {
            override fun visibilityChanged(shown: Boolean) {
                if (shown) {
                    // Registers only while the menu is shown and refreshes at once, because
                    // changes made while it was hidden were not heard.
                    clipboardAdapter.clipboardChangedListener = this@ModalActionsView
                    updatePasteButton()
                } else {
                    clipboardAdapter.clipboardChangedListener = null
                }
            }
        }
    }

    /**
     * Passes the paste action's id when the clipboard has no MIME types, and an empty list when it
     * has content.
     */
    private fun updatePasteButton() {
        val mimeTypes = clipboardAdapter.mimeTypesOnClipboard()
        actionsView.updateOptions(
            if (mimeTypes.isEmpty()) listOf(com.dalvavel.concepts.gallery.R.id.actionPasteFromClipboard)
            else emptyList()
        )
    }

    fun consumeEvent(action: ActionsView.Action) {
        actionsView.consumeEvent(action)
    }

    fun notVisible(): Boolean {
        return visibility != VISIBLE
    }

    /**
     * Called when the clipboard changes contents.
     */
    override fun onClipboardChanged() {
        updatePasteButton()
    }

    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            actionsView.dismiss()

            // A touch that lands on the anchor view is consumed
            anchorView?.apply {
                val loc = Rect()
                getGlobalVisibleRect(loc)
                // Compares raw screen coordinates with the anchor's on-screen rectangle. Touches
                // outside the anchor return false and pass through.
                return loc.contains(ev.rawX.toInt(), ev.rawY.toInt())
            }
        }
        return false
    }

    override fun otherControlInteractionStarted() {
        actionsView.otherControlInteractionStarted()
    }

    fun setAnchorView(view: View) {
        anchorView = view
    }

    fun setAtBottomCentre() {
        atTop = false
        actioned = false
        (actionsView.layoutParams as LayoutParams).apply {
            gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
            rightMargin = fabMargin
            leftMargin = fabMargin
            // Leaves room for the FAB and two margins. For example, with a FAB of 56 px and a
            // margin of 16 px, the bottom margin is 16 * 2 + 56 = 88 px.
            bottomMargin = fabMargin * 2 + fabHeight
            topMargin = 0
        }
        // Needed because the params were changed in place.
        actionsView.requestLayout()
    }

    fun setAtTopLeft() {
        atTop = true
        actioned = false
        (actionsView.layoutParams as LayoutParams).apply {
            gravity = Gravity.TOP or Gravity.START
            rightMargin = horzMargin
            leftMargin = horzMargin
            topMargin = vertMargin
            bottomMargin = 0
        }
        actionsView.requestLayout()
    }

    override fun setVisibility(visibility: Int) {
        // Repeated calls with the same value do nothing, so no animation runs twice.
        if (visibility != this.visibility) {
            if (visibility == VISIBLE) {
                // The view is made visible before sliding in, so the animation can be seen.
                super.setVisibility(visibility)
                // A negative offset slides the menu in from above when it sits at the top.
                slideVerticalIn(if (atTop) -itemHeight else itemHeight)
            } else {
                val amount = if (atTop) -itemHeight else itemHeight
                // Hiding is delayed until the slide-out ends, so the view stays visible while it
                // animates.
                slideVerticalOut(amount) {
                    super.setVisibility(visibility)
                }
            }
        }
    }

    fun setEntryOptions(entries: List<ActionsView.Entry>) {
        actionsView.setEntries(entries)
    }

    fun setThemeColors(colors: TintColors) {
        actionsView.setThemeColors(colors)
    }
}
