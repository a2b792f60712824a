/*
 * Drives the export overlay: it renders export state pushed in by an ExportViewModel and sends
 * each user action back to that model as a UIEvent. Format and region tiles are built once in
 * initialise. Each later Settings state updates their status, the option switches and the scale
 * chips in place. A page flipper moves between the settings page (child 0) and the progress page
 * (child 1), where a second flipper shows progress, success or error. The uiEvent callback is the
 * only channel to the model: it is null before initialise and after shutdown, so events in those
 * windows are dropped. The colours from tintContent are stored so that views created later get the
 * same tint.
 */
package com.dalvavel.concepts.overlays

import android.content.ClipData
import android.content.Context
import android.content.res.Resources
import android.icu.text.NumberFormat
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.FileProvider
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.view.GeneralInfoBanner
import com.dalvavel.concepts.dialog.OverlayAdapter
import com.dalvavel.concepts.dialog.setTabs
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.controls.MoveableOverlay
import com.dalvavel.concepts.controls.SizeDefinition
import com.dalvavel.concepts.controls.standardSizeDefinition
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.core.export.Option
import com.dalvavel.concepts.core.export.Region
import com.dalvavel.concepts.core.ui.CanvasExportElementFormats
import com.dalvavel.concepts.core.ui.CanvasExportElementOptions
import com.dalvavel.concepts.core.ui.CanvasExportElementRegions
import com.dalvavel.concepts.core.ui.CanvasExportElementDetails
import com.dalvavel.concepts.core.ui.CanvasExportElementState
import com.dalvavel.concepts.core.ui.ChoiceStatus
import com.dalvavel.concepts.core.ui.ToggleStatus
import com.dalvavel.concepts.databinding.ExportOverlayContentBinding
import com.dalvavel.concepts.extensions.alpha
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.settings.ExportFormatKt
import com.dalvavel.concepts.view.AutoHorizontalScrollView
import com.dalvavel.concepts.view.ExportFormatView
import com.dalvavel.concepts.view.ExportRegionView
import com.dalvavel.concepts.view.ExportScaleOption
import com.dalvavel.concepts.view.PageSlideAnimations
import com.dalvavel.concepts.view.StateDrivenSwitch
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.tintRippleBackground
import com.dalvavel.concepts.view.extensions.ColorStates
import com.dalvavel.concepts.view.extensions.children
import com.dalvavel.concepts.view.extensions.delayed
import com.dalvavel.concepts.view.extensions.displayedChild
import com.dalvavel.concepts.view.extensions.displayedView
import com.dalvavel.concepts.view.extensions.setDrawableTint
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.setViewWithRatio
import com.dalvavel.concepts.view.extensions.styleSingleLink
import com.dalvavel.concepts.view.extensions.tintButton
import com.dalvavel.concepts.view.extensions.visible
import java.io.File
import kotlin.reflect.KFunction1
import timber.log.Timber

/**
 * Acts as the click listener for every format and region tile, which it tells apart by view tag.
 * As a Tintable it recolours itself and its children for light or dark backgrounds.
 */
