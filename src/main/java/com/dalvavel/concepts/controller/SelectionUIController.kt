/*
 * Bridges the canvas engine and the selection UI. It builds the picker, menu, cursor, credit and
 * drag-handle views up front, then wraps them in a SelectionView once drawingReady supplies the
 * layout containers. Canvas callbacks are turned into Selection.UIEvent values for
 * SelectionPresenter, and theme colours are pushed into the views. Views are held in nullable
 * fields behind non-null getters, so clearViewReferences can release them. Any getter used after
 * that throws.
 */
package com.dalvavel.concepts.controller

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.ObjectsOverlayView
import com.dalvavel.concepts.controls.selection.ColorPickerView
import com.dalvavel.concepts.controls.selection.ItemPickerView
import com.dalvavel.concepts.controls.selection.LassoPickerView
import com.dalvavel.concepts.controls.selection.PickerMenuView
import com.dalvavel.concepts.controls.selection.SelectionMenuView
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElementState
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElement
import com.dalvavel.concepts.dragndrop.DragDropShadow
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.images.PexelsCredits
import com.dalvavel.concepts.layers.LayersAdapter
import com.dalvavel.concepts.layers.view.LayersView
import com.dalvavel.concepts.presenter.Selection
import com.dalvavel.concepts.presenter.SelectionModel
import com.dalvavel.concepts.presenter.SelectionPresenter
import com.dalvavel.concepts.presenter.SelectionView
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.openLink
import com.dalvavel.concepts.view.tintContent
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.setFloatingBackground
import timber.log.Timber

/**
 * Context and icons are nullable parameters, but the view fields below read them through non-null
 * getters during construction, so both must be non-null when the object is created.
 */
