/*
 * Contract between the selection presenter and its view: the view reports what the user does
 * and what the canvas reports as UIEvent values, and the presenter answers with Action values
 * that show or hide the picker and selection menus, the cursors, the image credit and the layer
 * drop targets. SelectionModel keeps the state the presenter needs between events.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.core.InteractionMode
import com.dalvavel.concepts.core.ToolIdentifier
import com.dalvavel.concepts.core.Vector
import com.dalvavel.concepts.core.ui.Attribution
import com.dalvavel.concepts.core.ui.CanvasPickerElementState
import com.dalvavel.concepts.core.ui.CanvasSelectionMenuElementState
import com.dalvavel.concepts.core.ui.CanvasToolPopUpElementState
import com.dalvavel.concepts.core.ui.SelectionMenuAction
import com.dalvavel.concepts.core.ui.ToolPopUpOption
import com.dalvavel.concepts.core.ui.ToolPopUpScalingMode
import java.util.EnumSet

/**
 * Groups the presenter and view contracts together with the event and action types they exchange.
 */
interface Selection {

    /**
     * attachView supplies the view that receives Actions, and detachView ends that link. Events
     * arrive only through uiEvent.
     */
    interface Presenter {
        fun attachView(view: View)
        fun detachView()
        fun uiEvent(event: UIEvent)
    }

    interface View {
        fun action(action: Action)
    }

    /**
     * Because the class is sealed, a when over UIEvent can be exhaustive without an else branch.
     * Events without data are singletons, and events with data are data classes that compare by
     * value.
     */
    sealed class UIEvent {
        data class InteractionModeChanged(val interactionMode: InteractionMode) : UIEvent()
        object DrawingReady : UIEvent()
        data class ToolPopUpStateChanged(val toolPopUpState: CanvasToolPopUpElementState?) : UIEvent()
        object ColorPickerBrushTapped : UIEvent()
        data class PickerMenuTapped(val option: ToolPopUpOption) : UIEvent()
        /**
         * Data-class equality compares acceptFunction by reference. So two drops at the same
         * position with different lambdas are not equal.
         */
        data class SelectionDropped(val dragPosition: Vector, val acceptFunction: () -> Unit) : UIEvent()
        /**
         * The state is nullable, so a handler must cover the null case as well as a state.
         */
        data class SelectionMenuStateChanged(val selectionMenuState: CanvasSelectionMenuElementState?) : UIEvent()
        data class DragPositionChanged(val dragPosition: Vector) : UIEvent()
        data class PickerStateChanged(val pickerState: CanvasPickerElementState?) : UIEvent()
        object AttachSelectionTapped : UIEvent()
        object CopySelectionTapped : UIEvent()
        object TextSelectionTapped : UIEvent()
        object ImageInfoTapped : UIEvent()
        data class ImageInfoLinkTapped(val link: String) : UIEvent()
        data class GroupSelectionTapped(val makeGroup: Boolean) : UIEvent()
        object DeleteSelectionTapped : UIEvent()
        data class LockSelectionTapped(val newState: Boolean) : UIEvent()
        object FlipHorzSelectionTapped : UIEvent()
        object FlipVertSelectionTapped : UIEvent()
        data class TransparentSelectionTapped(val newState: Boolean) : UIEvent()
        object PagesTapped : UIEvent()
        object SearchTapped : UIEvent()
        object ColorWheelOpened : UIEvent()
        object ColorWheelClosed : UIEvent()
    }

    /**
     * The commands the presenter sends through View.action. Most show actions carry positions or
     * flags, and most hide actions are parameterless singletons.
     */
    sealed class Action {
        data class ShowColorPickerMenu(val ignoreAlpha: Boolean, val showBackButton: Boolean) : Action()
        /**
         * These three filter flags are nullable, unlike those in the lasso and item picker
         * actions, so this action can leave a flag absent rather than false.
         */
        data class ShowGenericPickerMenu(
            val showFiltersButton: Boolean,
            val includeLockedItems: Boolean?,
            val includeAllLayers: Boolean?,
            val includeEraserStrokes: Boolean?,
            val showBackButton: Boolean
        ) : Action()
        data class ShowLassoPickerMenu(
            val partialComplete: Boolean,
            val includeLockedLayers: Boolean,
            val includeAllLayers: Boolean,
            val showBackButton: Boolean
        ) : Action()
        data class ShowItemPickerMenu(
            val includeLockedLayers: Boolean,
            val includeAllLayers: Boolean,
            val showBackButton: Boolean
        ) : Action()
        data class ShowSelectionTransformMenu(
            val rotateOn: Boolean,
            val scaleMode: ToolPopUpScalingMode,
            val showSetScale: Boolean,
            val showFilters: Boolean
        ) : Action()
        /**
         * Every property has a default, so ShowImageAttributeData() means no attribution at 0, 0.
         */
        data class ShowImageAttributeData(
            val attributionData: Attribution? = null,
            val x: Int = 0,
            val y: Int = 0
        ) : Action()
        data class ShowSelectionCursor(
            val pointX: Int,
            val pointY: Int,
            val showTarget: Boolean,
            val isAdd: Boolean,
            val isLocked: Boolean
        ) : Action()
        object HideSelectionCursor : Action()
        data class ShowLassoCursor(val pointX: Int, val pointY: Int) : Action()
        object HideLassoCursor : Action()
        /**
         * The colours are plain Ints, and each of the three target fields can be null on its own.
         */
        data class ShowColorPickerCursor(
            val pointX: Int,
            val pointY: Int,
            val referenceColor: Int,
            val pickerColor: Int,
            val targetColor: Int?,
            val targetSize: String?,
            val targetTool: ToolIdentifier?
        ) : Action()
        object HideColorPickerCursor : Action()
        /**
         * EnumSet is mutable, so this action's equality and hash follow any later change to the
         * set it holds.
         */
        data class ShowSelectionActionMenu(
            val x: Int,
            val y: Int,
            val actions: EnumSet<SelectionMenuAction>
        ) : Action()
        object HideSelectionActionMenu : Action()
        object HideActiveSelectionMenu : Action()
        object HidePickerMenu : Action()
        /**
         * Layer drop targets are addressed by layer index, cleared by ClearLayerDropTarget and
         * toggled for a new layer by ShowNewLayerDropTarget.
         */
        data class ShowLayerDropTarget(val layerIndex: Int) : Action()
        object ClearLayerDropTarget : Action()
        data class ShowNewLayerDropTarget(val isDropTarget: Boolean) : Action()
        /**
         * Unlike the other hide actions, this one carries a Boolean, so it is a data class rather
         * than a singleton.
         */
        data class HideSelectionMenu(val hide: Boolean) : Action()
    }
}
