/*
 * Builds a settings panel view for canvas, stylus, gesture, artboard and unit options, and pushes
 * each change the user makes into an attached CanvasController. The constructor inflates the
 * layout, builds the option rows that need no controller and installs listeners, but leaves the
 * view disabled. setSettings then attaches the controller once, fills every widget from a Settings
 * snapshot, builds the rows that need the controller, and sets isEnabled only at its very end, so
 * the checkbox listeners ignore the isChecked writes made while loading. Option tiles carry their
 * enum value as the view tag, and one onClick dispatches on the type of that tag. Artboard width,
 * height and unit edits all flow through sendNewCustomArtboardSize, which writes to the controller
 * and then redraws the fields through setArtboardSize.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.TapAndHoldDurationFormatter
import com.dalvavel.concepts.analytics.BugsnagStateRecorder
import com.dalvavel.concepts.artboards.ArtboardIds
import com.dalvavel.concepts.artboards.createArtboardsPresets
import com.dalvavel.concepts.artboards.createUnitsPresets
import com.dalvavel.concepts.common.CanvasBackground
import com.dalvavel.concepts.common.drawable.CircleDrawable
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.ArtboardDimensions
import com.dalvavel.concepts.core.ArtboardPreset
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.FingerAction
import com.dalvavel.concepts.core.FloatRange
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.core.LongPressBehavior
import com.dalvavel.concepts.core.Measurement
import com.dalvavel.concepts.core.MeasurementSource
import com.dalvavel.concepts.core.MeasurementUnit
import com.dalvavel.concepts.dialog.MainDialog
import com.dalvavel.concepts.extensions.asProgress
import com.dalvavel.concepts.extensions.asValue
import com.dalvavel.concepts.input.HandHover
import com.dalvavel.concepts.model.Settings
import com.dalvavel.concepts.model.toEngine
import com.dalvavel.concepts.settings.MultiFingerTapAction
import com.dalvavel.concepts.settings.ShortcutView
import com.dalvavel.concepts.toolwheel.ToolMode
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.FragmentsViewModel
import kotlinx.android.synthetic.main.dialog_settings_content.view.*
import timber.log.Timber
import kotlin.math.roundToInt

/**
 * Serves as its own click, hover and spinner-selection listener, so every tile and the unit
 * spinner report back to the same methods below.
 */