class ExportOverlayView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MoveableOverlay(context, attrs, defStyleAttr, Overlay.Export), View.OnClickListener, Tintable {
    /**
     * Inflated into this view with attachToParent true, so every binding view is a child from
     * construction on. The lazy fields below are aliases into this binding.
     */
    private val binding = ExportOverlayContentBinding.inflate(LayoutInflater.from(context), this, true)
    private val proMessageTextView: View by lazy { binding.proMessageView }
    private val formatsScrollView: AutoHorizontalScrollView by lazy { binding.exportFormatScrollView }
    private val regionsScrollView: AutoHorizontalScrollView by lazy { binding.exportRegionScrollView }
    private val descriptionTextView: TextView by lazy { binding.exportFormatDescription }
    private val backgroundDescriptionTextView: TextView by lazy { binding.exportOptionsDescription }
    private val exportOutputSizeView: TextView by lazy { binding.exportOutputSizeDescription }
    private val exportScaleLayout: ViewGroup by lazy { binding.exportScaleContainer }
    private val exportButtonView: TextView by lazy { binding.exportButton }
    private val exportSafeView: View by lazy { binding.exportSafeDescription }
    /**
     * Pairs each switch with the Option it reports. init uses it to wire toggle events and
     * tintContent uses it to recolour every switch, so adding a switch here covers both.
     */
    private val switchMap: Map<StateDrivenSwitch, Option> by lazy {
        mapOf(
            binding.useFilters to Option.UseFilters,
            binding.includeBackground to Option.Background,
            binding.includeGrid to Option.Grid,
            binding.visibleLayersOnly to Option.VisibleLayersOnly,
            binding.originalPages to Option.OriginalPages,
            binding.wireframe to Option.Wireframe
        )
    }
    /**
     * Uses the device's default locale, so progress text follows local percent formatting.
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance()
    private val pageSlideAnimations = PageSlideAnimations(context)
    /**
     * These views are shown or hidden as one group, depending on whether the state has options or
     * details.
     */
    private val optionsSectionViews: List<View> =
        listOf(binding.exportOptionsTitle, binding.exportOptionsDescription)
    private val outputDetailsSectionViews: List<View> = listOf(
        binding.exportOutputDetailsTitle,
        binding.exportOutputSizeDescription,
        binding.exportScaleContainer
    )
    /**
     * Bound to the model's uiEvent in initialise and cleared in shutdown. Every caller goes
     * through ?.invoke, so a tap with no model attached does nothing.
     */
    private var uiEvent: KFunction1<ExportViewModel.UIEvent, Unit>? = null
    /**
     * Set in tintContent from the background colour. It later decides chip dark mode for scale
     * options built in updateDetails.
     */
    private var lightBackground = false
    /**
     * Kept so that tiles created after a tint pass start with the current colours. Both are 0
     * until tintContent first runs.
     */
    private var backgroundColor: Int = 0
    private var foregroundColor: Int = 0
    /**
     * Supplied in initialise. If tintContent runs first, the switches get a null thumb tint list.
     */
    private var colorStates: ColorStates? = null

    companion object {
        /**
         * Gives the overlay's size definition from resources alone, so callers can size it before
         * an instance exists.
         */
        fun sizeDefinition(resources: Resources): SizeDefinition = resources.standardSizeDefinition()
    }

    /**
     * Listeners are wired here once, but they all forward through uiEvent, so they only take
     * effect after initialise.
     */
    init {
        binding.tabBar.setOnHoverListener(HandHover(context))
        binding.tabBar.setTabs(OverlayAdapter(context.getString(R.string.export)))
        // The overlay has a single Export tab, selected at once so the tab bar shows an active
        // state.
        binding.tabBar.selectTab(binding.tabBar.getTabAt(0), true)
        binding.successBanner.setMessage(
            GeneralInfoBanner.Status.Success,
            message = context.getString(R.string.export_success),
        )
        binding.exportButton.setOnClickListener {
            uiEvent?.invoke(ExportViewModel.UIEvent.ExportButtonTapped)
        }
        binding.closeBtn.setOnClickListener { cancel() }
        binding.backToExport.setOnClickListener {
            uiEvent?.invoke(ExportViewModel.UIEvent.ReturnToExportSettings)
        }
        binding.tryAgainButton.setOnClickListener {
            uiEvent?.invoke(ExportViewModel.UIEvent.TryAgainTapped)
        }
        binding.getHelpButton.setOnClickListener {
            uiEvent?.invoke(ExportViewModel.UIEvent.GetHelpTapped)
        }

        // Only the pro shop part of the message is styled as a link. Tapping it closes the overlay
        // first (CloseButtonTapped) and then reports ProMessageTapped, in that order.
        val proShop = resources.getString(com.dalvavel.concepts.objects.R.string.pro_shop)
        val proMessage = resources.getString(R.string.export_pro_message, proShop)
        binding.proMessageView.styleSingleLink(
            proMessage, proShop, context.getColor(com.dalvavel.concepts.common.R.color.link_color)
        ) {
            cancel()
            uiEvent?.invoke(ExportViewModel.UIEvent.ProMessageTapped)
        }

        binding.infoBtn.setOnClickListener {
            uiEvent?.invoke(ExportViewModel.UIEvent.InfoButtonTapped)
        }
        // Each switch captures its own Option, so the model hears which toggle changed, not just
        // that one did.
        switchMap.forEach { (sds, option) ->
            sds.setCheckedEvent {
                uiEvent?.invoke(ExportViewModel.UIEvent.OptionToggled(option))
            }
        }
    }

