/*
 * Bridges a selection presenter and the Android views that show selection tools. The presenter
 * sends Selection.Action values into action(), which turns each one into visibility, position or
 * content changes on the picker menu, the selection action menu, the three cursors, the image
 * attribution panel, the layers list and the new-layer button. Taps on the two menus come back
 * through listener callbacks and go to the presenter unchanged as Selection.UIEvent values. Action
 * coordinates arrive in dp and are converted with dpToPx before use. The only state kept here is
 * hintX/hintY, which showSelectionActionMenu writes and showImageAttributeData reads, so the
 * attribution panel lines up under the menu only when the menu was shown first.
 */
package com.dalvavel.concepts.presenter

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.dalvavel.concepts.brushes.BrushPackMetaDataKt.builtInToolId
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.controls.selection.ColorPickerView
import com.dalvavel.concepts.controls.selection.ItemPickerView
import com.dalvavel.concepts.controls.selection.LassoPickerView
import com.dalvavel.concepts.controls.selection.PickerMenuView
import com.dalvavel.concepts.controls.selection.SelectionMenuView
import com.dalvavel.concepts.core.CanvasResourcesController
import com.dalvavel.concepts.core.ui.ToolPopUpOption
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.images.PexelsCredits
import com.dalvavel.concepts.importsupport.R
import com.dalvavel.concepts.layers.LayersAdapter
import com.dalvavel.concepts.layers.view.NewLayerButton
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.leftMarginBounded
import com.dalvavel.concepts.view.extensions.rect
import com.dalvavel.concepts.view.extensions.topMarginBounded
import com.dalvavel.concepts.view.extensions.visible
import timber.log.Timber
import java.util.Locale

/**
 * Acts as both the Selection.View the presenter drives and the listener for both menus, so it sits
 * in the middle of the presenter-to-view and view-to-presenter paths; all popups start invisible
 * once construction finishes.
 */
