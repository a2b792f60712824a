/*
 * A two-state switcher for one measurement preset: child 0 is a label and child 1 is an edit
 * field. Clicks on the label are reported to the Listener as either a choice or an edit request.
 * showEdit copies the label's allowed characters into the editor, focuses it and shows the
 * keyboard. The edited value is committed on Done or on focus loss, goes back to the label, and is
 * reported only when it is non-empty and differs from the last value sent. listener must be
 * assigned before any click or commit.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewSwitcher
import com.dalvavel.concepts.common.view.TintColors
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.MeasurementPresetBinding
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.setClicksListener
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard
import timber.log.Timber

class MeasurementPreset @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewSwitcher(context, attrs) {

    interface Listener {
        fun presetChosen(preset: MeasurementPreset)
        fun presetEdit(preset: MeasurementPreset)
        fun presetValueChanged(preset: MeasurementPreset, value: String)
    }

    lateinit var listener: Listener

    private val binding = MeasurementPresetBinding.inflate(LayoutInflater.from(context), this)

    private var allowsNegativeValues = false
    private var applyValueOnFocusLost = true
    /**
     * Starts empty and, because empty text is never sent, it only ever holds a value already
     * reported. Committing "12" twice therefore notifies the listener once.
     */
    private var lastValueSent = ""

    init {
        // Gaining focus selects all the text. Losing focus commits the value unless that was
        // suppressed, switches back to the label and moves focus onto it.
        binding.editView.onFocusChangeListener = OnFocusChangeListener { v, hasFocus ->
            if (v is EditText && v == binding.editView) {
                if (hasFocus) {
                    // Select everything whenever the text box gains focus
                    binding.editView.selectAll()
                } else {
                    // This flag keeps whatever clearEditTextFocus last set, so a false stays in
                    // force for later focus losses until a call passes true again.
                    if (applyValueOnFocusLost) {
                        applyValue()
                    }
                    showLabel()
                    binding.valueView.requestFocus() // Move focus to the label
                }
            }
        }

        // Done only commits while the editor is focused and visible, and any other case is logged.
        // The clearFocus that follows fires the focus listener, whose second applyValue is ignored
        // because lastValueSent already matches.
        binding.editView.doneEvent {
            if (it.isFocused && it.isVisible) {
                applyValue()
                context.hideKeyboard(this)
                clearEditTextFocus(true)
            } else {
                Timber.e(ViewNotReadyException("Measurement preset EditText", "focused=${it.isFocused} visible=${it.isVisible}"))
            }
        }

        // Interpret a click as different for selected or non-selected states
        binding.valueView.setClicksListener(
                singleClick = { _, _ ->
                    if (binding.valueView.isSelected) {
                        // A single click on the selected preset opens the editor and a click on
                        // any other preset chooses it. A long click also opens the editor, but
                        // only for presets that are not selected.
                        listener.presetEdit(this)
                    } else {
                        listener.presetChosen(this)
                    }
                },
                longClick = { _, _ ->
                    if (!binding.valueView.isSelected) {
                        listener.presetEdit(this)
                    }
                }
        )
    }

    /**
     * Digits always pass. A minus sign passes only when allowsNegativeValues is set, and
     * everything else is dropped.
     */
    private fun allowedCharsFilter(char: Char) =
            when {
                char.isDigit() -> true
                char == '-' -> allowsNegativeValues
                else -> false
            }

    private fun applyValue() {
        val value = binding.editView.text?.toString() ?: ""
        if (value.isNotEmpty() && value != lastValueSent) {
            lastValueSent = value
            listener.presetValueChanged(this, value)
        }
    }

    private fun showLabel() {
        // displayedChild 0 is the label and 1 is the editor, which is also what isEditing tests.
        displayedChild = 0
    }

    fun clearEditTextFocus(doApplyValueOnFocusLost: Boolean) {
        applyValueOnFocusLost = doApplyValueOnFocusLost
        if (binding.editView.hasFocus()) {
            binding.editView.clearFocus()
        }
        showLabel()
    }

    fun isEditing() = displayedChild == 1

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // A bold label is the only visual sign of selection here.
        binding.valueView.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    }

    fun setState(state: String?) {
        // A null state hides the whole preset. Otherwise the label shows the text, and an empty
        // string keeps the preset visible.
        visible(state != null)
        binding.valueView.text = state ?: ""
    }

    fun setTextColor(color: Int) {
        binding.valueView.setTextColor(color)
        binding.editView.setTextColor(color)
    }

    fun setThemeColors(colors: TintColors) {
        background = context.getDrawable(if (colors.lightBackgroundColor) R.drawable.measurement_preset_light else R.drawable.measurement_preset_dark)
        // Clip all children to the background's outline
        outlineProvider = ViewOutlineProvider.BACKGROUND
        clipToOutline = true

        binding.valueView.setTextColor(colors.foregroundSelectedState())
        binding.editView.setTextColor(colors.foregroundSelectedState())
    }

    fun showEdit() {
        displayedChild = 1

        var value = ""
        // Strips the label down to its allowed characters, so "120 mm" becomes "120" and "-5"
        // becomes "5" unless negatives are allowed.
        for (char in binding.valueView.text.toString()) {
            if (allowedCharsFilter(char)) {
                value += char
            }
        }
        with (binding.editView) {
            setText(value, TextView.BufferType.EDITABLE)
            requestFocus()
            selectAll()
        }
        // The keyboard is requested after the editor has taken focus.
        context.showKeyboard(binding.editView)
    }
}