    override val closeButton: ImageButton get() = binding.closeBtn
    override val topBar: View get() = binding.heading

    /**
     * Must run before setState. It attaches the model callback and builds the format and region
     * tiles from the keys of the model's current state. Formats or regions absent from that state
     * get no tile, and updateFormat and updateRegion only ever update the tiles made here.
     */
    fun initialise(model: ExportViewModel, colorStates: ColorStates) {
        this.colorStates = colorStates
        uiEvent = model::uiEvent
        createFormats(context, model.state().formats.all.keys)
        createRegions(context, model.state().regions.all.keys.toList())
    }

    /**
     * Fixes the left-to-right tile order: JPEG first, VectorPDF last. Because this when is an
     * expression, it must cover every Format, so a new format will not compile until it has a
     * position.
     */
    private fun formatOrder(format: Format) = when (format) {
        Format.JPEG -> 0
        Format.PNG -> 1
        Format.SVG -> 2
        Format.DXF -> 3
        Format.PSD -> 4
        Format.Concepts -> 5
        Format.RasterPDF -> 6
        Format.VectorPDF -> 7
    }

    /**
     * Clears and rebuilds the format strip in formatOrder order. Each tile's tag holds its Format,
     * which onClick and updateFormat read back.
     */
    private fun createFormats(context: Context, formats: Set<Format>) {
        formatsScrollView.clearItems()
        formats.sortedBy { formatOrder(it) }.forEach { format ->
            val view = ExportFormatView(context)
            // Each format gets a short label line and a type name. Both PDF variants share the
            // same type name and differ only in the label.
            when (format) {
                Format.JPEG -> view.bind(
                    context.getString(R.string.export_type_jpg_dpi),
                    context.getString(R.string.export_type_jpg)
                )

                Format.PNG -> view.bind(
                    context.getString(R.string.export_type_png_dpi),
                    context.getString(R.string.export_type_png)
                )

                Format.SVG -> view.bind(
                    context.getString(R.string.export_type_svg_vector),
                    context.getString(R.string.export_type_svg)
                )

                Format.DXF -> view.bind(
                    context.getString(R.string.export_type_dxf_vector),
                    context.getString(R.string.export_type_dxf)
                )

                Format.PSD -> view.bind(
                    context.getString(R.string.export_type_psd_label),
                    context.getString(R.string.export_type_psd)
                )

                Format.Concepts -> view.bind(
                    context.getString(R.string.export_type_native),
                    context.getString(R.string.app_name)
                )

                Format.RasterPDF -> view.bind(
                    context.getString(R.string.export_type_pdf_flattened),
                    context.getString(R.string.export_type_pdf)
                )

                Format.VectorPDF -> view.bind(
                    context.getString(R.string.export_type_pdf_vector),
                    context.getString(R.string.export_type_pdf)
                )
            }
            // The tag is the only link from a tile back to its Format: onClick, updateFormat and
            // setSelectedTag all match on it.
            view.tag = format
            view.setOnClickListener(this)
            // Uses the stored colours so tiles rebuilt after a tint pass match the rest of the
            // overlay.
            view.tintContent(backgroundColor, foregroundColor)
            formatsScrollView.addItem(view)
        }
    }

