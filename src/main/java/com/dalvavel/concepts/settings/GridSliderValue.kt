/*
 * Shows a value either as a plain label or as an editable text field, switching between them with
 * setEditing and starting in label mode. The styled inputFormat attribute picks decimal input
 * through setNumberInputFilter or plain integer input. setValue puts the value on the label and
 * leaves the field empty, with the value only as its hint. setDoneAction hooks the field so that
 * leaving it hands the typed text to the caller. tintContent sets the text colour and picks a
 * light or dark background.
 */
package com.dalvavel.concepts.settings

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnFocusChangeListener
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.GridSliderValueContentBinding
import com.dalvavel.concepts.extensions.lightColor
import com.dalvavel.concepts.utility.setNumberInputFilter
import com.dalvavel.concepts.view.Tintable
import com.dalvavel.concepts.view.extensions.doneEvent


class GridSliderValue : FrameLayout, Tintable {

    private val binding: GridSliderValueContentBinding

    enum class InputFormat {
        Floating,
        Integer
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = GridSliderValueContentBinding.inflate(LayoutInflater.from(context), this)

        val attributes = context.obtainStyledAttributes(attrs, R.styleable.GridSliderValue)
        // The attribute is read as an enum ordinal, so its values follow the order of InputFormat
        // entries. A missing attribute gives 0, which is Floating.
        val inputFormat =
            InputFormat.values()[attributes.getInt(R.styleable.GridSliderValue_inputFormat, 0)]
        attributes.recycle()

        setEditing(false)

        if (inputFormat == InputFormat.Floating) {
            binding.editText.setNumberInputFilter()
        } else {
            binding.editText.inputType = InputType.TYPE_CLASS_NUMBER
        }
    }

    fun setValue(value: String) {
        binding.label.text = value
        // The field is emptied rather than filled with the value, so entering edit mode starts
        // blank. Leaving it untouched later counts as a clear, not a commit.
        binding.editText.setText("", TextView.BufferType.EDITABLE)
        binding.editText.hint = value
    }

    fun setEditing(isEditing: Boolean) {
        if (isEditing) {
            binding.label.visibility = View.GONE
            binding.editText.visibility = View.VISIBLE
            binding.editText.requestFocus()
        } else {
            binding.editText.visibility = View.GONE
            binding.label.visibility = View.VISIBLE
        }
    }

    fun setDoneAction(onCommit: (String) -> Unit, onClear: () -> Unit) {
        // The done key only drops focus; the focus listener below does the commit or clear, so
        // both exits share one path.
        binding.editText.doneEvent {
            binding.editText.clearFocus()
        }
        binding.editText.onFocusChangeListener =
            OnFocusChangeListener { v: View?, hasFocus: Boolean ->
                val text = binding.editText.text.toString()

                // When focus leaves, blank input clears the value; anything else is committed
                if (!hasFocus) {
                    // Whitespace-only input counts as blank, so it calls onClear.
                    if (text.isBlank()) {
                        onClear()
                    } else {
                        onCommit(text)
                    }
                }
            }
    }

    override fun tintContent(content: Int, lazy: Int) {
        // The background choice depends only on content; both texts take the lazy colour.
        val isLight = lightColor(content)
        binding.label.setTextColor(lazy)
        binding.editText.setTextColor(lazy)
        background = context.getDrawable(
            if (isLight) R.drawable.grid_slider_value_bg_light else R.drawable.grid_slider_value_bg_dark
        )
    }
}
