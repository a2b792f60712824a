/*
 * Shows the grid settings page from a GridSettingsState and turns taps, slider moves, typed values
 * and preview resizes into queued events. render reads state.editing: it rebuilds the preset row
 * only when the offered presets change. It then sets every slider row, the colour and orientation
 * options, the artboard checkbox and the vanishing-point controls, hiding any part whose value is
 * null and disabling the editable controls while customisation requires a purchase. Because events
 * only shows the head of the queue, the workspace must call consumeEvent for every event it
 * handles, or later events never appear. colorWheelOpen and customColor carry UI state from one
 * render to the next.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.StringRes
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.LayoutData
import com.dalvavel.concepts.common.view.SliderView
import com.dalvavel.concepts.core.GridPreset
import com.dalvavel.concepts.core.Orientation
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementColorKind
import com.dalvavel.concepts.core.ui.CanvasSettingsGridElementDimension
import com.dalvavel.concepts.core.ui.SliderValue
import com.dalvavel.concepts.databinding.SettingsGridContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.settings.GridSliderValue
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors
import com.dalvavel.concepts.utility.drawableResId
import com.dalvavel.concepts.view.extensions.visible
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import com.dalvavel.concepts.common.R as CommonR

/**
 * The grid page of the workspace settings: the presets of the grid category being edited and the
 * customisation of the chosen preset. The view only shows the state given to [render]; every
 * change the user makes is queued as an [Event] in [events], which the workspace applies to the
 * grid element and then hands back to [consumeEvent].
 */
class GridSettingsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), Tintable {

    /**
     * Events are data objects and data classes, so they compare by value. consumeEvent relies on
     * this equality to find the event it removes.
     */
    sealed class Event {
        data object BackTapped : Event()
        /**
         * The value of open is the flag as flipped by the custom colour option, not a state read
         * from the workspace.
         */
        data class ColorWheelToggled(val open: Boolean) : Event()
        data object UpgradeTapped : Event()
        data object EditPointsTapped : Event()
        data class PresetSelected(val preset: GridPreset) : Event()
        /**
         * One of these is queued for every percent change the slider reports, so a single drag
         * queues many of them.
         */
        data class SliderChanged(val dimension: CanvasSettingsGridElementDimension, val percentage: Float) : Event()
        /**
         * The text is passed exactly as typed; parsing it is left to the receiver.
         */
        data class SliderTextEntered(val dimension: CanvasSettingsGridElementDimension, val value: String) : Event()
        data class ColorKindChanged(val kind: CanvasSettingsGridElementColorKind) : Event()
        data class CustomColorChanged(val color: Int) : Event()
        data class OrientationChanged(val orientation: Orientation) : Event()
        data object ConfineToArtboardToggled : Event()
        /**
         * The size is in pixels and is measured from the preview image's layout bounds.
         */
        data class PreviewSizeChanged(val width: Int, val height: Int) : Event()
    }

    /**
     * The layout is inflated with attachToParent set to true, so its root becomes a child of this
     * FrameLayout.
     */
    val binding = SettingsGridContentBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Events are appended at the end and removed from anywhere by value, and events exposes only
     * the first element.
     */
    private val _events = MutableStateFlow<List<Event>>(emptyList())

    /** The oldest event not yet consumed, or null when there is none. */
    val events: Flow<Event?> = _events.map { it.firstOrNull() }

    /**
     * This flag is flipped by each tap on the custom colour option and reset by
     * onColorWheelDismissed and shutdown, so the next tap after a dismissal opens the wheel again.
     */
    private var colorWheelOpen = false
    /**
     * This is the colour last drawn in the custom option's circle. render compares the state
     * against it so that the circle is only redrawn when the colour changes.
     */
    private var customColor = 0
    private var colorWheelPalette: PaletteColors? = null
    private var defaultColorPalette: LayoutData.ColorPalette? = null

