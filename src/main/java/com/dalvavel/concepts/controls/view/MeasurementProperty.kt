/*
 * A horizontal row holding an optional label, an optional icon and a field. The label and icon
 * come from XML attributes and are hidden when those attributes are absent. The other methods pass
 * number-input, scrub-range, colour and value settings through to the field, and setValue also
 * hides the row when there is no value.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.MeasurementPropertyBinding
import com.dalvavel.concepts.view.extensions.setTintColor
import com.dalvavel.concepts.view.extensions.visible

class MeasurementProperty @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null)
    : LinearLayout(context, attrs) {

    private val binding = MeasurementPropertyBinding.inflate(LayoutInflater.from(context), this)

    val field by lazy { binding.field }

    init {
        orientation = HORIZONTAL
        // The typed array is read once here and recycled at the end of init.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.MeasurementProperty)
        val label = typedArray.getString(R.styleable.MeasurementProperty_label)
        val iconResId = typedArray.getResourceId(R.styleable.MeasurementProperty_icon, 0)
        with(binding.label) {
            if (label == null) {
                visible(false)
            } else {
                // A colon is appended, so a label of "Width" shows as "Width:".
                text = "$label:"
            }
        }
        with(binding.icon) {
            // A resource id of 0 means the icon attribute was not set.
            if (iconResId == 0) {
                visible(false)
            } else {
                setImageResource(iconResId)
            }
        }
        typedArray.recycle()
    }

    fun setAsNumberInput(asNumberInput: Boolean = false) {
        binding.field.setAsNumberInput(asNumberInput)
    }

    fun setScrubRange(range: ClosedFloatingPointRange<Float>) {
        binding.field.setScrubRange(range)
    }

    fun setThemeColors(colors: TintColors) {
        val isLight = colors.lightBackgroundColor
        field.background.setTint(
            context.getColor(
                if (isLight)
                    com.dalvavel.concepts.common.R.color.lightUISecondaryBackground
                else
                    com.dalvavel.concepts.common.R.color.darkUISecondaryBackground
            )
        )
        // The first colour depends on whether the theme is light, while the second is always the
        // theme's foreground colour.
        field.setColors(
            context.getColor(
                if (isLight)
                    com.dalvavel.concepts.common.R.color.darkish_gray
                else
                    com.dalvavel.concepts.common.R.color.dark_gray
            ), colors.foregroundColor
        )
        binding.label.setTextColor(colors.subduedTextColor)
        binding.icon.setTintColor(colors.subduedTextColor)
    }

    fun setValue(value: String?, minDimension: Float?) {
        visible(value != null)
        // Visibility depends only on value. The field is updated only when both arguments are
        // non-null, so a null minDimension leaves the field's previous state showing in a visible
        // row.
        if (value != null && minDimension != null) {
            field.setState(value, minDimension)
        }
    }
}