class SelectionView(
    context: Context,

    private val pickerMenu: PickerMenuView,
    private val selectionMenu: SelectionMenuView,
    private val imageInfoView: PexelsCredits,

    private var containerView: ViewGroup,
    private var headerBarBottom: Int,
    private val dragHandle: View,

    private val itemPickerView: ItemPickerView,
    private val lassoPickerView: LassoPickerView,
    private val colorPickerCursor: ColorPickerView,

    private val layersAdapter: LayersAdapter,
    private val newLayerButton: NewLayerButton,
    private val toolIcons: ToolIcons,

    private val presenter: Selection.Presenter,

    controller: CanvasResourcesController
) : Selection.View, PickerMenuView.Listener, SelectionMenuView.Listener {

    /**
     * Elevation in pixels, applied only to the selection menu so it draws above sibling views.
     */
    private val popupElevation = context.resources.getDimension(R.dimen.popup_elevation)
    /**
     * Pixel margins that setSelectionMenuPosition hands to the bounding extensions to keep the
     * menu inside the container.
     */
    private val selectionMenuEdgeMarginTop: Int = context.resources.getDimensionPixelSize(com.dalvavel.concepts.controls.R.dimen.selection_menu_edge_margin_top)
    private val selectionMenuEdgeMarginSide: Int = context.resources.getDimensionPixelSize(com.dalvavel.concepts.controls.R.dimen.selection_menu_edge_margin)
    /**
     * Pixel gap between the anchor point and the bottom of the selection menu, so the menu sits
     * above the touch point.
     */
    private val selectionMenuOffsetY = 40.dpToPx()

    /**
     * Pixel x of the last selection menu's anchor; showImageAttributeData centres the attribution
     * panel on it.
     */
    private var hintX = 0
    /**
     * Pixel y just below the last selection menu (top margin plus height plus 10 dp), where the
     * attribution panel's top edge goes.
     */
    private var hintY = 0

    /**
     * Views are made INVISIBLE, not GONE, so they still take part in layout and keep a width;
     * showImageAttributeData reads imageInfoView.width while centring.
     */
    init {
        pickerMenu.listener = this
        selectionMenu.setListener(this)
        selectionMenu.setResources(controller)
        selectionMenu.elevation = (popupElevation)
        selectionMenu.visibility = (View.INVISIBLE)
        pickerMenu.visibility = (View.INVISIBLE)
        itemPickerView.visibility = (View.INVISIBLE)
        lassoPickerView.visibility = (View.INVISIBLE)
        colorPickerCursor.visibility = (View.INVISIBLE)
        imageInfoView.visibility = (View.INVISIBLE)
        colorPickerCursor.setBrushClickListener {
            presenter.uiEvent(Selection.UIEvent.ColorPickerBrushTapped)
        }
    }

    /**
     * Maps each action to one helper; apart from the menu placement path, the helpers do not
     * depend on one another.
     */
    override fun action(action: Selection.Action) {
        when(action) {
            is Selection.Action.ShowColorPickerMenu -> showColorPickerMenu(action)
            is Selection.Action.ShowGenericPickerMenu -> showGenericPickerMenu(action)
            is Selection.Action.ShowLassoPickerMenu -> showLassoPickerMenu(action)
            is Selection.Action.ShowItemPickerMenu -> showItemPickerMenu(action)
            is Selection.Action.ShowSelectionTransformMenu -> showSelectionTransformMenu(action)
            is Selection.Action.ShowImageAttributeData -> showImageAttributeData(action)
            is Selection.Action.ShowSelectionCursor -> showSelectionCursor(action)
            is Selection.Action.HideSelectionCursor -> hideSelectionCursor()
            is Selection.Action.ShowLassoCursor -> showLassoCursor(action.pointX, action.pointY)
            is Selection.Action.HideLassoCursor -> hideLassoCursor()
            is Selection.Action.ShowColorPickerCursor -> showColorPickerCursor(action)
            is Selection.Action.HideColorPickerCursor -> hideColorPickerCursor()
            is Selection.Action.ShowSelectionActionMenu -> showSelectionActionMenu(action)
            is Selection.Action.HideSelectionActionMenu -> hideSelectionActionMenu()
            is Selection.Action.HideActiveSelectionMenu -> hideActiveSelectionMenu()
            is Selection.Action.HidePickerMenu -> hidePickerMenu()
            is Selection.Action.ShowLayerDropTarget -> showLayerDropTarget(action)
            is Selection.Action.ClearLayerDropTarget -> clearLayerDropTarget()
            is Selection.Action.ShowNewLayerDropTarget -> showNewLayerDropTarget(action)
            is Selection.Action.HideSelectionMenu -> hideSelectionMenu(action)
        }
    }

    private fun clearLayerDropTarget() {
        // Passes -1, which matches no layer index, to the same adapter call that
        // showLayerDropTarget uses.
        layersAdapter.highlightLayerForDropTarget(-1)
    }

    private fun hideActiveSelectionMenu() {
        pickerMenu.hideActiveSelectionMenu()
    }

    private fun hideColorPickerCursor() {
        colorPickerCursor.visibility = (View.INVISIBLE)
    }

    private fun hideLassoCursor() {
        lassoPickerView.visibility = (View.INVISIBLE)
    }

    private fun hidePickerMenu() {
        pickerMenu.visibility = (View.INVISIBLE)
    }

    private fun hideSelectionActionMenu() {
        selectionMenu.visibility = (View.INVISIBLE)
        imageInfoView.visibility = (View.INVISIBLE)
    }

    private fun hideSelectionCursor() {
        itemPickerView.visibility = (View.INVISIBLE)
    }

    private fun hideSelectionMenu(menu: Selection.Action.HideSelectionMenu) {
        selectionMenu.hidden(menu.hide)
    }

    /**
     * x and y are the anchor in dp. The menu is measured with a loose AT_MOST bound so its natural
     * size is known before layout, including right after setActions changed its content. Example
     * at density 2 with x=200, y=300, a 300x100 px menu and an 80 px offset: left = 400 - 150 =
     * 250, top = 600 - 80 - 100 = 420, before bounding.
     */
    private fun setSelectionMenuPosition(x: Int, y: Int) {
        val layoutParams = selectionMenu.layoutParams as FrameLayout.LayoutParams
        selectionMenu.measure(
            View.MeasureSpec.makeMeasureSpec(32768, View.MeasureSpec.AT_MOST),
            View.MeasureSpec.makeMeasureSpec(32768, View.MeasureSpec.AT_MOST)
        )
        val selectionMenuLeft = x.dpToPx() - selectionMenu.measuredWidth / 2
        val selectionMenuTop = y.dpToPx() - selectionMenuOffsetY - selectionMenu.measuredHeight
        val selectionMenuRect = Rect(
            selectionMenuLeft,
            selectionMenuTop,
            selectionMenuLeft + selectionMenu.measuredWidth,
            selectionMenuTop + selectionMenu.measuredHeight
        )

        val containerRect = containerView.rect()
        // The top edge moves down by headerBarBottom so the allowed area excludes the header bar.
        val containerRectAdjusted = Rect(containerRect.left, containerRect.top + headerBarBottom, containerRect.right, containerRect.bottom)
        val adjustedX = selectionMenuRect.leftMarginBounded(containerRectAdjusted, selectionMenuEdgeMarginSide)
        val adjustedY = selectionMenuRect.topMarginBounded(containerRectAdjusted, selectionMenuEdgeMarginTop)
        layoutParams.leftMargin = adjustedX
        layoutParams.topMargin = adjustedY
        val handleLayoutParams = dragHandle.layoutParams as FrameLayout.LayoutParams
        // The drag handle gets x and y as margins, after the same dpToPx step the menu uses.
        handleLayoutParams.leftMargin = x.dpToPx()
        handleLayoutParams.topMargin = y.dpToPx()
        // Margins written into the existing params only take effect after this layout pass.
        selectionMenu.requestLayout()
    }

    private fun showColorPickerCursor(cursor: Selection.Action.ShowColorPickerCursor) {
        colorPickerCursor.visibility = (View.VISIBLE)
        colorPickerCursor.setCurrentColor (cursor.referenceColor)
        colorPickerCursor.setProposedColor (cursor.pickerColor)
        colorPickerCursor.setPosition (cursor.pointX.dpToPx(), cursor.pointY.dpToPx())
        // Uppercasing with Locale.ROOT keeps the id the same on every device locale; when there is
        // no brush identifier, the built-in id for the tool type is used, and if both are missing
        // the icon stays null.
        val id = cursor.targetTool?.brushIdentifier?.toString()?.uppercase(Locale.ROOT)
            ?: cursor.targetTool?.type?.let { builtInToolId(it) }
        val icon = if (id != null) toolIcons[BrushId(id)] else null
        // An absent size becomes an empty string and an absent colour becomes red.
        colorPickerCursor.setTargetBrush (
            icon,
            cursor.targetSize ?: "",
            cursor.targetColor ?: Color.RED
        )
    }

    private fun showColorPickerMenu(menu: Selection.Action.ShowColorPickerMenu) {
        // Any running animation is cancelled and alpha reset to 1, so an earlier animation cannot
        // leave the menu faded or finish after it was shown; the other picker-menu helpers follow
        // the same steps.
        pickerMenu.animate ().cancel ()
        pickerMenu.visibility = (View.VISIBLE)
        pickerMenu.alpha = (1f)
        pickerMenu.showColorPickerMenu(
            showModeButton = true,
            ignoreAlpha = menu.ignoreAlpha,
            showBack = menu.showBackButton
        )
    }

    private fun showGenericPickerMenu(menu: Selection.Action.ShowGenericPickerMenu) {
        pickerMenu.animate ().cancel ()
        pickerMenu.visibility = (View.VISIBLE)
        pickerMenu.alpha = (1f)
        pickerMenu.showGenericPickerMenu(
            showFilters = menu.showFiltersButton,
            includeLocked = menu.includeLockedItems,
            allLayers = menu.includeAllLayers,
            includeErasers = menu.includeEraserStrokes,
            showBack = menu.showBackButton
        )
    }

    /**
     * Visibility follows whether attribution data exists; with null data the panel is hidden and
     * its layout left as it was. With data, it is placed relative to the last selection menu
     * through hintX/hintY. Example: hintX=400 and a 200 px wide panel give a left margin of 300.
     */
    private fun showImageAttributeData(data: Selection.Action.ShowImageAttributeData) {
        imageInfoView.visible (data.attributionData != null)
        val details = data.attributionData
        if (details != null) {
            val layoutParams = imageInfoView.layoutParams as FrameLayout.LayoutParams
            // width is the size from the last layout, so new details that change the width only
            // affect centring on a later call.
            val leftMargin = hintX - imageInfoView.width / 2
            // TOP or START gravity makes the margins measure from the container's top-left corner.
            layoutParams.gravity = Gravity.TOP or Gravity.START
            layoutParams.setMargins(leftMargin, hintY, layoutParams.rightMargin, layoutParams.bottomMargin)
            imageInfoView.setDetails(details) {
                val uri = details.sourceLink
                // A tap on a panel without a source link is ignored.
                if (uri != null) {
                    presenter.uiEvent(Selection.UIEvent.ImageInfoLinkTapped(uri))
                }
            }
            imageInfoView.requestLayout()
        }
    }

    private fun showItemPickerMenu(menu: Selection.Action.ShowItemPickerMenu) {
        pickerMenu.animate().cancel()
        pickerMenu.visibility = View.VISIBLE
        pickerMenu.alpha = 1f
        pickerMenu.showItemPickerMenu(
            includeLocked = menu.includeLockedLayers,
            allLayers = menu.includeAllLayers,
            showBack = menu.showBackButton
        )
    }

    private fun showLassoCursor(pointX: Int, pointY: Int) {
        lassoPickerView.visibility = View.VISIBLE
        lassoPickerView.setPosition (pointX.dpToPx(), pointY.dpToPx())
    }

    private fun showLassoPickerMenu(menu: Selection.Action.ShowLassoPickerMenu) {
        pickerMenu.animate().cancel()
        pickerMenu.visibility = View.VISIBLE
        pickerMenu.alpha = 1f
        // Arguments are positional, so their order must match showLassoMenu's parameter order.
        pickerMenu.showLassoMenu(
            menu.partialComplete,
            menu.includeLockedLayers,
            menu.includeAllLayers,
            menu.showBackButton
        )
    }

    private fun showLayerDropTarget(target: Selection.Action.ShowLayerDropTarget) {
        Timber.d("Drop target index ${target.layerIndex}")
        layersAdapter.highlightLayerForDropTarget (target.layerIndex)
    }

    private fun showNewLayerDropTarget(target: Selection.Action.ShowNewLayerDropTarget) {
        newLayerButton.showAsDropTarget (target.isDropTarget)
    }

    /**
     * Actions are set before positioning so the measure inside setSelectionMenuPosition sees the
     * new content. The menu is positioned even when it has no actions and is then hidden.
     */
    private fun showSelectionActionMenu(menu: Selection.Action.ShowSelectionActionMenu) {
        hintX = menu.x.dpToPx()
        selectionMenu.setActions(menu.actions)
        setSelectionMenuPosition(menu. x, menu.y)
        val layoutParams = selectionMenu.layoutParams as ViewGroup.MarginLayoutParams
        // Reads the top margin after bounding, and height from the last layout rather than the
        // fresh measure.
        hintY = layoutParams.topMargin + selectionMenu.height + 10.dpToPx()
        selectionMenu.hidden (menu.actions.isEmpty())
    }

    private fun showSelectionCursor(cursor: Selection.Action.ShowSelectionCursor) {
        itemPickerView.visibility = View.VISIBLE
        itemPickerView.setBorder (cursor.showTarget)
        itemPickerView.setIsAdd (cursor.isAdd)
        itemPickerView.setIsLocked (cursor.isLocked)
        itemPickerView.setPosition (cursor.pointX.dpToPx(), cursor.pointY.dpToPx())
    }

    private fun showSelectionTransformMenu(menu: Selection.Action.ShowSelectionTransformMenu) {
        // Unlike the other picker-menu helpers, this one neither cancels an animation nor resets
        // alpha.
        pickerMenu.visibility = View.VISIBLE
        pickerMenu.showSelectionActive(
            rotationOn = menu.rotateOn,
            mode = menu.scaleMode,
            showFilters = menu.showFilters,
            showSetScale = menu.showSetScale
        )
    }

    /**
     * This and the following callbacks only forward a matching UIEvent and change no view state
     * here.
     */
    override fun attachSelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.AttachSelectionTapped)
    }

    override fun copySelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.CopySelectionTapped)
    }

    override fun deleteSelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.DeleteSelectionTapped)
    }

    override fun flipHorzSelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.FlipHorzSelectionTapped)
    }

    override fun flipVertSelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.FlipVertSelectionTapped)
    }

    override fun groupSelectionTapped(grouped: Boolean) {
        presenter.uiEvent (Selection.UIEvent.GroupSelectionTapped(grouped))
    }

    override fun imageInfoTapped() {
        presenter.uiEvent (Selection.UIEvent.ImageInfoTapped)
    }

    override fun lockSelectionTapped(locked: Boolean) {
        presenter.uiEvent (Selection.UIEvent.LockSelectionTapped(locked))
    }

    override fun pagesTapped() {
        presenter.uiEvent (Selection.UIEvent.PagesTapped)
    }

    override fun pickerMenuTapped(option: ToolPopUpOption) {
        presenter.uiEvent (Selection.UIEvent.PickerMenuTapped(option))
    }

    override fun searchTapped() {
        presenter.uiEvent (Selection.UIEvent.SearchTapped)
    }

    override fun textSelectionTapped() {
        presenter.uiEvent (Selection.UIEvent.TextSelectionTapped)
    }

    override fun transparentSelectionTapped(enabled: Boolean) {
        presenter.uiEvent (Selection.UIEvent.TransparentSelectionTapped(enabled))
    }

    /**
     * Not part of Selection.View; it tints only the item and lasso cursors, and the colour picker
     * cursor keeps its own colours.
     */
    fun setThemeColors(highlightColor: Int) {
        itemPickerView.setBorderColor(highlightColor)
        lassoPickerView.setColor (highlightColor)
    }
}