    /** Each slider row: the dimension it edits, its slider, its value field and the views hidden with it. */
    private class SliderRow(
        val dimension: CanvasSettingsGridElementDimension,
        val slider: SliderView,
        val value: GridSliderValue,
        val others: List<View>
    )

    /**
     * Each dimension appears in exactly one row, so render's values lookup gives every row its own
     * value.
     */
    private val sliderRows = listOf(
        SliderRow(
            CanvasSettingsGridElementDimension.Spacing, binding.spacingSlider, binding.spacingValue,
            listOf(binding.spacingTitle, binding.spacingDescription)
        ),
        SliderRow(
            CanvasSettingsGridElementDimension.Density, binding.densitySlider, binding.densityValue,
            listOf(binding.densityTitle, binding.densityDescription)
        ),
        SliderRow(
            CanvasSettingsGridElementDimension.Divisions, binding.divisionsSlider, binding.divisionsValue,
            listOf(binding.divisionsTitle, binding.divisionsDescription)
        ),
        SliderRow(
            CanvasSettingsGridElementDimension.LineWeight, binding.lineWeightSlider, binding.lineWeightValue,
            listOf(binding.lineWeightTitle)
        ),
        SliderRow(
            CanvasSettingsGridElementDimension.Opacity, binding.opacitySlider, binding.opacityValue,
            listOf(binding.opacityTitle)
        ),
    )

    /**
     * These option views are built in code rather than in the layout, and init adds them to their
     * option containers.
     */
    private val colorAutomatic = SettingsOptionView(context)
    private val colorCustom = SettingsOptionView(context)
    private val orientationLandscape = SettingsOptionView(context)
    private val orientationPortrait = SettingsOptionView(context)

    init {
        binding.gridSettingsBack.setOnClickListener { send(Event.BackTapped) }
        binding.upgradeToPro.setOnClickListener { send(Event.UpgradeTapped) }
        binding.editPointsButton.setOnClickListener { send(Event.EditPointsTapped) }
        binding.confineToArtboardCheckbox.setOnClickListener { send(Event.ConfineToArtboardToggled) }

        /**
         * Each listener captures its own row, so the event it sends always carries that row's
         * dimension.
         */
        for (row in sliderRows) {
            row.slider.changeListener = object : SliderView.ChangeListener {
                override fun onPercentChanged(sliderView: SliderView, handleIndex: Int, percentage: Float, isActive: Boolean) {
                    // The isActive flag is ignored, so moves during a drag and at its end are sent
                    // alike.
                    send(Event.SliderChanged(row.dimension, percentage))
                }

                override fun onSliderStart(sliderView: SliderView, handleIndex: Int) {
                }
            }
            row.value.setDoneAction({ text -> send(Event.SliderTextEntered(row.dimension, text)) }, {})
        }

        colorAutomatic.setCircleTintable(false)
        colorAutomatic.bind(
            context.getDrawable(CommonR.drawable.settings_option_background_plain),
            context.getString(R.string.grid_preset_custom_color_automatic)
        )
        /**
         * The tag is what setSelectedTag(color.kind) matches against in render.
         */
        colorAutomatic.tag = CanvasSettingsGridElementColorKind.Automatic
        colorAutomatic.setOnClickListener { send(Event.ColorKindChanged(CanvasSettingsGridElementColorKind.Automatic)) }
        binding.colorOptions.addItem(colorAutomatic)

        colorCustom.setCircleTintable(false)
        /**
         * The circle starts with the initial customColor, and render swaps it once the state
         * carries another colour.
         */
        colorCustom.bind(circle(customColor), context.getString(R.string.grid_preset_custom_color_custom))
        colorCustom.tag = CanvasSettingsGridElementColorKind.Custom
        /**
         * Each tap both selects the Custom kind and flips the wheel. For example, the first tap
         * sends ColorWheelToggled(true) and a second tap sends ColorWheelToggled(false).
         */
        colorCustom.setOnClickListener {
            send(Event.ColorKindChanged(CanvasSettingsGridElementColorKind.Custom))
            // the custom colour is picked on the colour wheel
            colorWheelOpen = !colorWheelOpen
            send(Event.ColorWheelToggled(colorWheelOpen))
        }
        binding.colorOptions.addItem(colorCustom)

        orientationLandscape.bind(
            context.getDrawable(CommonR.drawable.settings_option_background_plain),
            context.getString(R.string.grid_preset_custom_orientation_landscape)
        )
        /**
         * The tag is what setSelectedTag(orientation) matches against in render.
         */
        orientationLandscape.tag = Orientation.Landscape
        orientationLandscape.setOnClickListener { send(Event.OrientationChanged(Orientation.Landscape)) }
        binding.orientationOptions.addItem(orientationLandscape)

        orientationPortrait.bind(
            context.getDrawable(CommonR.drawable.settings_option_background_plain),
            context.getString(R.string.grid_preset_custom_orientation_portrait)
        )
        orientationPortrait.tag = Orientation.Portrait
        orientationPortrait.setOnClickListener { send(Event.OrientationChanged(Orientation.Portrait)) }
        binding.orientationOptions.addItem(orientationPortrait)

        // the workspace renders the preview at the size the image view gets
        binding.gridPreviewImage.addOnLayoutChangeListener { _, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            val height = bottom - top
            // An event is sent only when the size changes. A move from 0..300 to 10..310 keeps the
            // width at 300, so nothing is sent.
            if (width != oldRight - oldLeft || height != oldBottom - oldTop) {
                send(Event.PreviewSizeChanged(width, height))
            }
        }
    }

