/*
 * Holds the UI state of the drawing tool controls: the open colour wheel, the selected brush
 * option, wheel angles, undo/redo availability, tool mode, and where the tool wheel or tool bar
 * sits. Setters write into MutableStateFlows. Colour-wheel changes are also pushed as one-off
 * Events on colorWheelFlow, and observers hand them back through consumeEvent. lastColorPalette
 * remembers the palette between openings, and selectingBackgroundColor decides which event closing
 * the wheel sends.
 */
package com.dalvavel.concepts.toolwheel

import android.graphics.Point
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.LayoutData.ColorPalette
import com.dalvavel.concepts.common.LayoutData.Corner
import com.dalvavel.concepts.common.LayoutData.ToolMode
import com.dalvavel.concepts.common.LayoutData.ToolsVisibilityMode
import com.dalvavel.concepts.common.Margin
import com.dalvavel.concepts.common.controller.ControlsSection
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map

class ToolControlsState : ControlsSection {

  sealed class Event() {
    data class ColorWheelActivated(val palette: LayoutData.ColorPalette) : Event()
    data object ColorWheelClosed : Event()
    data object ReopenSettings : Event()
  }

  /**
   * Null means no colour wheel is open; isColorWheelOpen and isCopicColorWheelOpen read it.
   */
  private val activePalette = MutableStateFlow<ColorPalette?>(null)
  var selectingBackgroundColor: Boolean = false
    private set

  val selectedBrushOption: MutableStateFlow<BrushOption> =
    MutableStateFlow(BrushOption.None)

  private val colorWheelEvents = MutableEventFlow<Event>()
  fun consumeEvent(event: Event) = colorWheelEvents.consumed(event)

  val colorWheelAngle = MutableStateFlow(0f)
  val toolWheelAngle = MutableStateFlow(0f)

  private val cornerFlow = MutableStateFlow<Corner?>(null)
  private var lastColorPalette: ColorPalette? = ColorPalette.COPIC

  private var freeformToolWheelPositionSetOnce = false
  private val _freeformToolWheelPositionFlow = MutableStateFlow(Margin(0, 0))
  private val _toolWheelNearestCorner = MutableStateFlow<Corner?>(null)
  private val _toolBarNearestCorner = MutableStateFlow<Corner?>(null)
  private val _toolMode = MutableStateFlow<ToolMode?>(null)

  val toolModeFlow: StateFlow<ToolMode?> = _toolMode.asStateFlow()

  // Nearest corner of whichever tool (wheel or bar) is currently active
  val activeToolNearestCorner: Flow<Corner> = combine(
    _toolMode.filterNotNull(),
    _toolWheelNearestCorner,
    _toolBarNearestCorner,
    ::Triple
  ).map { (toolMode, toolWheelNearestCorner, toolBarNearestCorner) ->
    when (toolMode) {
      // Nothing is emitted until setToolMode is first called, because filterNotNull drops the
      // initial null mode. A null corner for the active tool is dropped, and repeats are
      // suppressed, so switching from wheel to bar emits only when the two corners differ.
      ToolMode.ToolWheel -> toolWheelNearestCorner
      ToolMode.ToolBar -> toolBarNearestCorner
    }
  }.filterNotNull().distinctUntilChanged()

  var canUndo = false
    private set
  var canRedo = false
    private set

  val freeformToolWheelPosition: Margin
    get() = _freeformToolWheelPositionFlow.value

  val corner: Corner?
    get() = cornerFlow.value

  val colorWheelFlow = colorWheelEvents.flow

  val toolMode: ToolMode?
    get() = _toolMode.value

  /**
   * Falls back to COPIC when openColorWheel was last called with null.
   */
  val currentColorWheel: ColorPalette
    get() = lastColorPalette ?: ColorPalette.COPIC

  /**
   * Minimal while the wheel is cornered, Normal otherwise.
   */
  val controlsMode
    get() = if (corner == null) ToolsVisibilityMode.Normal else ToolsVisibilityMode.Minimal

  val isCopicColorWheelOpen get() = activePalette.value == ColorPalette.COPIC

  val isColorWheelOpen get() = activePalette.value != null

  fun brushOptionsOpen() =
    selectedBrushOption.value != BrushOption.None

  fun closeColorWheel() {
    // Does nothing when no wheel is open, so repeated calls send no duplicate events.
    if (activePalette.value != null) {
      activePalette.value = null
      // When the wheel was opened to pick a background colour, closing it sends ReopenSettings
      // instead of ColorWheelClosed and clears the flag for the next opening.
      if (selectingBackgroundColor) {
        selectingBackgroundColor = false
        colorWheelEvents.add(Event.ReopenSettings)
      } else {
        colorWheelEvents.add(Event.ColorWheelClosed)
      }
    }
  }

  fun choosingBackgroundColor() {
    selectingBackgroundColor = true
  }

  /**
   * With no argument it reopens the previous palette; passing null stores null as the last palette
   * and reports ColorWheelClosed.
   */
  fun openColorWheel(lastColorPalette: ColorPalette? = this.lastColorPalette) {
    this.lastColorPalette = lastColorPalette
    activePalette.value = lastColorPalette
    colorWheelEvents.add(
      if (lastColorPalette != null) {
        Event.ColorWheelActivated(lastColorPalette)
      } else {
        Event.ColorWheelClosed
      }
    )
  }

  /**
   * Any interaction with another control closes the brush options panel.
   */
  override fun otherControlInteractionStarted() {
    selectedBrushOption.value = BrushOption.None
  }

  fun setCornered(corner: Corner?) {
    cornerFlow.value = corner
  }

  fun setDefaultColorPalette(colorPalette: ColorPalette?) {
    // A null argument keeps the current palette. The error fires only when none is kept, for
    // example after openColorWheel(null) followed by setDefaultColorPalette(null).
    lastColorPalette = colorPalette ?: lastColorPalette
    if (lastColorPalette == null) {
      error("Don't set the default color palette to None")
    }
  }

  fun setToolMode(mode: ToolMode) {
    _toolMode.value = mode
  }

  fun setUndoRedoState(canUndo: Boolean, canRedo: Boolean) {
    this.canUndo = canUndo
    this.canRedo = canRedo
  }

  fun toolWheelCornered() = corner != null

  fun updateToolBarPosition(corner: Corner) {
    _toolBarNearestCorner.value = corner
  }

  fun updateToolWheelPosition(newWheelPosition: Point, corner: Corner) {
    // The freeform position is stored while the wheel is not cornered, and on the very first call
    // regardless, so it always holds a real position; the nearest corner updates on every call.
    if (!toolWheelCornered() || !freeformToolWheelPositionSetOnce) {
      freeformToolWheelPositionSetOnce = true
      _freeformToolWheelPositionFlow.value = Margin(newWheelPosition.x, newWheelPosition.y)
    }
    _toolWheelNearestCorner.value = corner
  }
}
