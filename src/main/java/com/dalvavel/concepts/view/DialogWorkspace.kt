/*
 * Builds and drives the workspace settings panel: canvas background, grid category and grid
 * settings page, orientation, artboard size and presets, measurement units, display format,
 * drawing scale, tool layout and a low-latency switch. setSettings must run first. Its first call
 * creates the option rows, and every call copies the current state of the canvas controller and
 * the settings elements into the views. After attachListeners, element listeners and
 * onStateChanged refresh the views when core state changes, while clicks, focus loss and popup
 * menus write back to those elements. Requests the panel cannot handle itself are queued in
 * eventsFlow and stay at the head of events until eventConsumed removes them by id.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Bitmap
import android.util.AttributeSet
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.dalvavel.concepts.R
import com.dalvavel.concepts.artboards.ArtboardIds
import com.dalvavel.concepts.artboards.ExtensionsKt.createArtboardsPresets
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.drawable.CircleDrawable
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.model.ToolIcons
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.ArtboardPreset
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.GridCategory
import com.dalvavel.concepts.core.MeasurementAxis
import com.dalvavel.concepts.core.MeasurementDisplayFormat
import com.dalvavel.concepts.core.MeasurementDisplayFormatOption
import com.dalvavel.concepts.core.MeasurementDisplayPrecision
import com.dalvavel.concepts.core.MeasurementDisplayPrecisionOption
import com.dalvavel.concepts.core.MeasurementDisplayUnits
import com.dalvavel.concepts.core.MeasurementDisplayUnitsOption
import com.dalvavel.concepts.core.MeasurementDrawingScale
import com.dalvavel.concepts.core.MeasurementDrawingScaleShortcut
import com.dalvavel.concepts.core.MeasurementDrawingScaleSpace
import com.dalvavel.concepts.core.MeasurementMiscOption
import com.dalvavel.concepts.core.Size
import com.dalvavel.concepts.core.ui.ActionStatus
import com.dalvavel.concepts.core.ui.CanvasElements
import com.dalvavel.concepts.core.ui.CanvasSettingsArtboardElement
import com.dalvavel.concepts.core.ui.CanvasSettingsCanvasElement
import com.dalvavel.concepts.core.ui.CanvasSettingsCanvasElementOrientationResetActionTag
import com.dalvavel.concepts.core.ui.CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElement
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElement
import com.dalvavel.concepts.core.ui.CanvasSettingsMeasurementsElementState
import com.dalvavel.concepts.core.ui.ToggleStatus
import com.dalvavel.concepts.databinding.DialogWorkspaceContentBinding
import com.dalvavel.concepts.dialog.SettingsOverlayView
import com.dalvavel.concepts.dialog.WorkspaceCollapseStates
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.settings.ShortcutView
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.add
import com.dalvavel.concepts.utility.drawableResId
import com.dalvavel.concepts.utility.swapMeasurementDirection
import com.dalvavel.concepts.utility.useScaleInStatusBar
import com.dalvavel.concepts.view.extensions.ColorStates
import androidx.core.view.children
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.positionWithViewGroup
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.tintEditText
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.nio.ByteBuffer
import java.util.EnumSet
import java.util.UUID

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

import timber.log.Timber

import com.dalvavel.concepts.common.R as CommonR
import com.dalvavel.concepts.objects.R as ObjectsR

/**
 * Custom view that owns the inflated DialogWorkspaceContentBinding, with its view models,
 * bytebotFlow, colorStates and toolIcons injected by Hilt. It is the shared click and hover
 * listener for every option row and shortcut button, and onClick dispatches on each view's tag. It
 * is also the measurements element listener, through onStateChanged, while artboard, canvas and
 * grid changes arrive through the listener fields attached in attachListeners.
 */