class DialogSettings
constructor(
    context: Context,
    attributeSet: AttributeSet) : FrameLayout(context, attributeSet), View.OnClickListener, View.OnHoverListener, AdapterView.OnItemSelectedListener {

    // Must be assigned before a non-custom background tile is clicked, because onClick publishes
    // that selection on its canvas event bus.
    lateinit var viewModel: FragmentsViewModel

    // Each hover event from the registered views is passed straight to this object, and its result
    // becomes onHover's return value.
    private val handHover = HandHover(context)

    // Stays null until setSettings runs, and setSettings also uses it as a guard so the panel is
    // only loaded once; null-safe calls on it do nothing before then.
    private var canvasController: CanvasController? = null

    // Holds the tap-and-hold range in seconds. It is a placeholder until setTapAndHoldDuration
    // replaces it with the min..max range from Settings; slider percentages are converted into
    // this range.
    private var tapAndHoldDurationRange = 0f..1f
    private val tapAndHoldFormatter = TapAndHoldDurationFormatter(context)

    // Called when the CustomColor tile is tapped; in that case onClick applies no background
    // itself and leaves it to this callback.
    var backgroundColorSelector: (() -> Unit)? = null
    // Set by setBackground and read when the background choice is published together with
    // backgroundTint.
    lateinit var backgroundType: CanvasBackground
    var backgroundTint: Int = 0
    // Holds the pressure range as fractions, with handle 0 as min and handle 1 as max; setSettings
    // must set it before the pressure slider can move.
    private lateinit var sliderRange: FloatRange
    // Lets onLayout scroll the option rows to their selected tile only once, on the first layout
    // that changes size.
    private var firstLayout = true

    // Snapshot from setSettings. The tool-mode toggles copy it with only toolMode changed, and
    // this field is never reassigned after the copy.
    private var uiSettings: MainDialog.UISettings? = null
    private var uiSettingsUpdated: ((uiSettings: MainDialog.UISettings) -> Unit)? = null

    // Invoked after any change to the unit source, the custom unit or the artboard dimensions, so
    // that callers can refresh values that show units.
    private var unitsUpdated: (() -> Unit)? = null

    init {
        inflate(context, R.layout.dialog_settings_content, this)
        // Stays disabled until setSettings finishes; every checkbox listener tests isEnabled, so
        // the writes made while loading reach no controller.
        isEnabled = false

        // Converts the slider percentage into seconds within tapAndHoldDurationRange. Both handle
        // and label follow the drag, and the controller is only updated when the drag ends, which
        // is when inProgress is false.
        tapAndHoldSlider.setChangeListener(object : SliderView.ChangeListener {
            override fun onPercentChanged(handleIndex: Int, percentage: Float, inProgress: Boolean) {
                val durationSecs = percentage.asValue(tapAndHoldDurationRange)
                updateTapAndHoldViews(percentage, durationSecs)
                if (!inProgress) canvasController?.input?.setLongPressDelay(durationSecs)
            }

            override fun onSliderStart(handleIndex: Int) {}
        })

        pressureResponseSlider.setChangeListener(object : SliderView.ChangeListener {
            override fun onPercentChanged(handleIndex: Int, percentage: Float, inProgress: Boolean) {
                // Replaces only the end that was dragged. Example: with 0.1..0.9, moving handle 1
                // to 0.7 gives 0.1..0.7, and the label shows "10 - 70 %".
                sliderRange =
                        if (handleIndex == 0) sliderRange.copy(min = percentage)
                        else sliderRange.copy(max = percentage)
                setPressureResponse(sliderRange.min, sliderRange.max)
                // Sends the new range only on release, so a drag does not flood the input engine.
                if (!inProgress) canvasController?.input?.setPressureRange(sliderRange)
            }

            override fun onSliderStart(handleIndex: Int) {}
        })

        // These three views get the hover effect here; the option tiles get it when they are
        // created.
        artboardSwapDimensionsButton.setOnHoverListener(this)
        pressureResponseSlider.setOnHoverListener(this)
        tapAndHoldSlider.setOnHoverListener(this)

        // enableAffectedViews runs even while disabled, so the snap checkbox follows the zoom
        // checkbox while settings load, but the controller only changes on a user toggle.
        enableCanvasZoom.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) canvasController?.transform?.setZoomEnabled(isChecked)
        }

        enableCanvasRotation.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) canvasController?.transform?.setRotationEnabled(isChecked)
        }

        enableCanvasZoomSnap.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) canvasController?.transform?.setZoomSnapEnabled(isChecked)
        }

        enableCanvasRotationSnap.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) canvasController?.transform?.setRotationSnapEnabled(isChecked)
        }

        // Tilt has no dependent views, so only the controller call is made here.
        enableStylusTilt.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) canvasController?.input?.setTiltEnabled(isChecked)
        }

        enableStylusPressure.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) canvasController?.input?.setPressureEnabled(isChecked)
        }

        // A checked box maps to LastUsed and an unchecked box maps to DoNothing; no other
        // LongPressBehavior can be chosen from this panel.
        enableStylusTapAndHold.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) {
                canvasController?.input?.setLongPressBehavior(if (isChecked) LongPressBehavior.LastUsed else LongPressBehavior.DoNothing)
            }
        }

        enableArtboardDrag.setOnCheckedChangeListener { _, isChecked ->
            enableAffectedViews()
            if (isEnabled) canvasController?.input?.setArtboardDragEnabled(isChecked)
        }

        // Low-latency mode goes to the renderer, not the input engine, unlike the stylus toggles
        // around it.
        enableLowLatency.setOnCheckedChangeListener { _, isChecked ->
            if (isEnabled) { canvasController?.renderer?.setLowLatencyModeEnabled(isChecked) }
        }

        // Tool wheel and tool bar behave as an exclusive pair. Unchecking the bar re-enters the
        // bar's listener, which sets the wheel to the value it already has, and that stops the
        // chain, so one tap reports the same toolMode through uiSettingsUpdated twice.
        enableToolWheel.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) {
                return@setOnCheckedChangeListener
            }

            // Keeps the other option the opposite of this one, so exactly one tool mode stays
            // checked.
            enableToolBar.isChecked = !isChecked

            uiSettings?.let { uiSettingsUpdated?.invoke(it.copy(toolMode = if (isChecked) ToolMode.ToolWheel else ToolMode.ToolBar)) }
        }

        // Mirror of the tool-wheel listener, with the mapping from isChecked to ToolMode reversed.
        enableToolBar.setOnCheckedChangeListener { _, isChecked ->
            if (!isEnabled) {
                return@setOnCheckedChangeListener
            }

            enableToolWheel.isChecked = !isChecked

            uiSettings?.let { uiSettingsUpdated?.invoke(it.copy(toolMode = if (isChecked) ToolMode.ToolBar else ToolMode.ToolWheel)) }
        }


        // Clearing focus first fires the field focus listeners, which commit any typed width or
        // height before the orientation flips, so an edit in progress is not lost.
        artboardSwapDimensionsButton.setOnClickListener(object : OnClickListener {
            override fun onClick(v: View?) {
                Timber.d("Swap artboard dimensions")

                artboardWidthField.clearFocus()
                artboardHeightField.clearFocus()

                // Flips the controller's artboard, then passes its new dimensions to
                // setArtboardSize so the fields show the swapped values.
                canvasController?.artboard?.apply {
                    flipOrientation()
                    setArtboardSize(dimensions)
                }
            }
        })

        // When the Width or Height fields fall out of focus, treat that as an update
        artboardWidthField.setOnFocusChangeListener(object : OnFocusChangeListener {
            // Only losing focus counts as an edit; gaining focus does nothing.
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (v == artboardWidthField && !hasFocus) {
                    sendNewCustomArtboardSize(customArtboardUnit)
                }
            }
        })
        artboardHeightField.setOnFocusChangeListener(object : OnFocusChangeListener {
            override fun onFocusChange(v: View?, hasFocus: Boolean) {
                if (v == artboardHeightField && !hasFocus) {
                    sendNewCustomArtboardSize(customArtboardUnit)
                }
            }
        })

        // Done on the width field moves focus to height, which blurs width and so commits its
        // value through the focus listener.
        artboardWidthField.doneEvent {
            artboardHeightField.requestFocus()
        }
        // Done on the height field only hides the soft keyboard.
        artboardHeightField.doneEvent(ArtboardHeightDoneEvent(context))

        // These rows are built here because they need no controller; backgrounds, shortcuts and
        // the unit adapter wait for setSettings.
        createGridPresets(context)

        createUnits(context)

        createFingerActions(context)
        createMultiFingerTapActions(context, twoFingerTapView)
        createMultiFingerTapActions(context, threeFingerTapView)
    }

    // Called last in setSettings, after the adapter and the first selection are in place, so
    // loading does not go through onItemSelected.
    private fun attachSpinnerListeners() {
        artboardSizeUnitField.onItemSelectedListener = this
    }

    // Creates one tile for each CanvasBackground. CustomColor shows a circle in defaultTint, while
    // the others show a white base with the paper overlay. A value missing from the when still
    // gets a tile and a tag, just unbound.
    private fun createBackgrounds(context: Context, defaultTint: Int) {
        for (background in CanvasBackground.values()) {
            val backgroundView = SettingsOptionView(context).apply {
                when (background) {
                    CanvasBackground.CustomColor -> bind(CircleDrawable(defaultTint), context.getString(R.string.background_custom_color), null)
                    CanvasBackground.Transparent -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_transparent_color), context.getDrawable(R.drawable.background_transparent))
                    CanvasBackground.PlainWhite -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_plain_white), null)
                    CanvasBackground.Crumpled -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_crumpled), context.getDrawable(R.drawable.background_crumpled_round))
                    CanvasBackground.Lightweight -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_lightweight), context.getDrawable(R.drawable.background_lightweight_round))
                    CanvasBackground.Heavyweight -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_heavyweight), context.getDrawable(R.drawable.background_heavyweight_round))
                    CanvasBackground.Rippled -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_rippled), context.getDrawable(R.drawable.background_rippled_round))
                    CanvasBackground.Blueprint -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_blueprint), context.getDrawable(R.drawable.background_blueprint_round))
                    CanvasBackground.BrownPaper -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_brownpaper), context.getDrawable(R.drawable.background_brownpaper_round))
                    CanvasBackground.Darkprint -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.background_darkprint), context.getDrawable(R.drawable.background_darkprint_round))
                    else -> {
                        // no-op
                    }
                }
            }

            // The tag is the key that onClick dispatches on and that setBackground compares to
            // mark the selection.
            backgroundView.tag = background
            backgroundView.setOnClickListener(this)
            backgroundView.setOnHoverListener(this)
            backgroundsView.addView(backgroundView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    // Same tile scheme as the backgrounds: one tile per GridPreset, tagged with its enum value,
    // and each overlay is a grid drawable.
    private fun createGridPresets(context: Context) {
        for (grid in GridPreset.values()) {
            val backgroundView = SettingsOptionView(context).apply {
                when (grid) {
                    GridPreset.None -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_none), null)
                    GridPreset.DotGrid -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_dotgrid), context.getDrawable(R.drawable.grid_dot))
                    GridPreset.LinedGraph_Square -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_square), context.getDrawable(R.drawable.grid_square))
                    GridPreset.LinedGraph_10_100 -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_metric), context.getDrawable(R.drawable.grid_ten))
                    GridPreset.LinedGraph_16_64 -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_imperial), context.getDrawable(R.drawable.grid_sixteen))
                    GridPreset.Isometric -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_isometric), context.getDrawable(R.drawable.grid_iso))
                    GridPreset.Lined_Narrow -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_narrow_ruled), context.getDrawable(R.drawable.grid_linednarrow))
                    GridPreset.Lined_Medium -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_medium_ruled), context.getDrawable(R.drawable.grid_linedmedium))
                    GridPreset.Lined_Wide -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_wide_ruled), context.getDrawable(R.drawable.grid_linedwide))
                    GridPreset.Triangle -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.grid_type_triangle), context.getDrawable(R.drawable.grid_triangle))
                    else -> {
                        // no-op
                    }
                }
            }

            backgroundView.tag = grid
            backgroundView.setOnClickListener(this)
            backgroundView.setOnHoverListener(this)
            gridPresetsView.addView(backgroundView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    // Called twice, once for the two-finger row and once for the three-finger row. These tiles get
    // no hover listener, and onClick tells the rows apart by parent.
    private fun createMultiFingerTapActions(context: Context, parent: LinearLayout) {
        for (action in MultiFingerTapAction.values()) {
            val backgroundView = SettingsOptionView(context).apply {
                when (action) {
                    MultiFingerTapAction.Undo -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.multitap_action_undo), context.getDrawable(R.drawable.ic_settings_undo), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.Redo -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.multitap_action_redo), context.getDrawable(R.drawable.ic_settings_redo), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.DoNothing -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.multitap_action_donothing), context.getDrawable(R.drawable.action_none_tint), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.SelectLastItem -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_selectlast), context.getDrawable(R.drawable.settings_selectlast), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.ShowLayers -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_showlayers), context.getDrawable(R.drawable.action_menu_layers), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.ShowColors -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_showcolors), context.getDrawable(R.drawable.ic_settings_palette), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.ConfigureTools -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_configuretools), context.getDrawable(R.drawable.ic_configure_tools), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.ToggleCanvasRotation -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_toggle_canvasrotation), context.getDrawable(R.drawable.ic_toggle_canvas_rotation), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.ToggleCanvasZoom -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_toggle_canvaszoom), context.getDrawable(R.drawable.ic_toggle_canvas_zoom), ImageView.ScaleType.CENTER_INSIDE)
                    MultiFingerTapAction.SelectAll -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.settings_select_all), context.getDrawable(R.drawable.settings_selectlast), ImageView.ScaleType.CENTER_INSIDE)
                    else -> {
                    }
                }
            }

            backgroundView.tag = action
            backgroundView.setOnClickListener(this)
            parent.addView(backgroundView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    // Creates one tile per MeasurementSource. The ArtboardIds.units lookup runs before the when,
    // so every source needs an entry or this throws, even Locale and SpecificUnit, which pass an
    // empty last argument; updateUnitButtons later sets their titleView text.
    private fun createUnits(context: Context) {
        for (source in MeasurementSource.values()) {
            val backgroundView = SettingsOptionView(context).apply {
                val unitId = ArtboardIds.units[source] ?: throw IllegalStateException("Unhandled MeasurementSource $source in settings panel")
                when (source) {
                    MeasurementSource.Locale -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_device), null, null, "")
                    }
                    MeasurementSource.Pt -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_points), null, null, context.getString(unitId))
                    }
                    MeasurementSource.Pixel -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_pixels), null, null, context.getString(unitId))
                    }
                    MeasurementSource.Imperial -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_imperial), null, null, context.getString(unitId))
                    }
                    MeasurementSource.Metric -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_metric), null, null, context.getString(unitId))
                    }
                    MeasurementSource.Artboard -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_artboard), null, null, context.getString(unitId))
                    }
                    MeasurementSource.SpecificUnit -> {
                        bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.units_specific), null, null, "")
                    }
                    else -> {
                    }
                }
            }

            backgroundView.tag = source
            backgroundView.setOnClickListener(this)
            backgroundView.setOnHoverListener(this)
            unitsView.addView(backgroundView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    private fun createFingerActions(context: Context) {
        // LastTool is filtered out here, so the throwing branch below cannot be reached from this
        // loop.
        for (action in FingerAction.values().filter { it != FingerAction.LastTool }) {
            val backgroundView = SettingsOptionView(context).apply {
                when (action) {
                    FingerAction.Nothing -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_none), context.getDrawable(R.drawable.action_none_tint), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.ActiveTool -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_draw), context.getDrawable(R.drawable.tool_hardpencil_tint), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.Pan -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_pan), context.getDrawable(R.drawable.settings_pan_tint), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.Select -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_select), context.getDrawable(R.drawable.settings_selectlast), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.Slice -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_slice), context.getDrawable(R.drawable.settings_slice_tint), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.Nudge -> bind(context.getDrawable(R.drawable.background_plain_white), context.getString(R.string.finger_action_nudge), context.getDrawable(R.drawable.settings_nudge_tint), ImageView.ScaleType.CENTER_INSIDE)
                    FingerAction.LastTool -> throw IllegalStateException("$action not supported")
                    else -> {
                    }
                }

            }

            backgroundView.tag = action
            backgroundView.setOnClickListener(this)
            backgroundView.setOnHoverListener(this)
            fingerActionsView.addView(backgroundView, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.MATCH_PARENT))
        }
    }

    // Stores the choice and selects only the tile whose tag equals it, so exactly one background
    // tile is shown as selected when the value has a tile.
    private fun setBackground(background: CanvasBackground) {
        backgroundType = background

        backgroundsView.children().forEach {
            it.isSelected = it.tag == background
        }
    }

    // Only marks the tile as selected; onClick sends the grid to the workspace itself.
    private fun setGridPreset(grid: GridPreset) {
        gridPresetsView.children().forEach {
            it.isSelected = it.tag == grid
        }
    }

    private fun setFingerAction(fingerAction: FingerAction) {
        fingerActionsView.children().forEach {
            it.isSelected = it.tag == fingerAction
        }
    }

    // Unlike the other selectors this also pushes the option to the controller, so it needs the
    // controller that setSettings attaches.
    private fun setTwoFingerTapAction(action: MultiFingerTapAction) {
        twoFingerTapView.children().forEach {
            it.isSelected = it.tag == action
        }
        canvasController!!.input.setTwoFingerTapOption(action.gesturesOption)
    }

    private fun setThreeFingerTapAction(action: MultiFingerTapAction) {
        threeFingerTapView.children().forEach {
            it.isSelected = it.tag == action
        }
        canvasController!!.input.setThreeFingerTapOption(action.gesturesOption)
    }

    // Needs the controller for preset names. Only four fixed presets become shortcuts; the full
    // list is reached through the presets button's popup menu.
    private fun createShortcuts(context: Context) {
        artboardPresetsMap = ArtboardPreset.values().associate {
            it to canvasController!!.artboard.getPresetName(it)
        }

        artboardPresetsButton.setOnClickListener(this)

        for (preset in listOf(ArtboardPreset.Infinite, ArtboardPreset.A4, ArtboardPreset.Pixel1024x768, ArtboardPreset.Pixel1920x1080)) {
            val shortcut = View.inflate(context, R.layout.paper_preset_shortcut_view, null) as ShortcutView

            shortcut.bind(preset, canvasController!!.artboard.getPresetName(preset))
            shortcutsList.addView(shortcut, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT))

            // Shortcut clicks reach onClick, which applies a preset when the clicked view's tag is
            // an ArtboardPreset.
            shortcut.setOnClickListener(this)
        }
    }

    private fun createUnitsAdapter(context: Context) {
        // associate keeps the order of MeasurementUnit.values(), so spinner position i is the same
        // as keys.toList()[i]; setArtboardSize and applyArtboardUnitChange depend on this.
        measurementUnitsMap = MeasurementUnit.values().associate {
            it to canvasController!!.measurement.unitToString(it, true)
        }

        Timber.d("loaded units $measurementUnitsMap")

        val spinnerArrayAdapter = ArrayAdapter(context, R.layout.spinner_item, measurementUnitsMap.values.toList())
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

        artboardSizeUnitField.adapter = spinnerArrayAdapter
    }

    // Both maps are filled during setSettings and read after it.
    private lateinit var artboardPresetsMap: Map<ArtboardPreset, String>
    private lateinit var measurementUnitsMap: Map<MeasurementUnit, String>
    // Unit used to parse the width and height fields. It is set from the current dimensions in
    // setArtboardSize or from the spinner in applyArtboardUnitChange.
    private lateinit var customArtboardUnit: MeasurementUnit

    // The presets button opens a popup; every other click is dispatched on the tag type of the
    // clicked view, and then on its parent for the multi-finger rows.
    override fun onClick(v: View?) {
        if (v == artboardPresetsButton) {
            // show popup menu

            PopupMenu(context, v).apply {
                // The menu starts from the inflated resource, and the presets the controller
                // supplies are appended after it; artboardMenuClicks resolves the selected item.
                menuInflater.inflate(R.menu.artboard_popup, menu)

                // Add any extra entries after this call
                createArtboardsPresets(menu, context, canvasController!!)

                setOnMenuItemClickListener(artboardMenuClicks)

                show()
            }

        } else {
            // MultiFingerTapAction tags land in the else branch here and are handled by the parent
            // checks further down.
            when (val tagSafe = v?.tag) {
                is ArtboardPreset -> {
                    Timber.d("Preset selected $tagSafe")

                    applyArtboardPreset(tagSafe)
                }

                is CanvasBackground -> {
                    setBackground(tagSafe)

                    // CustomColor only marks the tile; the callback decides the color, and the
                    // workspace and event bus are not touched here.
                    if (tagSafe == CanvasBackground.CustomColor) {
                        backgroundColorSelector?.invoke()
                    } else {
                        canvasController?.workspace?.setBackground(tagSafe.toEngine(), backgroundTint)
                        // Publishes the pair of background type and tint, which requires viewModel
                        // to be set.
                        viewModel.canvasEventBus().selectBackgroundColor.onNext(Pair(backgroundType, backgroundTint))
                    }
                }
                is GridPreset -> {
                    setGridPreset(tagSafe)

                    canvasController?.workspace?.setGridPreset(tagSafe)
                }
                is MeasurementSource -> {
                    // SpecificUnit needs a unit picked first, so it opens a popup handled by
                    // unitsPopupMenuClicks; the other sources are applied at once.
                    if (tagSafe == MeasurementSource.SpecificUnit) {
                        PopupMenu(context, v).apply {
                            menuInflater.inflate(R.menu.units_menu, menu)
                            createUnitsPresets(menu, canvasController!!)
                            setOnMenuItemClickListener(unitsPopupMenuClicks)
                            show()
                        }
                    } else {
                        updateUnitButtons(tagSafe)
                        canvasController?.measurement?.apply {
                            source = tagSafe
                        }
                        unitsUpdated?.invoke()
                    }
                }
                is FingerAction -> {
                    // Besides updating the selection and the controller, the choice is recorded
                    // for crash reports.
                    setFingerAction(tagSafe)
                    BugsnagStateRecorder.fingerAction(tagSafe)
                    canvasController?.input?.setFingerAction(tagSafe)
                }
                else -> {}
            }

            // Both rows use the same MultiFingerTapAction tags, so only the parent layout shows
            // whether a tap is meant for two or three fingers.
            if (v?.parent == twoFingerTapView) {
                setTwoFingerTapAction(v?.tag as MultiFingerTapAction)
            } else if (v?.parent == threeFingerTapView) {
                setThreeFingerTapAction(v?.tag as MultiFingerTapAction)
            }
        }
    }

    // Commits whatever is typed in the size fields when the panel closes; setSettings must have
    // run, because this reads customArtboardUnit and the controller.
    fun onDismiss() {
        sendNewCustomArtboardSize(customArtboardUnit)
    }

    // Resolves a menu item in order: built-in preset by value, then current screen size, then a
    // saved custom size. Example: an itemId equal to customPresetsOffset.first + 2 selects history
    // entry 2.
    private val artboardMenuClicks = PopupMenu.OnMenuItemClickListener { item ->
        var wasClickHandled = false
        canvasController?.apply {

            // Check for built in presets
            ArtboardPreset.values().firstOrNull {
                it.value == item?.itemId
            }?.let {
                artboard.setPreset(it)
                wasClickHandled = true
            }

            // Check for the screen dimensions
            if (!wasClickHandled && item?.itemId == R.string.artboard_popular_screen) {
                artboard.setToScreen()
                wasClickHandled = true
            }

            // Check for the artboard custom presets
            if (!wasClickHandled && item?.itemId in ArtboardIds.customPresetsOffset){
                artboard.setCustomDimensions(artboard.history[item!!.itemId - ArtboardIds.customPresetsOffset.first])
                wasClickHandled = true
            }

            // Fields are only redrawn when one of the three checks matched.
            if (wasClickHandled) {
                setArtboardSize(artboard.dimensions)
            }
        }

        // The menu click counts as consumed whenever a canvas controller is attached
        return@OnMenuItemClickListener canvasController != null
    }

    // Sets the source to SpecificUnit and stores the picked unit. unit!! requires every item in
    // the units menu to carry the value of some MeasurementUnit.
    private val unitsPopupMenuClicks = PopupMenu.OnMenuItemClickListener { item ->
        val unit = MeasurementUnit.values().firstOrNull {
            it.value == item.itemId
        }
        canvasController!!.measurement.source = MeasurementSource.SpecificUnit
        canvasController!!.measurement.customUnit = unit!!
        updateUnitButtons(MeasurementSource.SpecificUnit)
        unitsUpdated?.invoke()
        return@OnMenuItemClickListener true
    }

    // After the preset is applied, the fields are redrawn from the dimensions the controller now
    // reports.
    private fun applyArtboardPreset(preset: ArtboardPreset) {
        canvasController?.artboard?.setPreset(preset)
        setArtboardSize(canvasController!!.artboard.dimensions)
    }

    // Shows dimensions in the fields without a unit label, moves the spinner to the unit and
    // relabels the Artboard unit tile. It always ends with unitsUpdated.
    private fun setArtboardSize(artboardDimensions: ArtboardDimensions) {
        customArtboardUnit = artboardDimensions.unit

        val width = canvasController!!.measurement.toString(Measurement(artboardDimensions.width, artboardDimensions.unit), showUnit = false, useExpandedNumbers = false)
        val height = canvasController!!.measurement.toString(Measurement(artboardDimensions.height, artboardDimensions.unit), showUnit = false, useExpandedNumbers = false)

        artboardWidthField.setText(width, TextView.BufferType.EDITABLE)
        artboardHeightField.setText(height, TextView.BufferType.EDITABLE)

        // Update the spinner
        val unitIndex = measurementUnitsMap.keys.indexOfFirst { it == artboardDimensions.unit }
        // indexOfFirst gives -1 for a unit missing from the map, and then the spinner keeps its
        // previous selection.
        if (unitIndex != -1) {
            // Detached so this selection does not call onItemSelected, which would lead back
            // through applyArtboardUnitChange and sendNewCustomArtboardSize into this method.
            artboardSizeUnitField.onItemSelectedListener = null // disconnect the listener
            artboardSizeUnitField.setSelection(unitIndex, false)
            artboardSizeUnitField.onItemSelectedListener = this   // reconnect the listener
            artboardSizeUnitField.requestLayout()
        }

        // Update the units button
        setArtboardUnit(artboardDimensions.unit)

        unitsUpdated?.invoke()
    }

    // Position indexes the map's keys in spinner order; the new unit is stored, then applied to
    // the current field text.
    private fun applyArtboardUnitChange(position: Int) {
        val newUnit = measurementUnitsMap.keys.toList()[position]
        customArtboardUnit = newUnit
        setArtboardUnit(newUnit)
        sendNewCustomArtboardSize(customArtboardUnit)
    }

    // Relabels the Artboard source tile with the artboard's unit, so that tile names the unit it
    // resolves to.
    private fun setArtboardUnit(newUnit: MeasurementUnit) {
        unitsView.findViewWithTag<View>(MeasurementSource.Artboard)?.apply {
            (this as SettingsOptionView).findViewById<TextView>(R.id.titleView).text = canvasController!!.measurement.unitToString(newUnit, false)
        }
    }

    // Parses both fields in the given unit. If either fails, nothing is sent but the fields are
    // still redrawn, so invalid text reverts to the current size.
    private fun sendNewCustomArtboardSize(unit: MeasurementUnit) {
        val newWidth = canvasController!!.measurement.parseWithUnit(artboardWidthField.text.toString(), unit)
        val newHeight = canvasController!!.measurement.parseWithUnit(artboardHeightField.text.toString(), unit)

        if (newWidth != null && newHeight != null) {
            val dims = canvasController!!.artboard.dimensions

            // Sends only when width, height or unit differs. Example: with 210 x 297, typing 200
            // for width gives 200 x 297, which is set and added to history, while a blur without
            // edits adds no history entry.
            if (newWidth.value != dims.width || newHeight.value != dims.height || unit != dims.unit) {
                val newDims = ArtboardDimensions(newWidth.value, newHeight.value, unit)
                Timber.d("sending custom paper size: $newDims")
                canvasController!!.artboard.setCustomDimensions(newDims)
                canvasController!!.artboard.addToHistory()
            }
        }

        // Always redraws the fields from the controller, whether or not a change was sent.
        setArtboardSize(canvasController!!.artboard.dimensions)
    }

    // Runs once; later calls return at once. Order matters: the controller comes first because
    // later steps use it, sliderRange comes before setPressureResponse, the units adapter before
    // setArtboardSize, and isEnabled comes last.
    fun setSettings(settings: Settings, canvasController: CanvasController, uiSettingsUpdated: ((uiSettings: MainDialog.UISettings) -> Unit), unitsUpdated: () -> Unit) {
        if (this.canvasController != null)
            return

        this.canvasController = canvasController

        this.uiSettings = settings.uiSettings
        this.uiSettingsUpdated = uiSettingsUpdated

        this.unitsUpdated = unitsUpdated

        sliderRange = FloatRange(settings.pressureMin, settings.pressureMax)
        backgroundTint = settings.backgroundTint

        // Backgrounds are built here rather than in init because the CustomColor tile needs the
        // saved tint.
        createBackgrounds(context, settings.backgroundTint)
        setBackground(settings.background)
        setGridPreset(settings.gridPreset)
        createShortcuts(context)
        createUnitsAdapter(context)
        setArtboardSize(settings.artboardDimensions)
        updateUnitButtons(canvasController.measurement.source)

        setFingerAction(settings.fingerAction)
        setTapAndHoldDuration(settings.longPressDelaySecs, settings.minLongPressDelaySecs, settings.maxLongPressDelaySecs)
        setTwoFingerTapAction(settings.twoFingerTapAction)
        setThreeFingerTapAction(settings.threeFingerTapAction)

        setPressureResponse(settings.pressureMin, settings.pressureMax)

        enableCanvasZoom.isChecked = settings.twoFingerZoomEnabled
        enableCanvasRotation.isChecked = settings.twoFingerRotateEnabled
        enableCanvasZoomSnap.isChecked = settings.twoFingerZoomSnapEnabled
        enableCanvasRotationSnap.isChecked = settings.twoFingerRotateSnapEnabled

        // If uiSettings is null, neither tool-mode box is checked.
        enableToolWheel.isChecked = settings.uiSettings?.toolMode == ToolMode.ToolWheel
        enableToolBar.isChecked = settings.uiSettings?.toolMode == ToolMode.ToolBar

        // When the setting is unavailable, the whole experimental block is hidden and the
        // low-latency box keeps its default state.
        if (settings.isLowLatencyModeSettingEnabled) {
            enableLowLatency.isChecked = settings.isLowLatencyModeEnabled
        } else {
            listOf(
                experimentalHeading,
                experimentalTitle,
                enableLowLatency,
                enableLowLatencyDescription
            ).forEach { view ->
                view.visible(false)
            }
        }

        enableStylusPressure.isChecked = settings.stylusPressureEnabled
        enableStylusTilt.isChecked = settings.stylusTiltEnabled
        enableStylusTapAndHold.isChecked = settings.stylusTapAndHoldEnabled

        enableArtboardDrag.isChecked = settings.artboardDragEnabled

        // Syncs the dependent controls once after all boxes are set, because the listeners above
        // ran while the view was disabled.
        enableAffectedViews()
        attachSpinnerListeners()

        isEnabled = true
    }

    // Shared by slider drags and initial loading; the label shows the duration as formatted by
    // tapAndHoldFormatter.
    private fun updateTapAndHoldViews(percentage: Float, durationSecs: Float) {
        tapAndHoldSlider.setHandlePosition(0, percentage)
        tapAndHoldValue.text = tapAndHoldFormatter.format(durationSecs)
    }

    // Stores the range first, because both the conversion below and later slider moves depend on
    // it.
    private fun setTapAndHoldDuration(durationSecs: Float, minDurationSecs: Float, maxDurationSecs: Float) {
        tapAndHoldDurationRange = minDurationSecs..maxDurationSecs

        val percentage: Float = durationSecs.asProgress(tapAndHoldDurationRange)
        updateTapAndHoldViews(percentage, durationSecs)
    }

    // Handles and label take the same fractions. Example: from 0.25 and to 0.8 give "25 - 80 %".
    private fun setPressureResponse(from: Float, to: Float) {
        pressureResponseSlider.setHandlePosition(0, from)
        pressureResponseSlider.setHandlePosition(1, to)
        pressureResponseValue.text = "${(from * 100).roundToInt()} - ${(to * 100).roundToInt()} %"
    }

    // Snap options need their gesture enabled, and tilt and the pressure-range controls need
    // pressure; the pressure value label is hidden rather than disabled.
    private fun enableAffectedViews() {
        enableCanvasZoomSnap.isEnabled = enableCanvasZoom.isChecked
        enableCanvasRotationSnap.isEnabled = enableCanvasRotation.isChecked
        enableStylusTilt.isEnabled = enableStylusPressure.isChecked

        pressureResponseTitle.isEnabled = enableStylusPressure.isChecked
        pressureResponseValue.visible(enableStylusPressure.isChecked)
        pressureResponseSlider.isEnabled = enableStylusPressure.isChecked
    }

    override fun onHover(v: View?, event: MotionEvent?): Boolean {
        return handHover.onHover(v, event)
    }

    // Marks the active source, then refreshes the SpecificUnit and Locale titles from the
    // controller's current custom and locale units.
    private fun updateUnitButtons(activeSource: MeasurementSource) {
        unitsView.children().forEach {
            it.isSelected = it.tag == activeSource
        }

        updateUnitButton(MeasurementSource.SpecificUnit, canvasController!!.measurement.customUnit)
        updateUnitButton(MeasurementSource.Locale, canvasController!!.measurement.localeBaseUnit)
    }

    private fun updateUnitButton(source: MeasurementSource, unit: MeasurementUnit) {
        // The declared non-null type requires a tile with this tag in unitsView; createUnits makes
        // one for each source.
        val view: SettingsOptionView = unitsView.findViewWithTag(source)
        view.findViewById<TextView>(R.id.titleView).text = canvasController?.measurement?.unitToString(unit, false)
    }

    // Hides the soft keyboard once the height field is done
    private class ArtboardHeightDoneEvent(val context: Context) : (TextView) -> Unit {
        /**
         * The service is cast as nullable, so a missing input method manager just means the
         * keyboard is not hidden.
         */
        override fun invoke(view: TextView) {
            val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?

            imm?.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    // Runs after the first layout that changes size, when scroller widths are known, so each row
    // can bring its selected tile into view.
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        if (firstLayout && changed) {
            firstLayout = false

            scrollToSelected(backgroundsView, backgroundsViewScrollView)
            scrollToSelected(gridPresetsView, gridPresetsViewScrollView)
            scrollToSelected(fingerActionsView, fingerActionsViewScrollView)
            scrollToSelected(twoFingerTapView, twoFingerTapViewScrollView)
            scrollToSelected(threeFingerTapView, threeFingerTapViewScrollView)
        }
    }

    // Scrolls only when the selected tile's right edge lies beyond the visible width, and puts its
    // left edge at the start. Example: right 900 with width 600 scrolls to that tile's left; with
    // no selection nothing moves.
    private fun scrollToSelected(container: LinearLayout, scroller: HorizontalScrollView) {
        val selected = container.children().firstOrNull { it.isSelected }

        if ((selected?.right ?: 0) > scroller.width) {
            scroller.scrollTo(selected?.left ?: 0, 0)
        }
    }

    // Runs only for a non-null item, and applies the unit at that position to the values typed in
    // the fields.
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        parent?.getItemAtPosition(position)?.apply {
            Timber.d("selected $this")

            applyArtboardUnitChange(position)
        }
    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
        // no-op
    }
}
