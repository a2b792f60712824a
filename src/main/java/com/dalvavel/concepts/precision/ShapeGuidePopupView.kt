/*
 * Builds a popup with one option button per precision guide shape, in a horizontal scroll list,
 * plus an info button, and reports taps to a ShapeGuideListener. The buttons are created once at
 * construction. Later, setChoices shows, labels and locks them from the current choices and
 * highlights the active shape, and setThemeColors retints them to match the popup background.
 * Which shape is selected is held only in each button's isSelected flag, matched through the shape
 * kind stored in its tag. onClick relies on setChoices having run before it can decide whether a
 * tap moves the highlight.
 */
package com.dalvavel.concepts.precision

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.content.Context
import androidx.appcompat.widget.LinearLayoutCompat
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideElementChoices
import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideKind
import com.dalvavel.concepts.core.ui.ChoiceStatus
import com.dalvavel.concepts.databinding.ShapeGuidePopupViewContentBinding
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.view.AutoHorizontalScrollView
import com.dalvavel.concepts.view.SettingsOptionView
import com.dalvavel.concepts.view.extensions.selectableItemForeground
import com.dalvavel.concepts.view.extensions.setPopupBackground
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.tintRippleBackground

class ShapeGuidePopupView(
    context: Context,
    private val listener: ShapeGuideListener
) : LinearLayoutCompat(context, null), View.OnClickListener {

    data class ShapeDefinition(
        val shapeKind: CanvasPrecisionGuideKind,
        val iconResId: Int
    )

    private val binding = ShapeGuidePopupViewContentBinding.inflate(LayoutInflater.from(context), this, true)

    private val margin = dpToPx(20)

    /**
     * Sorting by shapeKind's natural ordering means the buttons appear in that order, not in the
     * order written here.
     */
    private val shapes = listOf(
        ShapeDefinition(CanvasPrecisionGuideKind.Line, R.drawable.ic_precision_line),
        ShapeDefinition(CanvasPrecisionGuideKind.Arc, R.drawable.ic_precision_arc),
        ShapeDefinition(CanvasPrecisionGuideKind.Angle, R.drawable.ic_precision_angle),
        ShapeDefinition(CanvasPrecisionGuideKind.Ellipse, R.drawable.ic_precision_ellipse),
        ShapeDefinition(CanvasPrecisionGuideKind.Rectangle, R.drawable.ic_precision_rect)
    ).sortedBy { shape -> shape.shapeKind }

    private val list = AutoHorizontalScrollView(context)
    private val buttons = shapes.map { shape ->
        SettingsOptionView(context).apply {
            // The tag is the only link from a button back to its shape. onClick and setChoices
            // cast it back, and setSelectedShape compares against it.
            tag = shape.shapeKind
            // The label starts empty and is filled with the choice name in setChoices.
            bind(
                context.getDrawable(R.drawable.settings_option_background_light),
                "",
                context.getDrawable(shape.iconResId),
                ImageView.ScaleType.CENTER_INSIDE
            )
            setOnClickListener(this@ShapeGuidePopupView)
            selectableItemForeground()
        }
    }

    private var choices: CanvasPrecisionGuideElementChoices? = null

    init {
        orientation = VERTICAL
        clipToOutline = true
        isClickable = true
        isFocusable = false

        setBackgroundResource(com.dalvavel.concepts.controls.R.drawable.selection_options_popup_background)
        // Only the bottom edge is padded, with the 20 dp margin converted to pixels.
        setPadding(0, 0, 0, margin)
        list.autoPaddingEnabled = false

        addView(
            list,
            LinearLayoutCompat.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )

        // Items are added in the sorted order of shapes, so the list order matches that sort.
        buttons.forEach(list::addItem)
        binding.infoBtn.setOnClickListener { listener.shapeGuideInfoTapped() }
    }

    /**
     * Selects exactly the button whose tag equals kind and clears the rest, so at most one stays
     * highlighted. If no button matches, all are cleared.
     */
    private fun setSelectedShape(kind: CanvasPrecisionGuideKind) {
        buttons.forEach { button ->
            button.isSelected = kind == button.tag
        }
    }

    override fun onClick(view: View?) {
        val kind = view?.tag as CanvasPrecisionGuideKind
        // Until setChoices runs, choices is null, so status is null and a tap never moves the
        // highlight.
        val status = choices?.all?.get(kind)?.status
        if (status == ChoiceStatus.Available) {
            setSelectedShape(kind)
        }
        // The listener is told about every tap, even when the status is not Available and the
        // highlight stays put.
        listener.shapeSelected(kind)
    }

    fun setChoices(choices: CanvasPrecisionGuideElementChoices) {
        this.choices = choices
        buttons.forEach { button ->
            val choice = choices.all[button.tag as CanvasPrecisionGuideKind]
            button.visible(choice != null)
            if (choice != null) {
                button.updateLabel(choice.name)
                // Only an Unavailable status locks the button; other statuses unlock it.
                button.setLocked(choice.status == ChoiceStatus.Unavailable)
            }
        }
        // The active kind is highlighted whatever its status. Passing through setSelectedShape
        // also clears any stale highlight.
        setSelectedShape(choices.active)
    }

    fun setThemeColors(colors: TintColors) {
        setPopupBackground(colors.backgroundColor)
        // This single light or dark decision chooses the button drawable pair and the info
        // button's ripple style.
        val isLightBackground = colors.backgroundColor.lightColor()
        buttons.forEach { button ->
            button.tintContent(colors.backgroundColor, colors.foregroundColor)
            button.updateLightDark(
                isLightBackground,
                context.getDrawable(if (isLightBackground) R.drawable.settings_option_background_light else R.drawable.settings_option_background_dark)!!,
                context.getDrawable(if (isLightBackground) R.drawable.settings_option_foreground_light else R.drawable.settings_option_foreground_dark)!!
            )
        }
        binding.overlayTitle.setTextColor(colors.foregroundColor)
        binding.infoBtn.tintRippleBackground(isLightBackground)
        binding.infoBtn.setTintColor(colors.subduedTextColor)
    }
}