@Suppress("LeakingThis")
@AndroidEntryPoint
class DialogWorkspace(context: Context, attrs: AttributeSet) :
    Hilt_DialogWorkspace(context, attrs),
    View.OnClickListener,
    View.OnHoverListener,
    CanvasSettingsMeasurementsElement.Listener,
    Tintable {
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var viewModel: CanvasViewModel

    /**
     * Any non-null emission refreshes the pro banner, through the collector started in
     * onAttachedToWindow.
     */
    @Inject lateinit var bytebotFlow: SharedFlow<Any>
    /**
     * Supplies the switch thumb tint list that tintContent applies to every entry in switches.
     */
    @Inject lateinit var colorStates: ColorStates
    @Inject lateinit var toolIcons: ToolIcons

    /**
     * Inflated with attachToParent true, so the content is already this view's child when init
     * runs and wires its listeners.
     */
    val binding = DialogWorkspaceContentBinding.inflate(LayoutInflater.from(context), this,
        true)

    /**
     * Null until the first setSettings call. setSettings uses that null to decide whether to build
     * the state-dependent rows, and onClick emits ToolModeChanged only once this is set.
     */
    private var uiSettings: SettingsOverlayView.UISettings? = null
    private var colorPalette: PaletteColors? = null
    /**
     * All hover callbacks of this view, its option rows and the swap button are delegated here.
     */
    private val handHover = HandHover(context)
    /**
     * Holds either a GridCategory or the GridCategoryNone marker. setGridCategory sets it, and
     * onClick and openGridSettingsPanel read it to decide whether the grid settings page may open.
     */
    private var currentGridCategory: Any = GridCategoryNone
    /**
     * Assigned only by setBackground. Background rows are created in setSettings just before it
     * calls setBackground, so a background click never reads this uninitialized.
     */
    private lateinit var backgroundType: BackgroundType
    /**
     * Provides the slide-in and slide-out animations used when the view flipper switches between
     * the main page and the grid settings page.
     */
    private val pageSlideAnimations = PageSlideAnimations(context)
    /**
     * Derived from the base color in tintContent. It picks the light or dark popup theme for the
     * artboard and drawing scale menus.
     */
    private var lightMode = true
    /**
     * Display names for every ArtboardPreset, filled once by createArtboardPresets.
     */
    private var artboardPresetsMap: Map<ArtboardPreset, String>? = null
    /**
     * Merges the four sections' open flows into one WorkspaceCollapseStates. The result re-emits
     * whenever any section opens or closes. It is lazy so that the flows are read from the
     * finished binding. setCollapsedStates applies a saved value back.
     */
    @get:JvmName("workspaceCollapseStatesLazy") private val workspaceCollapseStates by lazy {
        combine(binding.canvasSection.isOpen(), binding.artboardSection.isOpen(),
            binding.measurementsSection.isOpen(), binding.toolSetupSection.isOpen()) { workspace, artboards, measurements, toolSetup ->
            WorkspaceCollapseStates(workspace, artboards, measurements, toolSetup)
        }
    }
    /**
     * Cleared while code sets switch states itself, so that the checked-change listeners do not
     * send those writes back as user toggles. setSettings and onStateChanged clear it and set it
     * again, and setCanvasState saves and restores it.
     */
    private var checkedChangeEnabled = true
    /**
     * The bitmap and the byte buffer are reused across grid previews. ensurePreviewBuffers
     * replaces both whenever the requested size changes.
     */
    private var previewBitmap: Bitmap? = null
    private var previewImageArray = ByteArray(0)
    /**
     * Last size passed to renderGridPreview. It stays zero until a preview is requested, and in
     * that state the re-render from renderGridSettings returns without drawing.
     */
    private var lastPreviewWidth = 0
    private var lastPreviewHeight = 0
    /**
     * Lets onLayout scroll the option strips to their selected item only on the first layout that
     * reports a change.
     */
    private var firstLayout = true

    /**
     * Each instance takes a random UUID at construction. Data objects are singletons, so every
     * EditPoints, SelectedBackgroundColor or OpenStore event shares one id for the whole process,
     * and eventConsumed with that id removes every queued copy of it.
     */
    sealed class Event(val id: String = UUID.randomUUID()
        .toString()) {
        data object EditPoints : Event()
        data class ColorWheelOpened(val open: Boolean) : Event()
        data object SelectedBackgroundColor : Event()
        data class ToolModeChanged(val toolMode: LayoutData.ToolMode) : Event()
        data object OpenStore : Event()
    }

    /**
     * Queue of pending events. events emits the head of the list whenever the list changes and
     * stays silent while it is empty. Adding a second event therefore re-emits the unchanged head,
     * so a consumer should act on each id once and call eventConsumed to move on to the next
     * event.
     */
    val eventsFlow = MutableStateFlow(listOf<Event>())
    val events: Flow<Event> = eventsFlow.asStateFlow().filter {
        it.isNotEmpty()
    }.map { it.first() }

    /**
     * The four switches whose thumb colors tintContent replaces.
     */
    private val switches: List<SwitchCompat>

    /**
     * Wires every listener that does not depend on core state, then builds the grid category rows
     * and the empty display format rows. createGridCategories calls getSettingsGridElement()!!, so
     * the view model's canvas elements must already exist when this view is constructed.
     */
    init {
        switches = listOf(
            this.binding.swapMeasurementDirection,
            this.binding.useScaleInStatusBar,
            this.binding.enableLowLatency,
            this.binding.rotateCanvasWithDevice)
        // Unlike the other switches, this listener is gated by the view's own isEnabled rather
        // than by checkedChangeEnabled. As a result, the isChecked write in setSettings also
        // reaches the renderer controller.
        this.binding.enableLowLatency.setOnCheckedChangeListener { button, isChecked ->
            if (isEnabled) {
                getCanvasController()?.rendererController?.setLowLatencyModeEnabled(
                    isChecked)
            }
        }
        // Clears focus first, so that any typed width or height is committed through the focus
        // listeners before flipOrientation swaps the dimensions. The fields are then rewritten
        // from the new state.
        this.binding.artboardsView.artboardSwapDimensionsButton.apply {
            setOnHoverListener(this@DialogWorkspace)
            setOnClickListener {
                binding.artboardsView.artboardWidthField.clearFocus()
                binding.artboardsView.artboardHeightField.clearFocus()
                getSettingsArtboardElement()?.let {
                    it.flipOrientation()
                    setArtboardState()
                }
            }
        }
        // Losing focus sends this field's text as the artboard width. The height field below does
        // the same for the height.
        this.binding.artboardsView.artboardWidthField.apply {
            setOnFocusChangeListener { v, hasFocus ->
                artboardValueFocusChanged(v, hasFocus, binding.artboardsView.artboardWidthField)
            }
        }
        this.binding.artboardsView.artboardHeightField.apply {
            setOnFocusChangeListener { v, hasFocus ->
                artboardValueFocusChanged(v, hasFocus, binding.artboardsView.artboardHeightField)
            }
        }
        // Losing focus in either scale field applies its text to the matching drawing scale space.
        this.binding.userField.apply {
            setOnFocusChangeListener { v, hasFocus ->
                scaleValueFocusChanged(v, hasFocus, binding.userField)
            }
        }
        this.binding.worldField.apply {
            setOnFocusChangeListener { v, hasFocus ->
                scaleValueFocusChanged(v, hasFocus, binding.worldField)
            }
        }
        // Done on width moves focus to height, which blurs width and commits it. Done on height
        // clears focus, which commits height, and hides the keyboard. The world and user scale
        // fields chain the same way.
        this.binding.artboardsView.artboardWidthField.doneEvent {
            binding.artboardsView.artboardHeightField.requestFocus()
        }
        this.binding.artboardsView.artboardHeightField.doneEvent {
            clearFocus()
            context.hideKeyboard(this)
        }
        this.binding.worldField.doneEvent {
            binding.userField.requestFocus()
        }
        this.binding.userField.doneEvent {
            clearFocus()
            context.hideKeyboard(this)
        }
        // This switch, the swap switch and the rotate switch send a toggle, not the new checked
        // value. They rely on checkedChangeEnabled to keep programmatic isChecked writes from
        // flipping the option a second time.
        this.binding.useScaleInStatusBar.setOnCheckedChangeListener { button, isChecked ->
            if (checkedChangeEnabled) {
                getSettingsMeasurementsElement()?.toggle(
                    MeasurementMiscOption.ShowScaleInStatusBarForSelections)
            }
        }
        this.binding.swapMeasurementDirection.setOnCheckedChangeListener { button, isChecked ->
            if (checkedChangeEnabled) {
                getSettingsMeasurementsElement()?.toggle(
                    MeasurementMiscOption.ShowStrokeLengthOnRightSideWhileDrawing)
            }
        }
        // Opens the page only when the grid element reports a state. openGridSettingsPanel also
        // refuses on its own when no category is selected.
        this.binding.editGrid.setOnClickListener {
            if (getSettingsGridElement()?.state() != null) {
                openGridSettingsPanel()
            }
        }
        // The color picker itself is opened by whoever consumes the event.
        this.binding.editColor.setOnClickListener {
            eventsFlow.add { Event.SelectedBackgroundColor }
        }
        // setCanvasState decides from the action's status whether this button is enabled.
        this.binding.resetOrientation.setOnClickListener {
            getSettingsCanvasElement()?.perform(
                CanvasSettingsCanvasElementOrientationResetActionTag())
        }
        this.binding.rotateCanvasWithDevice.setOnCheckedChangeListener { button, isChecked ->
            if (checkedChangeEnabled) {
                getSettingsCanvasElement()?.toggle(
                    CanvasSettingsCanvasElementOrientationRotatesWithDeviceToggleTag())
            }
        }
        // The banner message embeds the shop label, and the same label is passed as its tappable
        // part. Tapping it queues OpenStore.
        val proText = context.getString(ObjectsR.string.pro_shop)
        binding.upgradeToPro.innerVertPadding(
            context.resources.getDimensionPixelSize(R.dimen.settings_pro_banner_padding))
        binding.upgradeToPro.setMessage(
            context.getString(R.string.dialog_settings_perspective_grids_purchase, proText),
            proText) { eventsFlow.add { Event.OpenStore } }
        // Grid categories and empty format rows can be built here. Unit, background, tool, preset
        // and shortcut rows depend on state passed to setSettings and are built there.
        createGridCategories()
        createDisplayFormatOptions()
        // The tab buttons only switch which unit strip is visible. Picking a unit goes through the
        // rows' tags in onClick.
        binding.imperialButton.setOnClickListener {
            setActiveUnitsTab(UnitsType.Imperial)
        }
        binding.metricButton.setOnClickListener {
            setActiveUnitsTab(UnitsType.Metric)
        }
        binding.digitalButton.setOnClickListener {
            setActiveUnitsTab(UnitsType.Digital)
        }
    }

    /**
     * Text views that tintContent recolors with the accent color.
     */
    private val titleViews: List<TextView> by lazy {
        listOf(binding.imperialButton,
            binding.metricButton, binding.digitalButton, binding.settingsBackgroundTitle,
            binding.settingsGridPresetTitle, binding.settingsOrientationTitle,
            binding.artboardsView.settingsArtboardsTitle, binding.settingsUnitTitle,
            binding.settingsDrawingScaleTitle, binding.toolLayoutTitle,
            binding.unitDisplayFormatTitle, binding.ratioDivider, binding.artboardsView.artboardHeightPrefix,binding.artboardsView.artboardWidthPrefix)
    }

    /**
     * These three lists decide which tab each MeasurementDisplayUnits row goes into and which tab
     * updateUnitButtons shows. A unit that appears in none of them makes createDisplayUnitsOptions
     * throw.
     */
    private val digitalValues = listOf(MeasurementDisplayUnits.DigitalPixels,
        MeasurementDisplayUnits.DigitalPoints)

    private val metricValues = listOf(MeasurementDisplayUnits.MetricAuto,
        MeasurementDisplayUnits.MetricMillimeters, MeasurementDisplayUnits.MetricCentimeters,
        MeasurementDisplayUnits.MetricMeters, MeasurementDisplayUnits.MetricKilometers)

    private val imperialValues = listOf(MeasurementDisplayUnits.ImperialAuto,
        MeasurementDisplayUnits.ImperialInches, MeasurementDisplayUnits.ImperialFeet,
        MeasurementDisplayUnits.ImperialYards, MeasurementDisplayUnits.ImperialMiles)

    /**
     * The four bound buttons are quick picks, while the shortcuts button opens a popup listing
     * every MeasurementDrawingScaleShortcut. All of them route through onClick.
     */
    private fun createMeasurementShortcuts() {
        binding.measurementShortcutsButton.setOnClickListener(this)

        binding.shortcutButton1to1.bind(
            MeasurementDrawingScaleShortcut.R_1_1, "1:1")
        binding.shortcutButton1to10.bind(
            MeasurementDrawingScaleShortcut.R_1_10, "1:10")
        binding.shortcutButton1to64.bind(
            MeasurementDrawingScaleShortcut.R_1_64, "1:64")
        binding.shortcutButton1to100.bind(
            MeasurementDrawingScaleShortcut.R_1_100, "1:100")
        binding.shortcutButton1to1.setOnClickListener(this)
        binding.shortcutButton1to10.setOnClickListener(this)
        binding.shortcutButton1to64.setOnClickListener(this)
        binding.shortcutButton1to100.setOnClickListener(this)
    }

    /**
     * Requires the view model's artboard element, because every name lookup uses !!. Four presets
     * get quick buttons. The full list, including the screen size and custom presets, is in the
     * popup opened by the presets button.
     */
    private fun createArtboardPresets() {
        val options = ArtboardPreset.entries.associateWith { getSettingsArtboardElement()!!.name(it) }

        artboardPresetsMap = options
        binding.artboardsView.artboardPresetsButton.setOnClickListener(this)
        binding.artboardsView.shortcutButtonInfinite.bind(
            ArtboardPreset.Infinite, getSettingsArtboardElement()!!.name(ArtboardPreset.Infinite))
        binding.artboardsView.shortcutButtonA4.bind(
            ArtboardPreset.A4, getSettingsArtboardElement()!!.name(ArtboardPreset.A4))
        binding.artboardsView.shortcutButton1024.bind(
            ArtboardPreset.Pixel1024x768, getSettingsArtboardElement()!!.name(ArtboardPreset.Pixel1024x768))
        binding.artboardsView.shortcutButton1080p.bind(
            ArtboardPreset.Pixel1920x1080, getSettingsArtboardElement()!!.name(ArtboardPreset.Pixel1920x1080))
        binding.artboardsView.shortcutButtonInfinite.setOnClickListener(this)
        binding.artboardsView.shortcutButtonA4.setOnClickListener(this)
        binding.artboardsView.shortcutButton1024.setOnClickListener(this)
        binding.artboardsView.shortcutButton1080p.setOnClickListener(this)
    }

    /**
     * Any core change to the artboard state rewrites the size fields and the preset highlight.
     */
    private val artboardListener = object : CanvasSettingsArtboardElement.Listener {
        override fun onStateChanged() {
            setArtboardState()
        }
    }

    /**
     * The element accessors resolve through the view model on every call and return null when it
     * has no canvas elements. Callers must therefore handle null, except where !! is used.
     */
    private fun getCanvasElements(): CanvasElements? = viewModel.canvasElements

    private fun getCanvasController(): CanvasController? = viewModel.canvasController

    private fun getSettingsMeasurementsElement(): CanvasSettingsMeasurementsElement? {
        return getCanvasElements()?.settingsElement()?.measurementsElement()
    }

    private fun getSettingsCanvasElement(): CanvasSettingsCanvasElement? {
        return getCanvasElements()?.settingsElement()?.canvasElement()
    }

    fun getSettingsGridElement(): CanvasSettingsGridElement? {
        return getCanvasElements()?.settingsElement()?.gridElement()
    }

    private fun getSettingsArtboardElement(): CanvasSettingsArtboardElement? {
        return getCanvasElements()?.settingsElement()?.artboardElement()
    }

    /**
     * Must be paired with detachListeners on the same elements. The listeners are held in fields
     * so that the same instances can later be removed.
     */
    fun attachListeners() {
        getSettingsArtboardElement()?.addListener(artboardListener)
        getSettingsCanvasElement()?.addListener(canvasListener)
        getSettingsGridElement()?.addListener(gridListener)
        getSettingsMeasurementsElement()?.addListener(this)
    }

    fun detachListeners() {
        getSettingsArtboardElement()?.removeListener(artboardListener)
        getSettingsCanvasElement()?.removeListener(canvasListener)
        getSettingsGridElement()?.removeListener(gridListener)
        getSettingsMeasurementsElement()?.removeListener(this)
    }

    /**
     * The none row comes first and is tagged GridCategoryNone, followed by the rows from
     * orderedGridCategories. Every label comes from the grid element's categoryName, reached
     * through !!.
     */
    private fun createGridCategories() {
        val clearCategory = createGridCategory(
            context, null)
        clearCategory.bind(context.getDrawable(CommonR.drawable.settings_option_background_light),
            getSettingsGridElement()!!.categoryName(
            null), null)
        val categories = orderedGridCategories()
        for (category in categories) {
            createGridCategory(context, category).bind(
                context.getDrawable(CommonR.drawable.settings_option_background_light),
                getSettingsGridElement()!!.categoryName(
                category), context.getDrawable(category.drawableResId()))
        }
    }

    /**
     * The tag drives both onClick dispatch and setSelectedTag. A null category becomes
     * GridCategoryNone so that the none row still carries a tag.
     */
    private fun createGridCategory(context: Context, category: GridCategory?): SettingsOptionView {
        val view = SettingsOptionView(context)
        view.setCircleTintable(false)
        view.setOnClickListener(this)
        view.setOnHoverListener(this)
        view.tag = category ?: GridCategoryNone
        binding.gridCategoryViewScrollView.addItem(view)
        return view
    }

    /**
     * Rows follow orderedBackgrounds. CustomColor shows a circle in the given custom color, which
     * updateCustomColorTint later replaces. White uses the light frame with no image, and every
     * other type uses the plain frame plus its round preview.
     */
    private fun createBackgrounds(namer: (BackgroundType) -> String, customColor: Int) {
        for (it in orderedBackgrounds()) {
            val view = SettingsOptionView(context)
            view.setCircleTintable(false)
            when (it) {
                BackgroundType.CustomColor -> {
                    view.bind(CircleDrawable(customColor), namer(it), null)
                }
                BackgroundType.Transparent -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_transparent))
                }
                BackgroundType.White -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_light),
                        namer(it), null)
                }
                BackgroundType.Crumpled -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_crumpled_round))
                }
                BackgroundType.Lightweight -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_lightweight_round))
                }
                BackgroundType.Heavyweight -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_heavyweight_round))
                }
                BackgroundType.Rippled -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_rippled_round))
                }
                BackgroundType.Blueprint -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_blueprint_round))
                }
                BackgroundType.BrownPaper -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_brownpaper_round))
                }
                BackgroundType.DarkPrint -> {
                    view.bind(
                        context.getDrawable(CommonR.drawable.settings_option_background_plain),
                        namer(it),
                        context.getDrawable(R.drawable.background_darkprint_round))
                }
            }
            // onClick dispatches on this BackgroundType tag, and setBackground selects rows by it.
            view.tag = it
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
            binding.backgroundsViewScrollView.addItem(view)
        }
    }

    /**
     * Builds two rows, tagged with their ToolMode, for the wheel and bar layouts. Tapping one
     * selects it and, once setSettings has run, emits ToolModeChanged.
     */
    private fun createToolOptions() {
        run {
            val view = SettingsOptionView(context)
            view.bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                context.getString(R.string.settings_toollayout_wheel),
                context.getDrawable(R.drawable.workspace_toolwheel), ImageView.ScaleType.CENTER_INSIDE)
            view.tag = LayoutData.ToolMode.ToolWheel
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
            binding.toolSetupScrollView.addItem(view)
        }
        run {
            val view = SettingsOptionView(context)
            view.bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                context.getString(R.string.settings_toollayout_bar),
                context.getDrawable(R.drawable.workspace_toolbar), ImageView.ScaleType.CENTER_INSIDE)
            view.tag = LayoutData.ToolMode.ToolBar
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
            binding.toolSetupScrollView.addItem(view)
        }
    }

    /**
     * Creates one empty option view per display format and per display precision, separated by a
     * divider. The views are filled in later as the measurement state comes in.
     */
    private fun createDisplayFormatOptions() {
        // One row is created per enum entry, even when fewer are available later.
        // updateDisplayFormatButtons hides the unused rows rather than removing them, and its
        // indexing depends on this count.
        for (i in 0 until MeasurementDisplayFormat.entries.size) {
            val view = SettingsOptionView(context)
            view.bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                "",
                title = "")
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
            binding.unitDisplayFormatScrollView.addItem(view)
        }
        // updateDisplayFormatButtons moves this divider so that it sits after the format rows
        // actually in use.
        binding.unitDisplayFormatScrollView.addItem(SettingsOptionDividerView(context))
        for (i in 0 until MeasurementDisplayPrecision.entries.size) {
            val view = SettingsOptionView(context)
            view.bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                "",
                title = "")
            view.setOnClickListener(this)
            view.setOnHoverListener(this)
            binding.unitDisplayFormatScrollView.addItem(view)
        }
    }

    /**
     * Rows are created once, from the first state's text map. Each row is tagged with its unit key
     * and placed in the digital, metric or imperial strip. error throws IllegalStateException for
     * a unit that is in none of the lists.
     */
    private fun createDisplayUnitsOptions(currentState: MeasurementDisplayUnitsOption) {
        for (display in currentState.text) {
            val item = SettingsOptionView(context)
            item.bind(
                context.getDrawable(CommonR.drawable.settings_option_background_plain),
                display.value.name,
                title = display.value.sample)
            item.tag = display.key
            item.setOnClickListener(this)
            item.setOnHoverListener(this)
            if (digitalValues.contains(display.key)) {
                binding.digitalUnitsViewScrollView.addItem(item)
            } else if (metricValues.contains(display.key)) {
                binding.metricUnitsViewScrollView.addItem(item)
            } else if (imperialValues.contains(display.key)) {
                binding.imperialUnitsViewScrollView.addItem(item)
            } else {
                error("Unhandled MeasurementDisplayUnits ${display.key} in settings panel")
            }
        }
    }

    /**
     * Returns the lazily combined flow, which is the same instance on every call.
     */
    fun getWorkspaceCollapseStates(): Flow<WorkspaceCollapseStates> = workspaceCollapseStates

    /**
     * Applies saved open states to all four sections, passing false as the second setOpen argument
     * for each.
     */
    fun setCollapsedStates(states: WorkspaceCollapseStates) {
        with(states) {
            binding.canvasSection.setOpen(workspace, false)
            binding.artboardSection.setOpen(this.artboards, false)
            binding.measurementsSection.setOpen(measurements, false)
            binding.toolSetupSection.setOpen(toolSetup, false)
        }
    }

    /**
     * Popup buttons are matched by identity first, and every other view is dispatched by the type
     * of its tag. Null views and unknown tags are ignored.
     */
    override fun onClick(view: View?) {
        if (view == null) {
            return
        }

        if (view == binding.artboardsView.artboardPresetsButton) {
            // The theme follows lightMode, which tintContent sets.
            val theme = if (lightMode) {
                R.style.popup_theme_light
            } else {
                R.style.popup_theme_dark
            }
            // Without canvas elements, the popup is not shown at all.
            val elements = getCanvasElements() ?: return
            val wrapper = ContextThemeWrapper(context, theme)
            val popup = PopupMenu(wrapper, view)
            popup.menuInflater.inflate(R.menu.artboard_popup, popup.menu)

            createArtboardsPresets(popup.menu, context, elements)
            popup.setOnMenuItemClickListener(artboardMenuClicks)
            popup.show()
            return
        } else if (view == binding.measurementShortcutsButton) {
            val theme = if (lightMode) {
                R.style.popup_theme_light
            } else {
                R.style.popup_theme_dark
            }
            val wrapper = ContextThemeWrapper(context, theme)
            val popup = PopupMenu(wrapper, view)
            // The same menu resource is inflated, and then one item is added per shortcut, with
            // its ordinal as both id and order. The menu therefore lists shortcuts in enum order,
            // and measurementShortcutsMenuClicks maps the id back through the ordinal. For
            // example, R_1_64 appears as "1:64".
            popup.menuInflater.inflate(R.menu.artboard_popup, popup.menu)
            for (shortcut in MeasurementDrawingScaleShortcut.entries) {
                // The when is exhaustive over the enum, so any new shortcut needs its denominator
                // added here.
                val scale = when (shortcut) {
                    MeasurementDrawingScaleShortcut.R_1_1 -> 1
                    MeasurementDrawingScaleShortcut.R_1_2 -> 2
                    MeasurementDrawingScaleShortcut.R_1_4 -> 4
                    MeasurementDrawingScaleShortcut.R_1_5 -> 5
                    MeasurementDrawingScaleShortcut.R_1_8 -> 8
                    MeasurementDrawingScaleShortcut.R_1_10 -> 10
                    MeasurementDrawingScaleShortcut.R_1_12 -> 12
                    MeasurementDrawingScaleShortcut.R_1_16 -> 16
                    MeasurementDrawingScaleShortcut.R_1_20 -> 20
                    MeasurementDrawingScaleShortcut.R_1_25 -> 25
                    MeasurementDrawingScaleShortcut.R_1_32 -> 32
                    MeasurementDrawingScaleShortcut.R_1_50 -> 50
                    MeasurementDrawingScaleShortcut.R_1_64 -> 64
                    MeasurementDrawingScaleShortcut.R_1_100 -> 100
                    MeasurementDrawingScaleShortcut.R_1_128 -> 128
                    MeasurementDrawingScaleShortcut.R_1_200 -> 200
                    MeasurementDrawingScaleShortcut.R_1_500 -> 500
                    MeasurementDrawingScaleShortcut.R_1_1000 -> 1000
                }
                popup.menu.add(Menu.NONE, shortcut.ordinal, shortcut.ordinal, "1:$scale")
            }
            popup.setOnMenuItemClickListener(measurementShortcutsMenuClicks)
            popup.show()
            return
        }

        when (val tag = view.tag) {
            is LayoutData.ToolMode -> {
                setToolOption(tag)

                if (uiSettings != null) {
                    eventsFlow.add { Event.ToolModeChanged(tag) }
                }
                return
            }
            is ArtboardPreset -> {
                // Clearing focus first commits any typed size before the preset replaces it.
                binding.artboardsView.artboardWidthField.clearFocus()
                binding.artboardsView.artboardHeightField.clearFocus()
                applyArtboardPreset(tag)
                return

            }
            is MeasurementDrawingScaleShortcut -> {
                ratioPresetChosen(tag)
                return

            }
            is BackgroundType -> {
                // The previous type must be read before setType and setBackground overwrite it. As
                // a result, the first tap on CustomColor only selects it, and a second tap while
                // it is active queues the color picker event.
                val previousBackgroundType = backgroundType
                val wasCustomColor = previousBackgroundType == BackgroundType.CustomColor
                getCanvasController()!!.backgroundController.setType(tag)
                setBackground(tag)

                // Tapping the already selected custom color background opens the color picker.
                if (wasCustomColor && tag == BackgroundType.CustomColor) {
                    eventsFlow.add { Event.SelectedBackgroundColor }
                }
                return
            }
            is GridCategory -> {
                // A tap on the category that is already selected opens its settings page. The
                // category is set in either case, and currentGridCategory changes only when
                // gridListener hears back from the element.
                if (!editGridOpen() && currentGridCategory == tag) {
                    openGridSettingsPanel()
                }
                getSettingsGridElement()?.setCategory(tag)
                return
            }
            // Matches the none row by equality with the marker object.
            GridCategoryNone -> {
                getSettingsGridElement()?.setCategory(null)
                return
            }
            is MeasurementDisplayUnits -> {
                getSettingsMeasurementsElement()?.setDisplayUnits(tag)
                return
            }
            is MeasurementDisplayFormat -> {
                getSettingsMeasurementsElement()?.setDisplayFormat(tag)
                return
            }
            is MeasurementDisplayPrecision -> {
                getSettingsMeasurementsElement()?.setDisplayPrecision(tag)
                return
            }
            else -> {
                return
            }
        }
    }

    /**
     * Maps a popup item back to an action. The options are a built-in preset whose value equals
     * the item id, the screen-size item, or an id inside customPresetsOffset, where the id's
     * distance from the range start is the custom preset index; the first id in the range selects
     * custom preset 0. Other ids are consumed with no action, and missing elements return false.
     */
    private val artboardMenuClicks = PopupMenu.OnMenuItemClickListener { item ->
        val elements = getCanvasElements() ?: return@OnMenuItemClickListener false

        val preset = ArtboardPreset.entries.firstOrNull { it.value == item?.itemId }
        when {
            preset != null -> elements.settingsElement().artboardElement().setToPreset(preset)
            item?.itemId == R.string.artboard_popular_screen -> {
                elements.settingsElement().artboardElement().setToScreen()
            }
            item?.itemId in ArtboardIds.INSTANCE.customPresetsOffset -> {
                elements.settingsElement().artboardElement().setToCustomPreset(item!!.itemId - ArtboardIds.INSTANCE.customPresetsOffset.first)
            }
            else -> {
                // Unhandled
                return@OnMenuItemClickListener true
            }
        }
        setArtboardState()
        true
    }

    /**
     * Resolves the item id back to a shortcut by its ordinal, and consumes ids that match no
     * ordinal without acting. Unlike the artboard menu, it does not refresh the fields itself.
     */
    private val measurementShortcutsMenuClicks = PopupMenu.OnMenuItemClickListener { item ->

        val instance = getSettingsMeasurementsElement() ?: return@OnMenuItemClickListener false

        val ratio = MeasurementDrawingScaleShortcut.entries.firstOrNull { item?.itemId == it.ordinal }
        when  {
            ratio != null -> instance.activateShortcut(ratio)
            // Unhandled
            else -> return@OnMenuItemClickListener true
        }
        true
    }

    /**
     * Refreshes the orientation controls whenever the canvas element reports a change.
     */
    private val canvasListener = CanvasSettingsCanvasElement.Listener {
        setCanvasState()
    }
    /**
     * Selects the current category, or the none marker, and reapplies the category locks and the
     * pro banner. It keeps the settings page consistent: the page closes when no category remains
     * and is re-rendered otherwise.
     */
    private val gridListener = CanvasSettingsGridElement.Listener {
        val elements = getSettingsGridElement()?.state()
        val category = elements?.editing?.category ?: GridCategoryNone
        setGridCategory(category)
        elements?.lockedCategories?.let {
            enableAffectedViews(it)
        }
        updatePro(appViewModel.isPro)

        if (editGridOpen()) {
            if (category == GridCategoryNone) {
                closeEditGrid()
            } else {
                renderGridSettings()
            }
        }
    }
    /**
     * Logs and returns when no real category is selected, and does nothing if the page is already
     * showing. Content is rendered before the flip so that the page is filled as it slides in.
     */
    fun openGridSettingsPanel() {
        val category = currentGridCategory
        if (category !is GridCategory) {
            Timber.e(IllegalStateException("Should not be able to open grid settings when no grid category selected"))
            return
        }
        if (!editGridOpen()) {
            renderGridSettings()

            binding.viewFlipper.inAnimation = pageSlideAnimations.slideInFromLeft
            binding.viewFlipper.outAnimation = pageSlideAnimations.slideOutToLeft
            binding.viewFlipper.displayedChild = 1
        }
    }

    /**
     * Child 0 is the main page and child 1 the grid settings page. editGridOpen relies on the same
     * indices.
     */
    fun closeEditGrid() {
        if (editGridOpen()) {
            binding.viewFlipper.inAnimation = pageSlideAnimations.slideInFromRight
            binding.viewFlipper.outAnimation = pageSlideAnimations.slideOutToRight
            binding.viewFlipper.displayedChild = 0
        }
    }

    private fun editGridOpen(): Boolean {
        return binding.viewFlipper.displayedChild == 1
    }

    /**
     * Does nothing unless the grid element has a state with an editing entry. Preset names are
     * looked up for each available preset. The preview is then redrawn at the last known size,
     * which renderGridPreview ignores while that size is still zero.
     */
    private fun renderGridSettings() {
        getSettingsGridElement()?.let { instance ->
            instance.state()?.let { elements ->
                elements.editing?.let { editing ->
                    val availablePresets = editing.availablePresets.associateWith {
                        instance.presetName(
                            it)
                    }
                    binding.gridSettingsContent.render(GridSettingsState(
                        editing,
                        instance.categoryName(editing.category),
                        availablePresets))
                    renderGridPreview(lastPreviewWidth, lastPreviewHeight)
                }
            }
        }
    }

    /**
     * Locks every category row whose tag is in the locked set. The none row is tested first, so
     * the cast to GridCategory only runs on real category rows.
     */
    private fun enableAffectedViews(set: EnumSet<GridCategory>) {
        for (view in binding.gridCategoryViewScrollView.containerChildren()) {
            val enabled = view.tag is GridCategoryNone || !set.contains(view.tag as GridCategory)
            (view as SettingsOptionView).setLocked(!enabled)
        }
    }

    /**
     * Hides the orientation group when there is no element or state. The reset button is dimmed to
     * half alpha unless its action is Available. The rotate switch is disabled only for
     * Unavailable and checked only for On.
     */
    private fun setCanvasState() {
        val settings = getSettingsCanvasElement()
        val state = settings?.state()
        val orientation = if (settings != null && state != null) {
            state.orientation
        } else {
            null
        }
        binding.orientationGroup.visible(orientation != null)
        if (orientation == null) {
            return
        }
        val enabled = orientation.resetAction.status == ActionStatus.Available
        binding.resetOrientation.isEnabled = enabled
        binding.resetOrientation.alpha = if (enabled) 1f else 0.5f
        // Saves and restores the flag instead of setting it to true. A caller that already cleared
        // it, such as setSettings, keeps it cleared.
        val wasEnabled = checkedChangeEnabled
        checkedChangeEnabled = false
        val toggle = orientation.rotatesWithDeviceToggle.status
        binding.rotateCanvasWithDevice.isEnabled = toggle != ToggleStatus.Unavailable
        binding.rotateCanvasWithDevice.isChecked = toggle == ToggleStatus.On
        checkedChangeEnabled = wasEnabled
    }

    private fun applyArtboardPreset(preset: ArtboardPreset) {
        getCanvasElements()?.let {
            it.settingsElement().artboardElement().setToPreset(preset)
            setArtboardState()
        }
    }

    /**
     * Blank text is ignored, so an empty field never clears the scale. After sending, both fields
     * are rewritten from the element's state, so the element's values replace whatever was typed.
     */
    private fun applyScaleChange(it: MeasurementDrawingScaleSpace) {
        val instance = getSettingsMeasurementsElement() ?: return

        val field = if (it == MeasurementDrawingScaleSpace.World) binding.worldField else binding.userField
        val text = field.text.toString()
        if (text.isNullOrBlank()) {
            return
        }

        Timber.d("sending scale $it $text")
        instance.setScale(it, text)
        setDrawingScale(instance.state().drawingScale)
    }

    /**
     * Clearing focus makes scaleValueFocusChanged commit any typed value. Posting the activation
     * puts it after that commit, so the chosen shortcut is the one that stays active.
     */
    private fun ratioPresetChosen(shortcut: MeasurementDrawingScaleShortcut) {
        binding.worldField.clearFocus()
        binding.userField.clearFocus()

        // Activate the shortcut on the next frame, after the focus changes above have been handled.
        post {
            getSettingsMeasurementsElement()?.activateShortcut(shortcut)
        }
    }

    /**
     * Commits only when the field this listener belongs to loses focus.
     */
    private fun artboardValueFocusChanged(view: View, hasFocus: Boolean, field: EditText) {
        if (view == field) {
            if (!hasFocus) {
                sendNewCustomArtboardSize(field == binding.artboardsView.artboardWidthField)
            }
        }
    }

    /**
     * Commits the height field on dismissal while the controller is still valid. The width is sent
     * only by its own focus loss.
     */
    fun onDismiss() {
        if (getCanvasController()?.isValid() == true) {
            sendNewCustomArtboardSize(false)
        }
    }

    private fun scaleValueFocusChanged(view: View, hasFocus: Boolean, field: EditText) {
        if (view == field) {
            if (!hasFocus) {
                applyScaleChange(if (field == binding.worldField) {
                    MeasurementDrawingScaleSpace.World
                } else {
                    MeasurementDrawingScaleSpace.User
                })
            }
        }
    }

    /**
     * Sends the field's raw text for its axis and then rewrites both fields from state. Input that
     * the element rejects or reformats is replaced by its values.
     */
    private fun sendNewCustomArtboardSize(widthField: Boolean) {
        getCanvasElements()?.let {
            if (widthField) {
                val text = binding.artboardsView.artboardWidthField.text.toString()
                it.settingsElement().artboardElement().setDimension(MeasurementAxis.X, text)
            } else {
                val text = binding.artboardsView.artboardHeightField.text.toString()
                it.settingsElement().artboardElement().setDimension(MeasurementAxis.Y, text)
            }
            setArtboardState()
        }
    }

    /**
     * The world field is disabled when the scale says it is not editable. A shortcut button is
     * highlighted only when activeShortcut is non-null and equals its tag. Every ShortcutView in
     * the list must carry a MeasurementDrawingScaleShortcut tag, or the cast throws.
     */
    private fun setDrawingScale(scale: MeasurementDrawingScale) {
        binding.worldField.isEnabled = scale.isWorldEditable
        binding.worldField.setText(scale.worldMeasurement, TextView.BufferType.EDITABLE)
        binding.userField.setText(scale.userMeasurement, TextView.BufferType.EDITABLE)

        val shortcuts = binding.measurementShortcutsList.children.filterIsInstance<ShortcutView>()
        for (it in shortcuts) {
            it.isSelected = scale.activeShortcut != null && scale.activeShortcut == it.tag as MeasurementDrawingScaleShortcut
        }
    }

    /**
     * Missing state shows empty fields and no highlighted preset. Whether the height field's text
     * is fully selected is recorded before setText resets the selection, and restored afterwards.
     * An empty field counts as fully selected, since 0 to 0 equals its length of 0, so new text
     * arriving there gets selected. Preset buttons need ArtboardPreset tags for the cast.
     */
    private fun setArtboardState() {
        val settings = getSettingsArtboardElement()
        val state = settings?.state()
        val width = state?.width ?: ""
        val height = state?.height ?: ""
        val wasAllSelected =
            binding.artboardsView.artboardHeightField.selectionStart == 0 && binding.artboardsView.artboardHeightField.selectionEnd == binding.artboardsView.artboardHeightField.text.length
        binding.artboardsView.artboardWidthField.setText(width, TextView.BufferType.EDITABLE)
        binding.artboardsView.artboardHeightField.setText(height, TextView.BufferType.EDITABLE)

        val shortcuts = binding.artboardsView.shortcutsList.children.filterIsInstance<ShortcutView>()
        for (it in shortcuts) {
            it.isSelected = state != null && state.activePreset == it.tag as ArtboardPreset
        }
        if (wasAllSelected) {
            binding.artboardsView.artboardHeightField.selectAll()
        }
    }

    /**
     * Reuses the rows from createDisplayFormatOptions in order: available formats first, then
     * available precisions. The divider is filtered out, so indices count only option rows, and
     * the rows left over at the end are hidden. Example: with 3 format rows, 4 precision rows, 2
     * formats available and 3 precisions available, rows 0-1 show formats and rows 2-4 show
     * precisions. moveChildTo then gets 2, and 7 - 5 = 2 rows, 5 and 6, are hidden.
     */
    private fun updateDisplayFormatButtons(
        displayFormatOption: MeasurementDisplayFormatOption,
        displayPrecisionOption: MeasurementDisplayPrecisionOption
    ) {
        var formatsAndPrecisionViews = binding.unitDisplayFormatScrollView.containerChildren().filterIsInstance<SettingsOptionView>()

        var i = 0
        for (display in displayFormatOption.text) {
            if (!displayFormatOption.available.contains(display.key)) {
                continue
            }
            val view = formatsAndPrecisionViews[i]
            view.isSelected = display.key == displayFormatOption.active
            view.visible(true)
            view.bind(display.value.name, display.key, display.value.sample)
            i++
        }
        val usedFormatViews = i
        for (display in displayPrecisionOption.text) {
            if (!displayPrecisionOption.available.contains(display.key)) {
                continue
            }
            val view = formatsAndPrecisionViews[i]
            view.isSelected = display.key == displayPrecisionOption.active
            view.visible(true)
            view.bind(display.value.name, display.key, display.value.sample)
            i++
        }

        // The divider sits between the visible formats and the visible precisions.
        binding.unitDisplayFormatScrollView.moveChildTo({ it is SettingsOptionDividerView}, usedFormatViews)
        val addedFormatsAndPrecision = MeasurementDisplayFormat.entries.size + MeasurementDisplayPrecision.entries.size
        val usedFormatsAndPrecisionViews = i
        val hiddenFormatsAndPrecision = addedFormatsAndPrecision - usedFormatsAndPrecisionViews
        for (hiddenIndex in 0 until hiddenFormatsAndPrecision) {
            val view = formatsAndPrecisionViews[formatsAndPrecisionViews.size - hiddenIndex - 1]
            view.visible(false)
        }
    }

    /**
     * Marks the active unit as selected in all three strips, which only has an effect in the strip
     * that contains it. It then shows that strip's tab, falling back to Digital.
     */
    private fun updateUnitButtons(displayUnitsOption: MeasurementDisplayUnitsOption) {
        val isDigitalTab = digitalValues.contains(displayUnitsOption.active)
        val isMetricTab = metricValues.contains(displayUnitsOption.active)
        val isImperialTab = imperialValues.contains(displayUnitsOption.active)
        binding.digitalUnitsViewScrollView.setSelectedTag(
            displayUnitsOption.active)
        binding.metricUnitsViewScrollView.setSelectedTag(
            displayUnitsOption.active)
        binding.imperialUnitsViewScrollView.setSelectedTag(
            displayUnitsOption.active)
        setActiveUnitsTab(when {
            isDigitalTab -> UnitsType.Digital
            isMetricTab -> UnitsType.Metric
            isImperialTab -> UnitsType.Imperial
            else -> UnitsType.Digital
        })
    }

    /**
     * Stores the category and shows the edit button only for a real category.
     */
    private fun setGridCategory(current: Any) {
        binding.gridCategoryViewScrollView.setSelectedTag(current)
        currentGridCategory = current
        binding.editGrid.visible(currentGridCategory != GridCategoryNone)
    }

    /**
     * Exactly one tab button, underline and unit strip is selected and visible at a time.
     */
    private fun setActiveUnitsTab(type: UnitsType) {
        val isImperialTab = type == UnitsType.Imperial
        binding.imperialButton.isSelected = isImperialTab
        binding.imperialButtonUnderline.visible(isImperialTab)
        binding.imperialUnitsViewScrollView.visible(isImperialTab)
        val isMetricTab = type == UnitsType.Metric
        binding.metricButton.isSelected = isMetricTab
        binding.metricButtonUnderline.visible(isMetricTab)
        binding.metricUnitsViewScrollView.visible(isMetricTab)
        val isDigitalTab = type == UnitsType.Digital
        binding.digitalButton.isSelected = isDigitalTab
        binding.digitalButtonUnderline.visible(isDigitalTab)
        binding.digitalUnitsViewScrollView.visible(isDigitalTab)
    }

    /**
     * Records the type for onClick's custom color check and shows the color edit button only for
     * CustomColor.
     */
    private fun setBackground(type: BackgroundType) {
        backgroundType = type
        binding.editColor.visible(type == BackgroundType.CustomColor)
        binding.backgroundsViewScrollView.setSelectedTag(
            type)
    }

    private fun setToolOption(toolMode: LayoutData.ToolMode) {
        binding.toolSetupScrollView.setSelectedTag(
            toolMode)
    }

    /**
     * Refreshes the scale fields, units, display formats and the two measurement switches with
     * checkedChangeEnabled off, so the isChecked writes are not sent back as toggles. Afterwards
     * it sets the flag to true, whatever its earlier value was.
     */
    override fun onStateChanged() {
        getSettingsMeasurementsElement()?.state()?.let {
            checkedChangeEnabled = false
            setDrawingScale(it.drawingScale)
            updateUnitButtons(it.displayUnits)
            updateDisplayFormatButtons(it.displayFormat, it.displayPrecision)
            updateMeasurements(it)
            checkedChangeEnabled = true
        }
    }

    /**
     * The first call, detected by uiSettings being null, builds the state-dependent rows exactly
     * once. Later calls only refresh the custom color swatch. Every call then copies the full
     * current state into the views with checkedChangeEnabled off. createArtboardPresets reads
     * through the view model instead of the elements passed here, so both must be available.
     */
    fun setSettings(
            uiSettings: SettingsOverlayView.UISettings,
            controller: CanvasController,
            elements: CanvasElements,
            pro: Boolean,
            colorPalette: PaletteColors) {
        checkedChangeEnabled = false
        var isFirstTime = false

        if (this.uiSettings == null) {
            isFirstTime = true
        }
        this.uiSettings = uiSettings
        this.colorPalette = colorPalette
        val settingsMeasurementsElement = elements.settingsElement().measurementsElement()
        val initialState = settingsMeasurementsElement.state()
        val backgrounds = controller.backgroundController
        val settings = controller.rendererController.settings
        if (isFirstTime) {
            createDisplayUnitsOptions(initialState.displayUnits)
            createBackgrounds({ backgrounds.name(it) }, backgrounds.customColor())
            createToolOptions()
            createArtboardPresets()
            createMeasurementShortcuts()
            // When the low-latency setting is not supported, the whole experimental section is
            // hidden.
            if (settings.isLowLatencyModeSettingEnabled) {
                binding.enableLowLatency.isChecked = settings.isLowLatencyModeEnabled
            } else {
                binding.experimentalSection.visible(false)
            }
        } else {
            updateCustomColorTint(backgrounds.customColor())
        }
        // Everything from here runs on every call, so reopening the panel shows current values.
        setBackground(backgrounds.type())
        setGridCategory(elements.settingsElement().gridElement().state()?.editing?.category ?: GridCategoryNone)
        setCanvasState()
        setArtboardState()
        // Reads a fresh state for the scale, while the other sections use the state captured
        // above.
        setDrawingScale(settingsMeasurementsElement.state().drawingScale)
        updateUnitButtons(initialState.displayUnits)
        updateDisplayFormatButtons(initialState.displayFormat, initialState.displayPrecision)
        updateMeasurements(initialState)
        binding.upgradeToPro.visible(!pro)
        binding.gridSettingsContent.setColorWheelPalette(colorPalette)
        this.uiSettings?.let {
            binding.gridSettingsContent.setDefaultColorPalette(it.colorPalette)
        }
        // Falls back to the tool wheel when uiSettings has no tool mode.
        val toolMode = this.uiSettings?.toolMode ?: LayoutData.ToolMode.ToolWheel
        setToolOption(toolMode)
        getSettingsGridElement()?.state()?.lockedCategories?.let(this::enableAffectedViews)
        checkedChangeEnabled = true
    }

    fun closeColorPicker() {
        binding.gridSettingsContent.onColorWheelDismissed()
    }

    /**
     * Unlike updatePro, this also reapplies the category locks.
     */
    fun setPro(pro: Boolean) {
        binding.upgradeToPro.visible(!pro)
        getSettingsGridElement()?.state()?.lockedCategories?.let(this::enableAffectedViews)
    }

    override fun onHover(view: View?, event: MotionEvent?): Boolean {
        return handHover.onHover(view, event)
    }

    /**
     * Removes every queued event with this id, which lets events move on to the next one.
     */
    fun eventConsumed(id: String) {
        eventsFlow.update {
            it.filterNot {
                it.id == id
            }
        }
    }

    /**
     * Starts three collectors in viewScope on every attach. Any non-null bytebotFlow value
     * refreshes the pro banner, and each spatialActive value refreshes the banner and the category
     * locks. ColorWheelOpened events from the grid settings view are forwarded into eventsFlow.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        viewScope.launch {
            bytebotFlow
                .filter { it != null }
                .collect {
                    updatePro(appViewModel.isPro)
                }
        }
        viewScope.launch {
            viewModel.spatialActive.collect {
                setPro(appViewModel.isPro)
            }
        }
        viewScope.launch {
            binding.gridSettingsContent.events.collect { event ->
                event?.let {
                    GridSettingsEventCollector(this@DialogWorkspace).emit(it)
                }
            }
        }
    }

    /**
     * lightMode and the ripple choice both come from whether the base color is light. Every
     * section and option row in the list at the end is cast to Tintable, so any row added to these
     * strips must implement it or tinting throws.
     */
    override fun tintContent(color: Int, accent: Int) {
        lightMode = color.lightColor()
        binding.gridSettingsContent.tintContent(color, accent)
        for (it in binding.mainContainer.children.filterIsInstance<CompoundButton>()) {
            it.setTintColor(accent)
        }
        binding.upgradeToPro.tintContent(color, accent)

        for (it in titleViews) {
            it.setTextColor(accent)
        }
        for (it in switches) {
            val backgroundColors = colorStates.switchThumbColors()
            it.thumbTintList = backgroundColors
        }
        val useLightRipple = color.lightColor()
        for (it in binding.artboardsView.shortcutsList.children.filterIsInstance<ShortcutView>()) {
            it.setThemeColors(accent, useLightRipple)
        }
        for (it in binding.measurementShortcutsList.children.filterIsInstance<ShortcutView>()) {
            it.setThemeColors(accent, useLightRipple)
        }
        val text =
            listOf(binding.artboardsView.artboardWidthField, binding.artboardsView.artboardHeightField, binding.userField, binding.worldField)
        for (it in text) {
            it.tintEditText(color, accent)
        }
        with(binding.artboardsView.artboardSwapDimensionsButton) {
            setTintColor(accent)
            tintRippleBackground(useLightRipple)
        }
        binding.artboardsView.artboardPresetsButton.setTextColor(accent)
        binding.artboardsView.artboardPresetsButton.apply {
            tintRippleBackground(useLightRipple)
        }
        binding.measurementShortcutsButton.setTextColor(accent)
        binding.measurementShortcutsButton.apply {
            tintRippleBackground(useLightRipple)
        }
        for (it in listOf(binding.imperialButtonUnderline, binding.metricButtonUnderline,
            binding.digitalButtonUnderline)) {
            it.setBackgroundColor(accent)
        }

        val views =
            listOf(
                listOf(
                    binding.canvasSection, binding.artboardSection,
                    binding.measurementsSection, binding.toolSetupSection,
                    binding.experimentalSection
                ),
                binding.metricUnitsViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.imperialUnitsViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.digitalUnitsViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.unitDisplayFormatScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.backgroundsViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.toolSetupScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
                binding.gridCategoryViewScrollView.containerChildren().filterIsInstance<SettingsOptionView>(),
            ).flatten()
        for (it in views) {
            (it as Tintable).tintContent(color, accent)
        }
    }

    fun updatePro(pro: Boolean) {
        binding.upgradeToPro.visible(!pro)
    }

    /**
     * Expands the target section if needed, then, after a delay, scrolls so that its title sits 10
     * dp below the top and opens or closes the grid page. The 500 ms wait is taken only when the
     * section was closed, so the title position is measured after expansion. GridSettings does not
     * scroll, because its target is 0.
     */
    fun presentSetting(presentSetting: SettingsOverlayView.PresentSetting.Workspace) {
        val collapsibleView = when (presentSetting) {
            SettingsOverlayView.PresentSetting.Workspace.GridType -> binding.canvasSection
            SettingsOverlayView.PresentSetting.Workspace.GridSettings -> binding.canvasSection
            SettingsOverlayView.PresentSetting.Workspace.DrawingScale -> binding.measurementsSection
        }

        val alreadyExpanded = collapsibleView.isOpenValue()
        val delay = if (alreadyExpanded) {
            0L
        } else {
            500L
        }
        if (!alreadyExpanded) {
            collapsibleView.setOpen(true, false)
        }
        postDelayed( {
            val scrollTo = when (presentSetting) {
                SettingsOverlayView.PresentSetting.Workspace.GridType -> {
                    binding.settingsGridPresetTitle.positionWithViewGroup(binding.mainContainer).y - 10.dpToPx()
                }
                SettingsOverlayView.PresentSetting.Workspace.GridSettings -> 0
                SettingsOverlayView.PresentSetting.Workspace.DrawingScale -> {
                    binding.settingsDrawingScaleTitle.positionWithViewGroup(binding.mainContainer).y - 10.dpToPx()
                }
            }
            if (scrollTo != 0) {
                binding.settingsScrollContainer.smoothScrollTo(0, scrollTo)
            }
            when (presentSetting) {
                SettingsOverlayView.PresentSetting.Workspace.GridType -> {
                    closeEditGrid()
                }
                SettingsOverlayView.PresentSetting.Workspace.GridSettings -> {
                    openGridSettingsPanel()
                }
                SettingsOverlayView.PresentSetting.Workspace.DrawingScale -> {
                    closeEditGrid()
                    // Focuses the user scale field and shows the keyboard half a second later.
                    binding.userField.apply {
                        requestFocus()
                        postDelayed({
                            context?.showKeyboard(this)
                        }, 500L)
                    }
                }
            }
        }, delay)
    }

    fun shutdown() {
        binding.gridSettingsContent.shutdown()
    }

    /**
     * Ignores non-positive sizes and otherwise remembers the size for later re-renders. Pixels are
     * copied into the reused bitmap only when previewImage returns true after writing into
     * previewImageArray. A missing grid element counts as not updated, and setPreview is told
     * which case happened.
     */
    fun renderGridPreview(width: Int, height: Int) {
        if (width <= 0 || height <= 0) {
            return
        }
        lastPreviewWidth = width
        lastPreviewHeight = height
        val bitmap = ensurePreviewBuffers(width, height)
        val shouldUpdatePreview = getSettingsGridElement()?.previewImage(
            Size(width.toFloat(), height.toFloat()),
            previewImageArray)
        if (shouldUpdatePreview == true) {
            bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(
                previewImageArray))
        }
        binding.gridSettingsContent.setPreview(bitmap, shouldUpdatePreview == true)
    }

    /**
     * Reuses the bitmap while the size is unchanged. Otherwise it allocates a new ARGB_8888 bitmap
     * and a byte array of 4 bytes per pixel, which matches what copyPixelsFromBuffer reads; at 200
     * x 100, that is 80,000 bytes.
     */
    private fun ensurePreviewBuffers(width: Int, height: Int): Bitmap {
        val bitmap = previewBitmap
        if (bitmap != null && bitmap.width == width && bitmap.height == height) {
            return bitmap
        }
        previewImageArray = ByteArray(width * 4 * height)
        return Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
            previewBitmap = it
        }
    }

    /**
     * Requires the CustomColor row to exist, which is why it only runs on setSettings calls after
     * the first.
     */
    private fun updateCustomColorTint(customColor: Int) {
        (binding.backgroundsViewScrollView.getChildWithTag(
            BackgroundType.CustomColor) as SettingsOptionView).updateBackground(CircleDrawable(
                customColor))
    }

    /**
     * A null answer is treated as off.
     */
    private fun updateMeasurements(it: CanvasSettingsMeasurementsElementState) {
        binding.useScaleInStatusBar.isChecked = it.useScaleInStatusBar() == true
        binding.swapMeasurementDirection.isChecked = it.swapMeasurementDirection() == true
    }

    /**
     * Scrolls the background and grid strips to their selected rows once, on the first layout that
     * reports a change, when their sizes are known.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (firstLayout) {
            if (changed) {
                firstLayout = false

                binding.backgroundsViewScrollView.scrollToSelected()
                binding.gridCategoryViewScrollView.scrollToSelected()
            }
        }
    }

    /**
     * Marker tag for the "no grid" row and for having no selected category.
     */
    object GridCategoryNone

    /**
     * Sorted by each type's value, so row order follows that field rather than declaration order.
     */
    private fun orderedBackgrounds(): List<BackgroundType> =
        BackgroundType.entries.sortedBy { it.value }

    /**
     * Display order of the grid rows that follow the none row.
     */
    private fun orderedGridCategories(): List<GridCategory> = listOf(
        GridCategory.DotGrid,
        GridCategory.LinedGraph,
        GridCategory.Lined,
        GridCategory.Isometric,
        GridCategory.Triangle,
        GridCategory.Perspective_1Point,
        GridCategory.Perspective_2Point,
        GridCategory.Perspective_3Point
    )

    /**
     * The three unit tabs that setActiveUnitsTab switches between.
     */
    enum class UnitsType {
        Metric, Imperial, Digital
    }
}
