/*
 * Presents an export panel as a custom view: the user picks a file format, a canvas region,
 * background and layer options and a pixel density, and the choice is published as an Action on a
 * StateFlow for the host to act on. The init block builds the region and background buttons and
 * seeds a BackgroundStateMachine from saved preferences. show() then builds the format buttons,
 * creates ExportPpis, restores the saved region and applies the format, region and pixel density
 * in that order. Button clicks reach onClick, which routes format and region tags to
 * setExportFormat/setExportRegion and background tags to the state machine; a coroutine started in
 * show() pushes each resulting button state back into the views and preferences. show() must run
 * before any format, region or density change, because exportPpis is only assigned there, and the
 * host must call consumeAction after handling each Cancel or Export.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPopupHelper
import androidx.appcompat.widget.PopupMenu
import androidx.core.content.ContextCompat
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.drawable.CircleDrawable
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.common.view.viewScope
import com.dalvavel.concepts.core.ArtboardPreset
import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasGridListener
import com.dalvavel.concepts.core.ExportBackground
import com.dalvavel.concepts.core.ExportBackgroundKind
import com.dalvavel.concepts.core.ExportFormat
import com.dalvavel.concepts.core.ExportRegion
import com.dalvavel.concepts.core.ExportScaleOptions
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.databinding.ExportOverlayContentBinding
import com.dalvavel.concepts.export.BackgroundStateMachine
import com.dalvavel.concepts.export.ExportPpis
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.settings.ExportAction
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.utility.drawableResId
import com.dalvavel.concepts.view.AutoHorizontalScrollView
import com.dalvavel.concepts.view.ExportBackgroundView
import com.dalvavel.concepts.view.ExportFormatView
import com.dalvavel.concepts.view.ExportPaperView
import com.dalvavel.concepts.view.ExportRegionView
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.setDrawableTint
import com.dalvavel.concepts.view.extensions.slideVerticalIn
import com.dalvavel.concepts.view.extensions.slideVerticalOut
import com.dalvavel.concepts.view.extensions.styleLinks
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.backgroundConsumesTouches
import com.dalvavel.concepts.view.styleOverlay
import com.dalvavel.concepts.view.tintOverlay
import com.dalvavel.concepts.viewmodel.AppViewModel
import com.dalvavel.concepts.viewmodel.CanvasViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlin.math.roundToInt
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Field injection happens in the generated Hilt base-class constructor, which runs before this
 * class's init block, so init can already read canvasViewModel and userPrefs.
 */
@AndroidEntryPoint
class ExportOverlay @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    Hilt_ExportOverlay(context, attrs, defStyleAttr), View.OnClickListener, CanvasGridListener, Tintable {
    /**
     * Read fresh from the view model on every access and may be null; several callers force it
     * with !!, so those paths need a controller to exist.
     */
    private val canvasController: CanvasController? get() = canvasViewModel.canvasController

    /**
     * None is the idle value of the actions flow; Cancel and Export are one-shot results that stay
     * in the flow until the host clears them with consumeAction.
     */
    sealed class Action {
        object None : Action()
        object Cancel : Action()
        /**
         * UserSelection subclasses are not data classes, so two Export values are equal only if
         * they share one selection instance; each tap on Share or Save therefore emits again, even
         * with identical settings.
         */
        data class Export(val drawingResult: UserSelection) : Action()
    }

    @Inject lateinit var userPrefs: UserPreferences
    @Inject lateinit var canvasViewModel: CanvasViewModel
    @Inject lateinit var upgrades: Upgrades
    @Inject lateinit var appViewModel: AppViewModel
    @Inject lateinit var colorStates: ColorStates