    /**
     * Builds region tiles in the order of the given list, each tagged with its Region for onClick,
     * updateRegion and getChildWithTag.
     */
    private fun createRegions(context: Context, regions: List<Region>) {
        regionsScrollView.clearItems()
        regions.forEach { region ->
            val view = ExportRegionView(context)
            when (region) {
                Region.Screen -> view.bind(
                    resources.getString(R.string.region_screenshot),
                    context.getDrawable(R.drawable.export_screenshot_tint),
                    ImageView.ScaleType.CENTER_INSIDE
                )

                Region.Drawing -> view.bind(
                    resources.getString(R.string.region_entire_drawing),
                    context.getDrawable(R.drawable.export_entiredrawing_tint),
                    ImageView.ScaleType.CENTER_INSIDE
                )

                // The artboard tile gets no label here. updateRegion rebinds it with
                // regions.artboardName on every Settings state.
                Region.Artboard -> view.bind(
                    "", context.getDrawable(R.drawable.export_artboard_tint),
                    ImageView.ScaleType.CENTER_INSIDE
                )

                Region.Selection -> view.bind(
                    resources.getString(R.string.region_selection),
                    context.getDrawable(R.drawable.export_selection),
                    ImageView.ScaleType.CENTER_INSIDE
                )

                Region.PDFBounds -> view.bind(
                    resources.getString(R.string.region_pdf_bounds),
                    context.getDrawable(R.drawable.export_pdf_bounds),
                    ImageView.ScaleType.CENTER_INSIDE
                )
            }
            view.tag = region
            view.setOnClickListener(this)
            view.tintContent(backgroundColor, foregroundColor)
            regionsScrollView.addItem(view)
        }
    }

    /**
     * Routes a tile click by the type of its tag: a Region tag sends ChooseRegion and a Format tag
     * sends ChooseFormat. Any other view with this listener is ignored.
     */
    override fun onClick(view: View) {
        when (val it = view.tag) {
            is Region -> uiEvent?.invoke(ExportViewModel.UIEvent.ChooseRegion(it))
            is Format -> uiEvent?.invoke(ExportViewModel.UIEvent.ChooseFormat(it))
        }
    }