    private fun send(event: Event) {
        // update retries its compare-and-set when the value changes underneath it, so an event
        // appended concurrently is not lost.
        _events.update { it + event }
    }

    /** Removes [event] from the queue once it was handled. */
    fun consumeEvent(event: Event) {
        // `list - event` removes only the first equal element. If two equal events are queued, one
        // call removes one of them and the other stays at the head.
        _events.update { it - event }
    }

    fun render(state: GridSettingsState) {
        val editing = state.editing
        val customization = editing.customization
        binding.gridCategoryName.text = state.categoryName

        // presets: rebuilt only when the category offers other presets
        val presets = editing.availablePresets.toList()
        // The comparison is by order and by equality of tags, so a reordering of the same presets
        // also triggers a rebuild.
        val shown = binding.gridPresetsScrollView.containerChildren().map { it.tag }.toList()
        if (shown != presets) {
            // Every rebuilt option captures its own preset for its click event.
            binding.gridPresetsScrollView.clearItems()
            for (preset in presets) {
                val view = SettingsOptionView(context)
                view.setCircleTintable(false)
                view.bind(
                    context.getDrawable(CommonR.drawable.settings_option_background_plain),
                    state.presetNames[preset] ?: preset.name,
                    context.getDrawable(preset.drawableResId())
                )
                view.tag = preset
                view.setOnClickListener { send(Event.PresetSelected(preset)) }
                binding.gridPresetsScrollView.addItem(view)
            }
        }
        // The selection is set on every render, including when the options were not rebuilt.
        binding.gridPresetsScrollView.setSelectedTag(editing.preset, scrollToSelected = true)

        // While a purchase is required, the controls stay visible but are disabled through
        // editable.
        binding.upgradeToPro.visible(editing.customizationRequiresPurchase)
        val editable = !editing.customizationRequiresPurchase

        val values = mapOf(
            CanvasSettingsGridElementDimension.Spacing to customization.spacing,
            CanvasSettingsGridElementDimension.Density to customization.density,
            CanvasSettingsGridElementDimension.Divisions to customization.divisions,
            CanvasSettingsGridElementDimension.LineWeight to customization.lineWeight,
            CanvasSettingsGridElementDimension.Opacity to customization.opacity,
        )
        for (row in sliderRows) {
            // A null value hides the whole row; see renderSlider.
            renderSlider(row, values[row.dimension], editable)
        }

        val color = customization.color
        // The colour section appears only when the customisation has a colour.
        listOf<View>(binding.colorTitle, binding.colorDescription, binding.colorOptions).forEach { it.visible(color != null) }
        if (color != null) {
            if (color.customColor != customColor) {
                customColor = color.customColor
                colorCustom.updateBackground(circle(customColor))
            }
            binding.colorOptions.setSelectedTag(color.kind)
            // The options are enabled or disabled on every render in which the colour is present.
            binding.colorOptions.containerChildren().forEach { it.isEnabled = editable }
        }

        val orientation = customization.orientation
        listOf<View>(binding.orientationTitle, binding.orientationOptions).forEach { it.visible(orientation != null) }
        if (orientation != null) {
            binding.orientationOptions.setSelectedTag(orientation)
            binding.orientationOptions.containerChildren().forEach { it.isEnabled = editable }
        }

        // A click sends a toggle event, and the checked state then follows whatever the next
        // render passes in.
        binding.confineToArtboardCheckbox.isChecked = customization.constrainToArtboard
        binding.confineToArtboardCheckbox.isEnabled = editable

        listOf<View>(binding.vanishingPointsTitle, binding.vanishingPointsDescription, binding.editPointsButton)
            .forEach { it.visible(customization.canEditVanishingPoints) }
        // The button's enabled state is set even while it is hidden.
        binding.editPointsButton.isEnabled = editable
    }