    /**
     * attachToParent is true, so the content layout becomes children of this view during
     * construction, before any lazy view field below is first read.
     */
    private val binding = ExportOverlayContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val proMessageView by lazy { binding.proMessageView }
    private val lineBreak by lazy { binding.lineBreak }
    private val formatsView by lazy { binding.exportFormatScrollView }
    private val regionsView by lazy { binding.exportRegionScrollView }
    private val backgroundsView by lazy { binding.exportBackgroundScrollView }
    private val descriptionView by lazy { binding.exportFormatDescription }
    private val backgroundDescriptionView by lazy { binding.exportBackgroundDescription }
    private val exportOutputSizeDescription by lazy { binding.exportOutputSizeDescription }
    private val exportPixelsPerInch by lazy { binding.exportPixelsPerInch }
    private val exportScale by lazy { binding.exportScale }
    private val shareButton by lazy { binding.shareButton }
    private val saveButton by lazy { binding.saveButton }
    /**
     * These lookups find the buttons that createExportBackgrounds adds during init, so the first
     * access must come after init has built them. The cached references stay valid because the
     * background strip is built only once.
     */
    private val plainWhiteView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.PlainWhite) as ExportBackgroundView }
    private val useFiltersView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.UseFilters) as ExportBackgroundView }
    private val wireframeView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.Wireframe) as ExportBackgroundView }
    private val allLayersView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.AllLayers) as ExportBackgroundView }
    private val visibleLayersView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.VisibleLayers) as ExportBackgroundView }
    private val originalPagesView by lazy { backgroundsView.getChildWithTag(BackgroundExportOption.OriginalPages) as ExportBackgroundView }

    /**
     * A StateFlow drops a value equal to the current one, so setting Cancel while Cancel is still
     * pending emits nothing new; consumeAction resets to None so the next Cancel is delivered.
     */
    private val _actions = MutableStateFlow<Action>(Action.None)
    val actions: StateFlow<Action> = _actions.asStateFlow()

    /**
     * The native Concepts format carries only the action. Every other format becomes an
     * ImageExport that also carries the region, background, density and option flags.
     */
    sealed class UserSelection(val exportFormat: ExportFormat, val exportAction: ExportAction) {
        class ConceptsExport(exportAction: ExportAction) : UserSelection(ExportFormat.Concepts, exportAction)

        class ImageExport(
            exportFormat: ExportFormat,
            exportAction: ExportAction,
            val region: ExportRegion,
            val background: ExportBackground,
            val ppi: Float,
            var useFilters: Boolean,
            var wireframe: Boolean,
            var allLayers: Boolean,
            val allPages: Boolean,
        ) : UserSelection(exportFormat, exportAction)
    }

    /**
     * Stays null until show() runs; updateProVisibility leaves the pro message alone while this is
     * unknown.
     */
    private var isPro: Boolean? = null
    /**
     * Placeholders until show() restores the saved region and picks the initial format.
     */
    private var selectedFormat: ExportFormat = ExportFormat.JPEG
    private var selectedRegion: ExportRegion = ExportRegion.Drawing
    private var hasUpgrades: Boolean? = null
    /**
     * Assigned in createExportBackgrounds. Its label and icon come from updateGridOption, which
     * also hides it when there is no grid preset or the format is DXF, SVG or VectorPDF.
     */
    private var gridView: ExportBackgroundView? = null
    /**
     * Assigned in createExportBackgrounds during init; tintContent and updatePaperView read it, so
     * neither may run before init finishes.
     */
    private lateinit var paperView: ExportPaperView
    private var artboardSizePreset: ArtboardPreset? = null
    private var gridPreset: GridPreset? = null
    private var paperType: BackgroundType? = null
    /**
     * Holds the one coroutine that collects background states. show() cancels the previous one
     * first, so calling show() repeatedly never leaves two collectors updating and saving at once.
     */
    private var backgroundStatesJob: Job? = null
    private var paperColor = 0
    /**
     * Remembered from tintContent so format buttons built later in show() get the same tint. Both
     * stay 0 until tintContent is first called.
     */
    private var backgroundColor = 0
    private var foregroundColor = 0
    /**
     * Hidden as a group when the Concepts format is selected, since that export uses no background
     * options.
     */
    private val optionsSectionViews: List<View>
    /**
     * Shown unless the export controller reports no scale options for the current format and
     * region.
     */
    private val outputDetailsSectionViews: List<View>
    /**
     * Created in show(). Tapping a scale link before show() has run would throw
     * UninitializedPropertyAccessException.
     */
    private lateinit var exportPpis: ExportPpis
    private val backgroundStateMachine: BackgroundStateMachine

    /**
     * Used as view tags on the background buttons, both to find a button with getChildWithTag and
     * to route its click in onClick.
     */
    private enum class BackgroundExportOption {
        PlainWhite,
        Paper,
        Grid,
        UseFilters,
        Wireframe,
        AllLayers,
        VisibleLayers,
        OriginalPages,
    }

    init {
        styleOverlay(this)

        backgroundConsumesTouches(this)

        val hand = HandHover(context)
        binding.tabBar.setOnHoverListener(hand)

        optionsSectionViews = listOf(
            binding.exportBackgroundTitle,
            binding.exportBackgroundScrollView,
            binding.exportBackgroundDescription)
        outputDetailsSectionViews = listOf(
            binding.exportOutputDetailsTitle,
            binding.exportOutputSizeDescription,
            binding.exportPixelsPerInch,
            binding.exportScale
        )
        binding.sampleDrawingExport.visible(false)
        binding.exportBackgroundDescription.visible(true)

        // The tab bar gets a single tab, which is selected straight away.
        binding.tabBar.setTabs(OverlayAdapter(context.getString(R.string.export)))
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0))

        // Grid preset and paper type must be read before loadBackgroundSettings, which uses them
        // to decide whether grid and paper may start out active.
        gridPreset = canvasController?.gridController?.preset
        paperType = canvasController?.backgroundController?.type()
        val initialBackgroundSettings = loadBackgroundSettings()
        backgroundStateMachine = BackgroundStateMachine(initialBackgroundSettings)

        // The !! throws NullPointerException if the view model has no canvas controller when this
        // view is constructed.
        canvasController!!.let { controller ->
            createExportBackgrounds(context)
            createExportRegions(context)

            // The callback receives the position of the tapped link in the label list: 0 ("100%")
            // keeps the region's default density, 1 ("200%") doubles it and 2 ("400%") quadruples
            // it. With a default of 72, tapping "200%" sets 144.
            val exportScaleStr = resources.getString(R.string.export_scale, "100%", "200%", "400%")
            binding.exportScale.styleLinks(exportScaleStr, listOf("100%", "200%", "400%"), context.getColor(R.color.link_color)) {
                setExportPPI(controller, exportPpis.defaultPpi(selectedRegion) * when (it) {
                    1 -> 2.0f
                    2 -> 4.0f
                    else -> 1.0f
                })
            }
        }

        binding.shareButton.setOnClickListener {
            // Only Samsung devices exporting JPEG or PNG get the popup that adds a Penup target;
            // everything else goes straight to a plain share.
            val showShareSelector = isSamsung() && setOf(ExportFormat.JPEG, ExportFormat.PNG).contains(selectedFormat)
            if (showShareSelector) {
                showShareMenu()
            } else {
                exportDrawing(ExportAction.Share)
            }
        }

        binding.saveButton.setOnClickListener { exportDrawing(ExportAction.Save) }
        binding.closeBtn.setOnClickListener { cancel() }
    }

    /**
     * Build.MANUFACTURER is compared with a case-sensitive equality check.
     */
    private fun isSamsung(): Boolean = Build.MANUFACTURER == SamsungManufacturer

    private fun cancel() { _actions.update { Action.Cancel } }

    /**
     * Runs each time the panel opens. The order matters: exportPpis must exist before any format,
     * region or density call, and the region must be restored before the format, because
     * setExportFormat may move it.
     */
    fun show(
        isPro: Boolean,
        preselectedFormat: ExportFormat,
    ) = canvasController!!.let {
        // Format buttons are cleared and rebuilt here, so they always reflect the controller's
        // current available formats.
        createExportFormats(context, it)
        exportPpis = ExportPpis(userPrefs, it)
        this.isPro = isPro
        artboardSizePreset = it.artboardController.state.activePreset
        selectedRegion = loadRegion()
        // A saved Artboard region cannot be used while the artboard preset is Infinite, so it
        // falls back to Screen.
        if (selectedRegion == ExportRegion.Artboard && artboardSizePreset == ArtboardPreset.Infinite) {
            selectedRegion = ExportRegion.Screen
        }
        val canvasBackground = it.backgroundController.type()
        val backgroundTint = it.backgroundController.solidColor()
        val canvasPreset = it.gridController.preset
        val initialFormat = it.getInitialFormat(preselectedFormat)
        paperType = canvasBackground
        paperColor = backgroundTint
        // Fills in the Artboard button label that createExportRegions left empty.
        updateArtboardRegion(it.artboardController.activeName)
        regionsView.setSelectedTag(selectedRegion)
        // At this point selectedFormat still holds the previous value; setExportFormat calls
        // updateGridOption again with the new format.
        updateGridOption(canvasPreset)
        updatePaperView(canvasBackground, backgroundTint)
        // This can already switch the region if the format does not support it. The following
        // setExportRegion then saves the region and rebuilds the density links for it.
        setExportFormat(it, initialFormat)
        setExportRegion(it, selectedRegion)
        // Restores the stored density for this format and region, lowered to the highest density
        // the exporter can handle.
        exportPpis.getPpi(initialFormat, selectedRegion)?.let { ppi ->
            val validPpi = findValidPpi(initialFormat, selectedRegion, ppi)
            setExportPPI(it, validPpi)
        }
        backgroundStatesJob?.cancel()
        backgroundStatesJob = viewScope.launch {
            // Every emitted button state is both drawn and persisted, so the saved preferences
            // follow each toggle.
            backgroundStateMachine.states.collect { states ->
                updateBackgroundButtons(states)
                saveBackgroundSettings(states)
            }
        }

        // Tapping the link in the pro message stores the first locked format in selectedFormat and
        // emits Cancel. If no format is locked, the tap does nothing.
        val bytebotString = resources.getString(R.string.pro_shop)
        proMessageView.styleSingleLink(
            resources.getString(R.string.export_pro_message, bytebotString), bytebotString,
            context.getColor(R.color.link_color)
        ) {
            (ExportFormat.values().firstOrNull { format -> isLocked(format) })?.apply {
                selectedFormat = this
                cancel()
            }
        }

        updateProVisibility()
    }

    /**
     * May arrive before or after show(); both paths go through updateProVisibility, which acts
     * only once both flags are known.
     */
    fun setUpgrades(hasUpgrades: Boolean) {
        this.hasUpgrades = hasUpgrades
        updateProVisibility()
    }

    private fun updateProVisibility() {
        // Until hasUpgrades is true and isPro is set, the message and line break keep their
        // current visibility, but the lock badges are still refreshed.
        if (hasUpgrades == true && isPro != null) {
            showProMessage().let {
                proMessageView.visible(it)
                lineBreak.visible(it)
            }
        }
        updateExportFormatButtons()
    }

    /**
     * Keeps the requested format if the controller offers it, otherwise takes the first available
     * one; an empty format list would throw IndexOutOfBoundsException here.
     */
    private fun CanvasController.getInitialFormat(preselectedFormat: ExportFormat): ExportFormat {
        val availableExportFormats = exportController.availableFormats()
        return if (!availableExportFormats.contains(preselectedFormat)) {
            availableExportFormats[0]
        } else {
            preselectedFormat
        }
    }

    private fun showShareMenu() {
        val iconTint = context.getColor(R.color.text_color_default)
        val popup = PopupMenu(context, shareButton)
        popup.inflate(R.menu.menu_share)
        popup.menu.findItem(R.id.penup).icon?.setTint(iconTint)
        popup.menu.findItem(R.id.share).icon?.setTint(iconTint)

        // A MenuPopupHelper over the popup's MenuBuilder is what lets setForceShowIcon display the
        // tinted icons.
        val menu = popup.menu as MenuBuilder
        val helper = MenuPopupHelper(context, menu, shareButton)
        helper.setForceShowIcon(true)

        popup.setOnMenuItemClickListener { item ->
            exportDrawing(
                when (item.itemId) {
                    R.id.penup -> ExportAction.Penup
                    R.id.share -> ExportAction.Share
                    else -> ExportAction.None
                }
            )
            true
        }
        helper.show()
    }

    /**
     * Builds the tappable density line. With the safe option the candidate list has five labels,
     * with the safe label at index 0. Each label is kept only if the exporter accepts the density
     * at that index for this format and region.
     */
    private fun configurePpiOptions(
            canvasController: CanvasController,
            exportPixelsPerInch: TextView,
            exportFormat: ExportFormat,
            exportRegion: ExportRegion) {
        val ppi = resources.getString(R.string.export_pixels_per_inch_prefix)
        val ppiValues = if (exportPpis.showSafePpi(exportRegion)) {
            listOf(resources.getString(R.string.export_safe), "72ppi", "150ppi", "300ppi", "600ppi")
        } else {
            listOf("72ppi", "150ppi", "300ppi", "600ppi")
        }
                .filterIndexed { index, _ -> isExportAvailable(exportFormat, exportRegion, exportPpis.ppiIndexToValue(exportRegion, index)) }
        // Produces the prefix, a space, and the kept labels separated by spaces, for example the
        // prefix followed by "72ppi 150ppi 300ppi".
        val exportPpiRange = ppi + " " + ppiValues.joinToString(" ")
        exportPixelsPerInch.styleLinks(exportPpiRange, ppiValues, context.getColor(R.color.link_color)) {
            // The link callback passes a position that is converted back to a density through
            // ppiIndexToValue.
            setExportPPI(canvasController, exportPpis.ppiIndexToValue(exportRegion, it))
        }
    }

    private fun isExportAvailable(exportFormat: ExportFormat, region: ExportRegion, ppi: Float): Boolean {
        // Reports unavailable when there is no canvas controller.
        return canvasController?.exportController?.isAvailable(exportFormat, region, ppi) ?: false
    }

    /**
     * Steps down from the requested density's index toward index 0 and returns the first density
     * the exporter accepts. If the requested value is at index 3 and only index 2 passes, index
     * 2's value comes back. If none passes, index 0's value is returned anyway.
     */
    private fun findValidPpi(exportFormat: ExportFormat, region: ExportRegion, ppi: Float): Float {
        val ppiIndex = exportPpis.valueToPpiIndex(region, ppi)
        for (i in ppiIndex downTo 0) {
            val reducedResolution = exportPpis.ppiIndexToValue(region, i)
            if (isExportAvailable(exportFormat, region, reducedResolution)) {
                return reducedResolution
            }
        }
        return exportPpis.ppiIndexToValue(region, 0)
    }

    private fun updateExportFormatButtons() {
        // Each format button's tag is its ExportFormat, set in createExportFormats, and decides
        // its lock badge.
        formatsView.containerChildren().filterIsInstance<ExportFormatView>().forEach { button ->
            val tag = button.tag as ExportFormat
            button.setLocked(isLocked(tag))
        }
    }

    private fun isLocked(format: ExportFormat): Boolean {
        // Subscribers never see a locked format. Without a canvas controller, every format counts
        // as locked.
        if (appViewModel.isSubscriber()) return false
        return canvasController?.exportController?.isLocked(format) ?: true
    }

    private fun showProMessage(): Boolean {
        // The pro message is shown unless the user is pro or the bytebot state says otherwise.
        return isPro != true && !appViewModel.bytebotState().isBytebot()
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == VISIBLE) {
            // Posted so the scroll runs after layout, when the selected format button has its
            // position.
            post { formatsView.scrollToSelected(false) }
        }
    }

    private fun exportDrawing(exportAction: ExportAction) {
        // Popup items that map to no action behave like closing the panel.
        if (exportAction == ExportAction.None) {
            _actions.update { Action.Cancel }
        } else {
            _actions.update {
                Action.Export(
                    when (selectedFormat) {
                        ExportFormat.Concepts -> UserSelection.ConceptsExport(exportAction)

                        else -> UserSelection.ImageExport(
                            selectedFormat,
                            exportAction,
                            selectedRegion,
                            ExportBackground(
                                if (plainWhiteView.isSelected.not()) ExportBackgroundKind.Paper else ExportBackgroundKind.Transparent,
                                gridView?.visibility == VISIBLE && gridView?.isSelected == true,
                            ),
                            ppi = exportPpis.getPpi(selectedFormat, selectedRegion) ?: 0f,
                            useFilters = useFiltersView.isSelected,
                            wireframe = wireframeView.isSelected,
                            allLayers = allLayersView.isSelected,
                            allPages = originalPagesView.isSelected && originalPagesView.visibility == VISIBLE,
                        )
                    }
                )
            }
        }
    }

    /**
     * One button per available format, tagged with its ExportFormat so onClick and
     * updateExportFormatButtons can tell them apart; each is tinted with the last colours given to
     * tintContent.
     */
    private fun createExportFormats(context: Context, canvasController: CanvasController) {
        formatsView.clearItems()
        val exportFormats = canvasController.exportController.availableFormats()
        exportFormats.forEach { format ->
            val button = ExportFormatView(context).apply {
                when (format) {
                    ExportFormat.Concepts -> bind(context.getString(R.string.export_type_native), context.getString(R.string.app_name))
                    ExportFormat.JPEG -> bind(context.getString(R.string.export_type_jpg_dpi), context.getString(R.string.export_type_jpg))
                    ExportFormat.PNG -> bind(context.getString(R.string.export_type_png_dpi), context.getString(R.string.export_type_png))
                    ExportFormat.PSD -> bind(context.getString(R.string.export_type_png_dpi), context.getString(R.string.export_type_psd))
                    ExportFormat.DXF -> bind(context.getString(R.string.export_type_dxf_vector), context.getString(R.string.export_type_dxf))
                    ExportFormat.SVG -> bind(context.getString(R.string.export_type_svg_vector), context.getString(R.string.export_type_svg))
                    ExportFormat.RasterPDF -> bind(context.getString(R.string.export_type_pdf_flattened), context.getString(R.string.export_type_pdf))
                    ExportFormat.VectorPDF -> bind(context.getString(R.string.export_type_pdf_vector), context.getString(R.string.export_type_pdf))
                }
                tag = format
                setOnClickListener(this@ExportOverlay)
                tintContent(backgroundColor, foregroundColor)
            }
            formatsView.addItem(button)
        }
    }

    /**
     * A button is created for every ExportRegion; setExportFormat later hides the ones the current
     * format cannot use.
     */
    private fun createExportRegions(context: Context) = ExportRegion.values().forEach { region ->
        val regionView = ExportRegionView(context).apply {
            when (region) {
                ExportRegion.Screen -> bind(resources.getString(R.string.region_screenshot), ContextCompat.getDrawable(context, R.drawable.export_screenshot_tint), ImageView.ScaleType.CENTER_INSIDE)
                ExportRegion.Drawing -> bind(resources.getString(R.string.region_entire_drawing), ContextCompat.getDrawable(context, R.drawable.export_entiredrawing_tint), ImageView.ScaleType.CENTER_INSIDE)
                ExportRegion.Artboard -> {
                    /* deferred, use updateArtboardRegion() */
                    bind("", ContextCompat.getDrawable(context, R.drawable.export_artboard_tint), ImageView.ScaleType.CENTER_INSIDE)
                }
                ExportRegion.Selection -> bind(resources.getString(R.string.region_selection), ContextCompat.getDrawable(context, R.drawable.export_selection), ImageView.ScaleType.CENTER_INSIDE)
                ExportRegion.PDFBounds -> bind(resources.getString(R.string.region_pdf_bounds), ContextCompat.getDrawable(context, R.drawable.export_pdf_bounds), ImageView.ScaleType.CENTER_INSIDE)
            }
            tag = region
            setOnClickListener(this@ExportOverlay)
        }
        regionsView.addItem(regionView)
    }

    /**
     * Order here is the on-screen order of the background strip. The grid button is added without
     * a label, because updateGridOption binds it later.
     */
    private fun createExportBackgrounds(context: Context) {
        backgroundsView.clearItems()

        ExportBackgroundView(context).also {
            it.bind(resources.getString(R.string.background_plain_white), ContextCompat.getDrawable(context, R.drawable.action_none), false, ImageView.ScaleType.CENTER_INSIDE)
            it.tag = BackgroundExportOption.PlainWhite
            backgroundsView.addItem(it)
        }
        paperView = createPaperView(context).also {
            backgroundsView.addItem(it)
        }
        gridView = ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.Grid
            it.setIconBackground(R.drawable.settings_option_background_light)
            backgroundsView.addItem(it)
        }
        ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.UseFilters
            it.bind(resources.getString(R.string.export_filters), ContextCompat.getDrawable(context, R.drawable.ic_button_filter), false, ImageView.ScaleType.CENTER_INSIDE)
            backgroundsView.addItem(it)
        }
        ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.Wireframe
            it.bind(resources.getString(R.string.export_wireframe), ContextCompat.getDrawable(context, R.drawable.ic_export_dxf_wireframe), false, ImageView.ScaleType.CENTER_INSIDE)
            backgroundsView.addItem(it)
        }
        ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.AllLayers
            it.bind(resources.getString(R.string.export_psd_all_layers), ContextCompat.getDrawable(context, R.drawable.ic_buttons_light_ui_filters_alllayers), false, ImageView.ScaleType.CENTER_INSIDE)
            backgroundsView.addItem(it)
        }
        ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.VisibleLayers
            it.bind(resources.getString(R.string.export_psd_visible_layers), ContextCompat.getDrawable(context, R.drawable.ic_buttons_light_ui_filters_activelayer), false, ImageView.ScaleType.CENTER_INSIDE)
            backgroundsView.addItem(it)
        }
        ExportBackgroundView(context).also {
            it.tag = BackgroundExportOption.OriginalPages
            it.bind(resources.getString(R.string.export_original_pages), ContextCompat.getDrawable(context, R.drawable.ic_button_filter), false, ImageView.ScaleType.CENTER_INSIDE)
            backgroundsView.addItem(it)
        }
        // Click listeners are attached after all buttons exist, so every button routes through
        // onClick by its BackgroundExportOption tag.
        backgroundsView.containerChildren().forEach { it.setOnClickListener(this) }
    }

    private fun updateGridOption(gridPreset: GridPreset?) {
        // Stored so setExportFormat can reapply the grid option when the format changes.
        this.gridPreset = gridPreset

        // Update the view if present
        gridView?.run {
            val text = resources.getString(R.string.export_grid)
            // With no grid preset, the icon is null.
            val drawable = gridPreset?.let { ContextCompat.getDrawable(context, it.drawableResId()) }
            this.bind(text, drawable, false)
        }

        // Show the gridView only if grid is enabled and the format is suitable
        val showGridOption = gridPreset != null && selectedFormat !in setOf(
            ExportFormat.DXF,
            ExportFormat.SVG,
            ExportFormat.VectorPDF
        )
        gridView?.visible(showGridOption)
    }

    private fun createPaperView(context: Context): ExportPaperView = ExportPaperView(context).also {
        it.tag = BackgroundExportOption.Paper
    }

    /**
     * The paper option is hidden for transparent canvases. A custom colour shows as a circle in
     * the canvas tint, and textured papers show their own round swatch over the placeholder.
     */
    private fun updatePaperView(canvasBackground: BackgroundType, backgroundTint: Int) {
        paperView.apply {
            visible(canvasBackground != BackgroundType.Transparent)
            val placeholder = ContextCompat.getDrawable(context, R.drawable.settings_option_background_light)
            val paperName = context.getString(R.string.background_paper)

            when (canvasBackground) {
                BackgroundType.White -> bind(placeholder, paperName, null)
                BackgroundType.CustomColor -> bind(CircleDrawable(backgroundTint), paperName, null)
                BackgroundType.Transparent -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_transparent))
                BackgroundType.Crumpled -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_crumpled_round))

                BackgroundType.Lightweight -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_lightweight_round))
                BackgroundType.Heavyweight -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_heavyweight_round))
                BackgroundType.Rippled -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_rippled_round))

                BackgroundType.Blueprint -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_blueprint_round))
                BackgroundType.BrownPaper -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_brownpaper_round))
                BackgroundType.DarkPrint -> bind(placeholder, paperName, ContextCompat.getDrawable(context, R.drawable.background_darkprint_round))
            }
        }
    }

    /**
     * Format and region tags change the selection directly, while background tags only notify the
     * state machine, whose next emitted state updates the buttons. Views with any other tag are
     * ignored.
     */
    override fun onClick(view: View) {
        val tag = view.tag

        if (tag is ExportFormat) {
            setExportFormat(canvasController!!, view.tag as ExportFormat)
        } else if (tag is ExportRegion) {
            setExportRegion(canvasController!!, view.tag as ExportRegion)
        } else if (tag == BackgroundExportOption.PlainWhite) {
            backgroundStateMachine.plainWhiteSelected()
        } else if (tag == BackgroundExportOption.Paper) {
            backgroundStateMachine.paperSelected()
        } else if (tag == BackgroundExportOption.Grid) {
            backgroundStateMachine.gridSelected()
        } else if (tag == BackgroundExportOption.UseFilters) {
            backgroundStateMachine.useFiltersSelected()
        } else if (tag == BackgroundExportOption.Wireframe) {
            backgroundStateMachine.wireframeSelected()
        } else if (tag == BackgroundExportOption.AllLayers) {
            backgroundStateMachine.allLayersSelected()
        } else if (tag == BackgroundExportOption.VisibleLayers) {
            backgroundStateMachine.visibleLayersSelected()
        } else if (tag == BackgroundExportOption.OriginalPages) {
            backgroundStateMachine.originalPagesSelected()
        }
    }

    private fun updateArtboardRegion(regionName: String) {
        // The cast assumes createExportRegions has already added the Artboard button.
        val artboardRegionView = regionsView.getChildWithTag(ExportRegion.Artboard) as ExportRegionView
        artboardRegionView.bind(regionName)
    }

    /**
     * The saved integer is matched against each region's value; a missing or unknown value falls
     * back to Drawing.
     */
    private fun loadRegion(): ExportRegion {
        val fallback = ExportRegion.Drawing
        return userPrefs.loadInt(KeyExportRegion, fallback.value).let {
            ExportRegion.values().firstOrNull { v -> v.value == it } ?: fallback
        }
    }

    private fun saveRegion(region: ExportRegion) {
        userPrefs.saveInt(KeyExportRegion, region.value)
    }

    /** Present the state for the background buttons (update the UI) */
    internal fun updateBackgroundButtons(states: BackgroundStateMachine.ButtonStates) {
        plainWhiteView.isSelected = states.plainWhiteActive
        backgroundsView.getChildWithTag(BackgroundExportOption.Paper).isSelected = states.paperActive
        backgroundsView.getChildWithTag(BackgroundExportOption.Grid).isSelected = states.gridActive
        backgroundsView.getChildWithTag(BackgroundExportOption.UseFilters).isSelected = states.useFilters
        backgroundsView.getChildWithTag(BackgroundExportOption.Wireframe).isSelected = states.wireframe
        backgroundsView.getChildWithTag(BackgroundExportOption.AllLayers).isSelected = states.allLayers
        // The VisibleLayers button is always the inverse of AllLayers, so exactly one of the two
        // layer choices looks selected.
        backgroundsView.getChildWithTag(BackgroundExportOption.VisibleLayers).isSelected = !states.allLayers
        backgroundsView.getChildWithTag(BackgroundExportOption.OriginalPages).isSelected = states.originalPages
    }

    private fun loadBackgroundSettings(): BackgroundStateMachine.ButtonStates {
        // The grid starts active only when a preset exists, defaulting to on; paper starts active
        // only on a non-transparent canvas with the saved flag set.
        val gridActive = gridPreset != null && userPrefs.loadBool(KeyExportUseGrid, true)
        val paperActive = paperType != BackgroundType.Transparent && userPrefs.loadBool(KeyExportUsePaper)
        return BackgroundStateMachine.ButtonStates(
            plainWhiteActive = !paperActive,
            paperActive = paperActive,
            gridActive = gridActive,
            useFilters = userPrefs.loadBool(KeyExportUseFilters, true),
            wireframe = userPrefs.loadBool(KeyExportWireframe, true),
            allLayers = userPrefs.loadBool(KeyExportAllLayers, true),
            originalPages = userPrefs.loadBool(KeyExportOriginalPages, true),
        )
    }

    /** Persist the current state of the background buttons */
    internal fun saveBackgroundSettings(states: BackgroundStateMachine.ButtonStates) {
        // Plain white is not stored because loadBackgroundSettings derives it from the paper flag.
        userPrefs.saveBool(KeyExportUsePaper, states.paperActive)
        userPrefs.saveBool(KeyExportUseGrid, states.gridActive)
        userPrefs.saveBool(KeyExportUseFilters, states.useFilters)
        userPrefs.saveBool(KeyExportWireframe, states.wireframe)
        userPrefs.saveBool(KeyExportAllLayers, states.allLayers)
        userPrefs.saveBool(KeyExportOriginalPages, states.originalPages)
    }

    private fun updateOutputDetailsVisible(canvasController: CanvasController) {
        // Either the density line or the scale line is shown, never both; with
        // ExportScaleOptions.None the whole output-details section is hidden.
        val scaleOptions = canvasController.exportController.scaleOptions(selectedFormat, selectedRegion)
        outputDetailsSectionViews.forEach { it.visible(scaleOptions != ExportScaleOptions.None) }
        exportPixelsPerInch.visible(scaleOptions == ExportScaleOptions.PixelsPerInch)
        exportScale.visible(scaleOptions == ExportScaleOptions.Scale)
    }

    private fun updatePDFOriginalPagesVisible(canvasController: CanvasController) {
        // Shown only for raster or vector PDF, and only when the controller allows original pages
        // for the current region.
        originalPagesView.visible(selectedFormat in setOf(ExportFormat.RasterPDF, ExportFormat.VectorPDF) && canvasController.exportController.canIncludeOriginalPDFPages(selectedRegion))
    }

    private fun setExportFormat(canvasController: CanvasController, exportFormat: ExportFormat) {
        selectedFormat = exportFormat
        // The chosen format is written to preferences on every change, including the one show()
        // makes.
        userPrefs.exportFormat(exportFormat)
        formatsView.setSelectedTag(exportFormat, true)
        plainWhiteView.updateText(resources.getString(exportFormat.plainBackgroundTextResId()))

        val descriptionResId = exportFormat.descriptionTextResId()
        descriptionView.visible(true)
        descriptionView.text = resources.getString(descriptionResId)
        backgroundDescriptionView.setText(exportFormat.backgroundDescriptionResId())

        // Region buttons the format cannot use are hidden rather than removed, so they return when
        // another format is picked.
        val availableExportRegions = canvasController.exportController.availableRegions(selectedFormat)
        regionsView.containerChildren().forEach { regionButton ->
            val tag = regionButton.tag as ExportRegion
            regionButton.visible(availableExportRegions.contains(tag))
        }
        // If the current region is not available, the first available region is selected; when the
        // list is empty, the current region is kept.
        if (!availableExportRegions.contains(selectedRegion) && availableExportRegions.isNotEmpty()) {
            setExportRegion(canvasController, availableExportRegions.first())
        }
        optionsSectionViews.forEach { it.visible(selectedFormat != ExportFormat.Concepts) }
        // Filters appear only for SVG, wireframe only for DXF, and the two layer buttons only for
        // PSD.
        useFiltersView.visible(selectedFormat == ExportFormat.SVG)
        wireframeView.visible(selectedFormat == ExportFormat.DXF)
        allLayersView.visible(selectedFormat == ExportFormat.PSD)
        visibleLayersView.visible(selectedFormat == ExportFormat.PSD)
        updateOutputDetailsVisible(canvasController)
        updatePDFOriginalPagesVisible(canvasController)
        updateGridOption(gridPreset)

        // A locked format under the bytebot state shows an empty label, any other locked format
        // shows the store label, and an unlocked one shows the share label.
        val availableString = if (isLocked(exportFormat) && appViewModel.bytebotState().isBytebot()) R.string.empty
            else if (isLocked(exportFormat)) R.string.go_to_store
            else R.string.export_share
        shareButton.setText(availableString)

        // Re-applies the stored density for the new format, lowered if the exporter cannot handle
        // it.
        exportPpis.getPpi(selectedFormat, selectedRegion)?.let {
            val validPpi = findValidPpi(selectedFormat, selectedRegion, it)
            setExportPPI(canvasController, validPpi)
        }
        // Save is hidden for locked formats.
        saveButton.visible(!isLocked(exportFormat))
    }

    private fun setExportRegion(canvasController: CanvasController, region: ExportRegion) {
        selectedRegion = region
        regionsView.setSelectedTag(region)
        // Every region change is persisted, so the next show() restores it through loadRegion.
        saveRegion(region)
        exportPpis.getPpi(selectedFormat, selectedRegion)?.let {
            val validPpi = findValidPpi(selectedFormat, selectedRegion, it)
            setExportPPI(canvasController, validPpi)
        }
        // Density links depend on the region, because both the safe option and availability are
        // checked per region, so they are rebuilt here.
        configurePpiOptions(canvasController, exportPixelsPerInch, selectedFormat, selectedRegion)
        updateOutputDetailsVisible(canvasController)
        updatePDFOriginalPagesVisible(canvasController)
    }

    private fun setExportPPI(canvasController: CanvasController, ppi: Float) {
        // Stored per format and region, so later getPpi calls return this value.
        exportPpis.setPpi(ppi, selectedFormat, selectedRegion)

        val pixels = canvasController.exportController.pixelSize(selectedRegion, ppi)
        // Values below 1 drop the suffix. For example, 149.6 rounds to " @150ppi", and a pixel
        // size of 1500.9 by 1000.2 is truncated to "1500 x 1000px @150ppi".
        val ppiString = if (ppi >= 1) " @%dppi".format(ppi.roundToInt()) else ""
        val pixelString = "%d x %dpx%s".format(pixels.width.toInt(), pixels.height.toInt(), ppiString)
        exportOutputSizeDescription.text = resources.getString(R.string.export_output_size, pixelString)
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        // Stored so format buttons created later in createExportFormats get the same tint.
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor
        // Tints the paper button and every tintable background and region button. Format buttons
        // are tinted when they are created.
        tintOverlay(
            backgroundColor, foregroundColor, this, binding.closeBtn, binding.tabBar, colorStates,
            listOf(
                paperView.let { listOf(it) },
                backgroundsView.containerChildren().filterIsInstance<Tintable>(),
                regionsView.containerChildren().filterIsInstance<Tintable>()
            ).flatten()
        )

        binding.proMessageView.setDrawableTint(foregroundColor)
        binding.exportFormatTitle.setTextColor(foregroundColor)
        binding.exportRegionTitle.setTextColor(foregroundColor)
        binding.exportBackgroundTitle.setTextColor(foregroundColor)
        binding.exportOutputDetailsTitle.setTextColor(foregroundColor)
    }

    fun consumeAction(action: Action) {
        // The host passes the action it just handled; any value other than None resets the flow to
        // None.
        if (action != Action.None) {
            _actions.update { Action.None }
        }
    }

    override fun setVisibility(visibility: Int) {
        if (visibility != getVisibility()) {
            // Showing sets the visibility first so the slide-in is seen; hiding slides out first
            // and only then changes visibility in the callback. Setting the current visibility
            // again skips the animation.
            if (visibility == VISIBLE) {
                super.setVisibility(visibility)
                slideVerticalIn(-100)
            } else {
                slideVerticalOut(-100) {
                    super.setVisibility(visibility)
                }
            }
        } else {
            super.setVisibility(visibility)
        }
    }

    /**
     * Grid layer and horizon changes do not affect the export options.
     */
    override fun onGridLayerActiveChanged() {
    }

    override fun onGridHorizonChanged() {
    }

    override fun onGridSettingsChanged() {
        // Re-reads the grid preset, which refreshes the grid button's icon and visibility.
        updateGridOption(canvasViewModel.canvasController!!.gridController.preset)
    }

    /**
     * Pairs with detachCanvasListeners so that grid setting changes reach onGridSettingsChanged
     * while the panel is attached.
     */
    fun attachCanvasListeners() {
        canvasController?.gridController?.addListener(this)
    }

    fun detachCanvasListeners() {
        canvasController?.gridController?.removeListener(this)
    }

    companion object {
        /**
         * Preference keys shared by the load and save helpers above, plus the manufacturer name
         * checked in isSamsung.
         */
        private const val SamsungManufacturer = "samsung"
        private const val KeyExportRegion = "keyExportRegion"
        private const val KeyExportUsePaper = "keyExportUsePaper"
        private const val KeyExportUseGrid = "keyExportUseGrid"
        private const val KeyExportUseFilters = "keyExportUseFilters"
        private const val KeyExportWireframe = "keyExportWireframe"
        private const val KeyExportAllLayers = "keyExportAllLayers"
        private const val KeyExportOriginalPages = "keyExportOriginalPages"
    }
}