    /**
     * Reports every width change to the model.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        uiEvent?.invoke(ExportViewModel.UIEvent.OverlayWidthChanged(w))
    }

    /**
     * Posting defers the scroll until after the current callback, so the selected format tile is
     * scrolled into view each time the overlay becomes visible.
     */
    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        if (visibility == View.VISIBLE) {
            post { formatsScrollView.scrollToSelected(false) }
        }
    }

    /**
     * Animations are cleared before the page switch, so returning to the settings page is instant.
     * The options list is also scrolled back to the top.
     */
    private fun reset() {
        binding.pageFlipper.inAnimation = null
        binding.pageFlipper.outAnimation = null
        binding.pageFlipper.displayedChild = 0
        binding.exportOptionsScroller.scrollTo(0, 0)
    }

    private fun cancel() {
        uiEvent?.invoke(ExportViewModel.UIEvent.CloseButtonTapped)
    }

    /**
     * Takes a 0–100 value. For percent 45 the bar gets 0.45f and the label is formatted from 0.45,
     * for example "45%" in an English locale.
     */
    private fun exportPending(percent: Int) {
        binding.progressFlipper.displayedView(binding.progressContainer)
        binding.exportProgressBar.setProgress(percent / 100.0f)
        binding.exportProgressText.text = percentFormat.format(percent / 100.0)
    }

    /**
     * Fills the success page for a finished export. A preview image error instead goes to the
     * error page (without Get Help) and returns early, so the success container and its buttons
     * are left untouched.
     */
    private fun exportReady(
        details: ExportViewModel.ExportPreviewDetails,
        state: CanvasExportElementState,
        format: Format,
        exportFilePath: String,
        drawingName: String
    ) {
        when (details) {
            is ExportViewModel.ExportPreviewDetails.SuccessRaster -> {
                binding.previewImageContainer.visible(true)
                binding.previewImageContainer.displayedChild(0)
                // Sizes the frame to the bitmap's aspect ratio. A 2000×1000 bitmap gives a 2:1
                // frame before the image is set.
                binding.previewFrame.setViewWithRatio(details.bitmap.width, details.bitmap.height)
                binding.previewFrame.setImageBitmap(details.bitmap)
                binding.previewFrame.setBackgroundResource(R.drawable.checkered_export_background)
            }

            is ExportViewModel.ExportPreviewDetails.SuccessFileIcon -> {
                binding.previewImageContainer.visible(true)
                // Formats without a raster preview show a generic file icon labelled with the
                // state's file extension.
                binding.previewFileExtension.text = state.fileExtension
                binding.previewImageContainer.displayedChild(1)
            }

            is ExportViewModel.ExportPreviewDetails.PreviewImageError -> {
                val message = context.getString(details.message)
                return showExportError(message, false)
            }
        }

        binding.progressFlipper.displayedView(binding.successContainer)
        val exportDetails = binding.exportDetails
        // Builds text such as "<region label>, <output size>". The size part and its comma are
        // left out when the state has no details or no output size.
        exportDetails.text = buildString {
            append(context.getString(ExportOverlayViewKt.stringResId(state.regions.active)))
            state.details?.outputSize?.let {
                append(", ").append(it)
            }
        }
        binding.exportFilename.text = "$drawingName.${state.fileExtension}"
        // Save and share listeners are rebound on each ready state, so they always carry the
        // latest file path, format and extension.
        binding.saveButton.setOnClickListener {
            uiEvent?.invoke(
                ExportViewModel.UIEvent.SaveButtonTapped(
                    format, exportFilePath, state.fileExtension
                )
            )
        }
        binding.shareButton.setOnClickListener {
            uiEvent?.invoke(
                ExportViewModel.UIEvent.ShareButtonTapped(
                    format, exportFilePath, state.fileExtension
                )
            )
        }
        // Long press starts a global drag of the exported file
        binding.previewImageContainer.setOnLongClickListener {
            // The drag needs a content URI, not a file path. FileProvider maps the exported file
            // to one under the given authority.
            val mimeType = ExportFormatKt.mimeType(format, state.fileExtension)
            val uri = FileProvider.getUriForFile(context, "com.dalvavel.concepts", File(exportFilePath))
            val clipData = ClipData(
                context.getString(R.string.export_image_clip_data_description),
                arrayOf(mimeType),
                ClipData.Item(uri)
            )
            // The GLOBAL flag allows drops into other apps, and GLOBAL_URI_READ grants them read
            // access to the URI. Returning true consumes the long press.
            it.startDragAndDrop(
                clipData, View.DragShadowBuilder(it), it,
                View.DRAG_FLAG_GLOBAL or View.DRAG_FLAG_GLOBAL_URI_READ
            )
            true
        }
    }

    /**
     * Hides any preview and switches the progress flipper to the error page. The Get Help button
     * is shown only when the caller asks for it.
     */
    private fun showExportError(message: String, showGetHelp: Boolean) {
        binding.previewImageContainer.visible(false)
        binding.progressFlipper.displayedView(binding.errorContainer)
        binding.getHelpButton.visible(showGetHelp)
        binding.exportErrorText.text = message
    }

    /**
     * A null options object hides the options title and description. Otherwise each switch is
     * updated from its toggle, and a missing toggle hides that switch.
     */
    private fun updateOptions(options: CanvasExportElementOptions?) {
        optionsSectionViews.forEach { it.visible(options != null) }
        if (options != null) {
            updateSwitchStatus(binding.includeBackground, options.toggles[Option.Background]?.status)
            updateSwitchStatus(binding.includeGrid, options.toggles[Option.Grid]?.status)
            updateSwitchStatus(binding.useFilters, options.toggles[Option.UseFilters]?.status)
            updateSwitchStatus(binding.originalPages, options.toggles[Option.OriginalPages]?.status)
            updateSwitchStatus(binding.wireframe, options.toggles[Option.Wireframe]?.status)
            updateSwitchStatus(binding.visibleLayersOnly, options.toggles[Option.VisibleLayersOnly]?.status)

            // OriginalPages being On takes precedence over UseFilters when picking the
            // description. If neither is On, the grid description is used.
            val original = options.toggles[Option.OriginalPages]?.status == ToggleStatus.On
            val useFilters = options.toggles[Option.UseFilters]?.status == ToggleStatus.On
            backgroundDescriptionTextView.setText(
                when {
                    original -> R.string.export_background_description_pdf
                    useFilters -> R.string.export_options_description_svg
                    else -> R.string.export_grid_description
                }
            )
        }
    }

    /**
     * Maps a toggle status onto the switch: null hides it, Unavailable shows it disabled and
     * unchecked, Off shows it enabled and unchecked, On shows it enabled and checked.
     */
    private fun updateSwitchStatus(sds: StateDrivenSwitch, status: ToggleStatus?) {
        sds.visible(status != null)
        val enabled = status != ToggleStatus.Unavailable
        val checked = status == ToggleStatus.On
        sds.setSwitchChecked(checked)
        sds.setSwitchEnabled(enabled)
    }

    /**
     * The scale row is rebuilt from scratch on every call: a subdued prefix label followed by one
     * chip per preset. A null details object hides the whole output section and the safe notice.
     */
    private fun updateDetails(details: CanvasExportElementDetails?) {
        outputDetailsSectionViews.forEach { it.visible(details != null) }
        // The safe notice is shown only when presets report hasSafe. A null details object counts
        // as false.
        exportSafeView.visible(details?.presets?.hasSafe == true)
        val padding = 6.dpToPx()

        if (details != null) {
            exportScaleLayout.removeAllViews()
            exportOutputSizeView.text = resources.getString(R.string.export_output_size, details.outputSize)

            val prefixTextView = TextView(context).apply {
                text = details.presets.prefix
                setTextColor(context.getColor(com.dalvavel.concepts.common.R.color.text_color_subdued))
                setPadding(0, padding, padding, padding)
            }
            exportScaleLayout.addView(
                prefixTextView,
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            )

            // Each chip captures its own index, so a tap reports PresetChosen with that position.
            // The chip at presets.active is drawn selected. For example, with active 1 the second
            // chip is selected.
            details.presets.available.forEachIndexed { index, s ->
                val chip = ExportScaleOption(
                    context,
                    s,
                    details.presets.active == index,
                    !lightBackground
                ) {
                    uiEvent?.invoke(ExportViewModel.UIEvent.PresetChosen(index))
                }
                exportScaleLayout.addView(
                    chip,
                    LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(0, 0, 10.dpToPx(), 0)
                    }
                )
            }
        }
    }

    private fun updateFormat(formats: CanvasExportElementFormats) {
        // Updates every tile in place from the state map. A format missing from the map is marked
        // inactive, Unavailable is marked disabled, and purchaseLocked asks for an upgrade badge.
        formatsScrollView.containerChildren().filterIsInstance<ExportFormatView>().forEach {
            // The cast relies on createFormats having tagged every ExportFormatView with a Format.
            val format = it.tag as Format
            val choice = formats.all[format]
            val active = choice != null
            val disabled = choice?.status == ChoiceStatus.Unavailable
            val needsUpgrade = choice?.purchaseLocked == true
            it.setStatus(active, disabled, needsUpgrade)
        }
        formatsScrollView.setSelectedTag(formats.active, true)
        descriptionTextView.visible(true)
        // The description text changes 200 ms after the selection rather than at once. The view is
        // made visible straight away.
        delayed({
            descriptionTextView.text = resources.getString(ExportOverlayViewKt.descriptionTextResId(formats.active))
        }, 200L)
    }

    private fun updateRegion(regions: CanvasExportElementRegions) {
        // A region missing from the state is inactive. Only an Available status counts as
        // available.
        regionsScrollView.containerChildren().filterIsInstance<ExportRegionView>().forEach {
            val region = it.tag as Region
            val choice = regions.all[region]
            val active = choice != null
            val available = choice?.status == ChoiceStatus.Available
            it.setStatus(active, available)
        }
        // Looks up the artboard tile by its tag. The cast fails if the region list given to
        // initialise had no Artboard entry.
        val artboardView = (regionsScrollView.getChildWithTag(Region.Artboard) as ExportRegionView)
        artboardView.bind(regions.artboardName)
        regionsScrollView.setSelectedTag(regions.active)
    }

    /**
     * The only entry point for model state. Each UIState variant either moves the page flipper,
     * updates the progress page or refreshes the settings widgets.
     */
    fun setState(state: ExportViewModel.UIState) {
        Timber.d("ExportViewModel state: $state")
        when (state) {
            is ExportViewModel.UIState.None -> reset()

            is ExportViewModel.UIState.ReturnToExport -> {
                // Slides back only when the progress page is showing, so repeated ReturnToExport
                // states cause no extra animation.
                if (binding.pageFlipper.displayedChild == 1) {
                    binding.pageFlipper.inAnimation = pageSlideAnimations.slideInFromRight
                    binding.pageFlipper.outAnimation = pageSlideAnimations.slideOutToRight
                    binding.pageFlipper.displayedChild = 0
                }
            }

            is ExportViewModel.UIState.Exporting -> {
                // The slide to the progress page happens only on the first Exporting state. Later
                // progress updates just move the bar.
                if (binding.pageFlipper.displayedChild == 0) {
                    binding.pageFlipper.inAnimation = pageSlideAnimations.slideInFromLeft
                    binding.pageFlipper.outAnimation = pageSlideAnimations.slideOutToLeft
                    binding.pageFlipper.displayedChild = 1
                }
                exportPending(state.percent)
            }

            is ExportViewModel.UIState.ExportReady -> exportReady(
                state.exportPreviewDetails,
                state.state,
                state.activeFormat,
                state.exportFilePath,
                state.drawingName
            )

            is ExportViewModel.UIState.ExportError -> showExportError(state.message, state.showGetHelp)

            is ExportViewModel.UIState.Settings -> {
                if (binding.pageFlipper.displayedChild == 1) {
                    // takeIf drops the animations when animate is false, so the page switch is
                    // instant.
                    binding.pageFlipper.inAnimation = pageSlideAnimations.slideInFromRight.takeIf { state.animate }
                    binding.pageFlipper.outAnimation = pageSlideAnimations.slideOutToRight.takeIf { state.animate }
                    binding.pageFlipper.displayedChild = 0
                }

                val view = state.state
                updateFormat(view.formats)
                updateRegion(view.regions)
                updateOptions(view.options)
                updateDetails(view.details)
                // The export button becomes a pro shop label when the current choices need a
                // purchase.
                exportButtonView.setText(
                    if (view.requiresPurchase) com.dalvavel.concepts.objects.R.string.pro_shop
                    else R.string.export_button
                )
            }
        }
    }

    /**
     * Drops the model callback, so every listener becomes a no-op from then on. It must be
     * followed by initialise before the overlay is used again.
     */
    fun shutdown() {
        uiEvent = null
    }

    /**
     * When the flag is set, the styled link text from init is replaced by a plain string resource.
     * The pro message is shown only to non-pro users.
     */
    fun setUpgrades(isPro: Boolean, showBytebotMessage: Boolean) {
        if (showBytebotMessage) {
            binding.proMessageView.setText(R.string.export_formats_bytebot)
        }
        proMessageTextView.visible(!isPro)
    }

    /**
     * Stores the colours for tiles created later, derives lightBackground, then recolours the
     * shell, every child tile, the switches, the banners and the progress, error and success
     * pages.
     */
    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        lightBackground = backgroundColor.lightColor()
        this.backgroundColor = backgroundColor
        this.foregroundColor = foregroundColor
        binding.previewFrameContainer.setBackgroundColor(
            context.getColor(
                if (lightBackground) com.dalvavel.concepts.common.R.color.gallery_background_light
                else com.dalvavel.concepts.common.R.color.gallery_background_dark
            )
        )

        // Region tiles are passed to the shell tint as Tintable, and they are also tinted directly
        // a few lines below.
        tintShell(
            backgroundColor, foregroundColor, binding.tabBar, colorStates,
            regionsScrollView.containerChildren().filterIsInstance<Tintable>()
        )

        // Only ExportScaleOption children are switched. The prefix label in the same row keeps its
        // subdued colour.
        exportScaleLayout.children().forEach { if (it is ExportScaleOption) it.setDarkMode(!lightBackground) }
        formatsScrollView.containerChildren().forEach { if (it is ExportFormatView) it.tintContent(backgroundColor, foregroundColor) }
        regionsScrollView.containerChildren().forEach { if (it is ExportRegionView) it.tintContent(backgroundColor, foregroundColor) }

        // A dimmed variant of the foreground colour, used for secondary text and icons throughout.
        val iconColor = foregroundColor.alpha(0x7f)
        switchMap.keys.forEach {
            it.thumbTintList = colorStates?.switchThumbColors()
            it.setTextColor(iconColor)
        }

        binding.successBanner.tintContent(backgroundColor, foregroundColor)
        binding.backToExport.tintContent(backgroundColor, foregroundColor)

        binding.infoBtn.tintRippleBackground(lightBackground)
        binding.infoBtn.setTintColor(iconColor)

        binding.proMessageView.setBackgroundColor(
            context.getColor(
                if (lightBackground) com.dalvavel.concepts.common.R.color.lightUISecondaryBackground
                else com.dalvavel.concepts.common.R.color.darkUISecondaryBackground
            )
        )
        binding.proMessageView.setTextColor(foregroundColor)
        binding.proMessageView.setDrawableTint(foregroundColor)

        binding.exportProgressText.setTextColor(foregroundColor)
        binding.exportProgressBar.setTintColor(foregroundColor)
        binding.exportProgressBarFailed.setTintColor(foregroundColor)
        binding.exportProgressDescription.setTextColor(iconColor)
        binding.exportErrorTitle.setTextColor(foregroundColor)
        binding.exportErrorText.setTextColor(iconColor)
        binding.exportFormatTitle.setTextColor(foregroundColor)
        binding.exportRegionTitle.setTextColor(foregroundColor)
        binding.exportOptionsTitle.setTextColor(foregroundColor)
        binding.exportOutputDetailsTitle.setTextColor(foregroundColor)

        binding.previewFileIcon.setTintColor(iconColor)
        // Unlike the neighbouring text, the extension label is coloured with the background
        // colour.
        binding.previewFileExtension.setTextColor(backgroundColor)
        binding.exportFilename.setTextColor(foregroundColor)
        binding.exportDetails.setTextColor(iconColor)
        binding.shareButton.tintButton(backgroundColor, foregroundColor)
        binding.saveButton.tintButton(backgroundColor, foregroundColor)

        binding.getHelpButton.tintButton(backgroundColor, foregroundColor)
        binding.tryAgainButton.tintButton(backgroundColor, foregroundColor)
    }
}