class SelectionUIController(
        context: Context?,
        icons: ToolIcons?,
        private val canvasController: CanvasController,
        private val canvasElements: CanvasElements,
        onLockToggled: () -> Unit,
        onToolSelected: (toolshowing: Boolean) -> Unit,
        private val selectionPresenter: SelectionPresenter = SelectionPresenter(
                SelectionModel(),
                canvasController,
                canvasElements,
                onLockToggled,
                onToolSelected,
                // Opens links requested by the selection UI, if a context is available
                { link: String -> context?.openLink(link) }
        )
) : CanvasToolPopUpElement.Listener {

    // Backing field that clearViewReferences nulls; the getter below asserts non-null, so reading
    // context after clearing throws a NullPointerException.
    private var _context: Context? = context
    val context: Context
        get() = _context!!

    // Text colour derived from the control background in setControlBackground; stays 0 until that
    // runs, and drawingReady applies whatever value is current to the new SelectionView.
    private var foregroundColor = 0
    private var _toolIcons: ToolIcons? = icons
    val toolIcons: ToolIcons
        get() = _toolIcons!!
    // Each view below is created as soon as the controller is constructed, in declaration order,
    // using the context getter.
    private var _pickerMenu: PickerMenuView? = PickerMenuView(this.context)
    val pickerMenu: PickerMenuView
        get() = _pickerMenu!!
    private var _selectionMenu: SelectionMenuView? = SelectionMenuView(this.context)
    val selectionMenu: SelectionMenuView
        get() = _selectionMenu!!
    private var _itemPickerCursor: ItemPickerView? = ItemPickerView(this.context)
    val itemPickerCursor: ItemPickerView
        get() = _itemPickerCursor!!
    private var _lassoPickerCursor: LassoPickerView? = LassoPickerView(this.context)
    val lassoPickerCursor: LassoPickerView
        get() = _lassoPickerCursor!!
    private var _colorPickerCursor: ColorPickerView? = ColorPickerView(this.context)
    val colorPickerCursor: ColorPickerView
        get() = _colorPickerCursor!!

    private var _imageCreditView: PexelsCredits? = PexelsCredits(this.context)
    val imageCreditView: PexelsCredits
        get() = _imageCreditView!!

    private var _dragDropHandleView: ImageView? = ImageView(this.context).apply {
        scaleType = ImageView.ScaleType.CENTER_CROP
        hidden(true)
    }
    val dragDropHandleView: ImageView
        get() = _dragDropHandleView!!

    // Relies on dragDropHandleView being declared above: Kotlin initializes properties in order,
    // so moving this line earlier would read a field that is still null and throw.
    private var _dragShadowBuilder: DragDropShadow? = DragDropShadow(this.context.resources, dragDropHandleView, 1f)
    val dragShadowBuilder: DragDropShadow
        get() = _dragShadowBuilder!!

    // Only set by drawingReady; null before the drawing is ready and after clearViewReferences,
    // which is why setControlBackground uses a safe call on it.
    private var _selectionView: SelectionView? = null

    // Detaches the presenter first, so it stops calling into the view, then drops the references
    // held here; after this the non-null getters of the cleared fields throw.
    fun clearViewReferences() {
        selectionPresenter.detachView()
        _context = null
        _dragShadowBuilder = null
        _toolIcons = null
        _pickerMenu = null
        _itemPickerCursor = null
        _lassoPickerCursor = null
        _colorPickerCursor = null
        _selectionMenu = null
        _dragDropHandleView = null
        _imageCreditView = null
        _selectionView = null
    }

    // Maps the open/close flag to one of two distinct presenter events.
    fun colorWheelOpened(opening: Boolean) {
        if (opening) {
            selectionPresenter.uiEvent(Selection.UIEvent.ColorWheelOpened)
        } else {
            selectionPresenter.uiEvent(Selection.UIEvent.ColorWheelClosed)
        }
    }

    // Must run after construction and before the views are torn down, since it reads every view
    // getter.
    fun drawingReady(frameFocusView: ViewGroup, concealDuration: Int, layersView: LayersView,
                     layerListAdapter: LayersAdapter, overlaysView: ObjectsOverlayView?) {
        Timber.d("drawingReady")
        // The views are handed over as they are, and the colour held in foregroundColor is applied
        // at once, so a theme set earlier is not lost.
        _selectionView = SelectionView(
                context,
                pickerMenu,
                selectionMenu,
                imageCreditView,
                frameFocusView,
                concealDuration,
                dragDropHandleView,
                itemPickerCursor,
                lassoPickerCursor,
                colorPickerCursor,
                layerListAdapter,
                layersView.newLayer,
                toolIcons,
                selectionPresenter,
                canvasController.resourcesController
        ).apply { setThemeColors(foregroundColor) }
        // The view is attached before DrawingReady is sent, so the presenter has a view to act on
        // when it handles that event.
        selectionPresenter.attachView(_selectionView!!)
        selectionPresenter.uiEvent(Selection.UIEvent.DrawingReady)
        // listOfNotNull leaves out a null overlaysView, so the layers view alone is a drop target
        // when there is no overlay.
        selectionPresenter.setDropTargeters(listOfNotNull(overlaysView, layersView))
    }

    fun onDragPositionChanged() {
        // The position is read from the input controller when the callback fires rather than
        // passed in.
        val dragPoint = canvasController.inputController.dragPosition
        selectionPresenter.uiEvent(Selection.UIEvent.DragPositionChanged(dragPoint))
    }

    fun onInteractionModeChanged(interactionModeType: InteractionMode) {
        selectionPresenter.uiEvent(Selection.UIEvent.InteractionModeChanged(interactionModeType))
    }

    fun onPickerStateChanged() {
        // Like onStateChanged, this pulls the current state from canvasElements and forwards a
        // snapshot to the presenter.
        val pickerState = canvasElements.pickerElement().state()
        Timber.d("onPickerStateChanged: $pickerState")
        selectionPresenter.uiEvent(Selection.UIEvent.PickerStateChanged(pickerState))
    }

    fun onSelectionDropped(dragPoint: Vector, concealUI: () -> Unit) {
        Timber.d("onSelectionDropped $dragPoint")
        selectionPresenter.uiEvent(Selection.UIEvent.SelectionDropped(dragPoint, concealUI))
    }

    fun onSelectionMenuStateChanged(selectionMenuState: CanvasSelectionMenuElementState?) {
        selectionPresenter.uiEvent(Selection.UIEvent.SelectionMenuStateChanged(selectionMenuState))
    }

    // CanvasToolPopUpElement.Listener callback; the pop-up's new state is read from
    // canvasElements, not received as an argument.
    override fun onStateChanged() {
        val popupState = canvasElements.toolPopUpElement().state()
        Timber.d("onStateChanged: $popupState")
        selectionPresenter.uiEvent(Selection.UIEvent.ToolPopUpStateChanged(popupState))
    }

    // Every themed view gets its colours here, and foregroundColor is kept for a SelectionView
    // that drawingReady may create later.
    fun setControlBackground(colors: TintColors) {
        pickerMenu.setThemeColors(colors)
        // Text colour is chosen from the light variant of the background, then reused for the
        // selection menu, the colour picker brush and the selection view.
        foregroundColor = context.conceptsText(colors.backgroundColor.lightColor())
        selectionMenu.setFloatingBackground(colors.backgroundColor)
        selectionMenu.tintContent(foregroundColor)
        imageCreditView.setThemeColors(colors)
        colorPickerCursor.updateBrushBackground(foregroundColor, colors)
        _selectionView?.setThemeColors(foregroundColor)
    }
}