    private fun renderSlider(row: SliderRow, value: SliderValue?, editable: Boolean) {
        row.slider.visible(value != null)
        row.value.visible(value != null)
        row.others.forEach { it.visible(value != null) }
        // The early return leaves a hidden row's enabled state as it was.
        if (value == null) return
        // Only handle 0 is positioned, because these sliders have a single handle.
        row.slider.setHandlePosition(0, value.position)
        row.value.setValue(value.string)
        row.slider.isEnabled = editable
        row.value.isEnabled = editable
    }

    /** Shows the rendered grid, or nothing when no preview could be made. */
    fun setPreview(bitmap: Bitmap, updated: Boolean) {
        // When updated is false, the bitmap is ignored and the image is cleared.
        if (updated) {
            binding.gridPreviewImage.setImageBitmap(bitmap)
        } else {
            binding.gridPreviewImage.setImageDrawable(null)
        }
    }

    fun setUpgradeMessage(@StringRes message: Int) {
        binding.upgradeToPro.setMessage(message)
    }

    /** The palette of the colour wheel the custom grid colour is picked from. */
    fun setColorWheelPalette(palette: PaletteColors?) {
        colorWheelPalette = palette
    }

    fun setDefaultColorPalette(palette: LayoutData.ColorPalette) {
        defaultColorPalette = palette
    }

    /** The workspace closed the colour wheel. */
    fun onColorWheelDismissed() {
        // Resetting the flag means the next tap on Custom sends open = true.
        colorWheelOpen = false
    }

    /** Drops the events not yet handled; the view is going away. */
    fun shutdown() {
        // After this call, events emits null until something new is sent.
        _events.value = emptyList()
        colorWheelOpen = false
    }

    override fun tintContent(backgroundColor: Int, foregroundColor: Int) {
        tintAllContent(binding.root, backgroundColor, foregroundColor)
        // The sliders get a light variant of the background colour, while the category name uses
        // the foreground colour.
        val light = backgroundColor.lightColor()
        sliderRows.forEach { it.slider.setThemeColors(light) }
        binding.gridCategoryName.setTextColor(foregroundColor)
    }

    /**
     * A new oval drawable filled with color is created on every call.
     */
    private fun circle(color: Int) = GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        setColor(color)
    }
}
