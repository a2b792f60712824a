/*
 * Shows a brush preset value as a text label and swaps it for an input field while the user types
 * a new one. The isToolWheel XML attribute picks one of two layouts, and the rest of the class
 * only uses the label and field that either layout provides. setValue fills the label and the
 * field's hint, and setEditing(true) brings the field up and focuses it. Pressing done only clears
 * focus, and losing focus sends the typed text to onValue, or calls onBlank if the text is blank.
 * Selecting the button makes its label bold.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view

import android.content.Context
import android.graphics.Typeface
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvavel.concepts.brushoptions.BrushOption
import com.dalvavel.concepts.toolwheel.R
import com.dalvavel.concepts.toolwheel.databinding.ToolbarBrushPresetButtonContentBinding
import com.dalvavel.concepts.toolwheel.databinding.ToolwheelBrushPresetButtonContentBinding
import com.dalvavel.concepts.utility.setNumberInputFilter
import com.dalvavel.concepts.view.extensions.doneEvent

class BrushPresetButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet
) : FrameLayout(context, attrs) {

    private val isToolWheel: Boolean
    private val label: TextView
    private val editText: EditText

    init {
        val attrsArray = context.obtainStyledAttributes(attrs, R.styleable.BrushPresetButton)
        // Only this boolean is read from the attributes, and it defaults to false, which selects
        // the toolbar layout.
        isToolWheel = attrsArray.getBoolean(R.styleable.BrushPresetButton_isToolWheel, false)
        attrsArray.recycle()

        // Both bindings inflate into this view and expose the same pair of children, so nothing
        // after this point depends on which layout was chosen.
        if (isToolWheel) {
            val binding = ToolwheelBrushPresetButtonContentBinding.inflate(LayoutInflater.from(context), this)
            editText = binding.editText
            label = binding.label
        } else {
            val binding = ToolbarBrushPresetButtonContentBinding.inflate(LayoutInflater.from(context), this)
            editText = binding.editText
            label = binding.label
        }
        // The numeric filter is applied here so the field is restricted even if setBrushOption is
        // never called.
        editText.setNumberInputFilter()
        // Starts in the unselected, non-editing state: a plain label is shown and the field is
        // hidden.
        setLabelTextBold(false)
        setEditing(false)
    }

    fun editText(): EditText = editText

    fun setBrushOption(option: BrushOption) {
        // Size switches the field to plain text input. Every other option gets a decimal number
        // keypad and has the numeric filter applied again.
        when (option) {
            BrushOption.Size -> {
                editText.inputType = InputType.TYPE_CLASS_TEXT
            }
            else -> {
                editText.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
                editText.setNumberInputFilter()
            }
        }
    }

    fun setDoneAction(onValue: (String) -> Unit, onBlank: () -> Unit) {
        // The done key only clears focus. The value is delivered by the focus listener below, so
        // pressing done and tapping away both report through the same path.
        editText.doneEvent { onDoneEditorAction(this@BrushPresetButton, it) }
        editText.setOnFocusChangeListener { v, hasFocus -> onDoneFocusChange(this, onBlank, onValue, v, hasFocus) }
    }

    fun setEditing(isEditing: Boolean) {
        if (isEditing) {
            label.visibility = GONE
            editText.visibility = VISIBLE
            // Focus is requested after the field becomes visible. Losing this focus later is what
            // fires the done callbacks.
            editText.requestFocus()
        } else {
            editText.visibility = GONE
            label.visibility = VISIBLE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        setLabelTextBold(selected)
    }

    /**
     * Enable colors and background based on the current theme colors
     */
    fun setThemeColors(isReadableOnLightBg: Boolean, colorContentTheme: Int, colorContentHint: Int) {
        background = context.getDrawable(
                if (isReadableOnLightBg) R.drawable.option_preset_button_light else R.drawable.option_preset_button_dark
        )
        label.setTextColor(colorContentTheme)
        editText.setTextColor(colorContentTheme)
        editText.setHintTextColor(colorContentHint)
    }

    fun setValue(value: String) {
        label.text = value
        // The field is emptied and the current value becomes its hint. If the user leaves the
        // field untouched, it is blank, so onBlank runs instead of the old value being sent again.
        editText.setText("", TextView.BufferType.EDITABLE)
        editText.hint = value
    }

    private fun setLabelTextBold(isBold: Boolean) {
        label.paint.typeface = if (isBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    companion object {
        private fun onDoneEditorAction(brushPresetButton: BrushPresetButton, v: TextView) {
            brushPresetButton.editText.clearFocus()
        }

        private fun onDoneFocusChange(brushPresetButton: BrushPresetButton, onBlank: () -> Unit, onValue: (String) -> Unit, v: View, hasFocus: Boolean) {
            val editText = brushPresetButton.editText
            val value = editText.text.toString()
            // Only losing focus reports anything; gaining focus is ignored. Whitespace-only text
            // counts as blank: " " calls onBlank, while "12" calls onValue("12").
            if (!hasFocus) {
                when {
                    value.isBlank() -> onBlank()
                    else -> onValue(value)
                }
            }
        }
    }
}
