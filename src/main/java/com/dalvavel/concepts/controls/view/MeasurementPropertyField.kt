/*
 * A ViewSwitcher field that shows a formatted measurement as a label and swaps to an editable text
 * box for typing a new value. showEdit switches to the edit box, focuses it, selects its text and
 * opens the keyboard. Pressing done or losing focus commits the typed text to the Listener, then
 * returns to the label. setState pushes an outside label and value into both children, and into
 * the scrub foreground when a range is set. lastSubmittedValue is shared by the focus handler and
 * commitValue, so one text is not sent twice in a row.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.MeasurementPropertyFieldBinding
import com.dalvavel.concepts.extensions.asProgress
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.utility.setNumberInputFilter
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard
import java.text.DecimalFormat
import timber.log.Timber

/**
 * Toggles between a value label and an edittext.
 *
 * The child at index 0 is the value label
 * (a TextView) and index 1 is for
 * an EditText for text input.
 */
class MeasurementPropertyField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs) {

    private val binding = MeasurementPropertyFieldBinding.inflate(LayoutInflater.from(context), this)
    private val scrubDrawable = MeasurementScrubDrawable(resources.getDimension(R.dimen.measurement_scrub_stroke))
    /**
     * Formats with at most two fraction digits and no forced zeros, e.g. 2.0 becomes "2" and
     * 3.14159 becomes "3.14".
     */
    private val decimalFormatter = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
    }
    private var lastSubmittedValue: String? = null
    /**
     * Stays null until setScrubRange is called. While null, supportsScrubbing is false and
     * setState skips the scrub progress.
     */
    private var range: ClosedFloatingPointRange<Float>? = null
    var listener: Listener? = null

    init {
        setBackgroundResource(R.drawable.measurement_property)
        clipToOutline = true

        binding.editView.setOnFocusChangeListener { v: View, hasFocus: Boolean -> onEditFocusChanged(v, hasFocus) }
        binding.editView.doneEvent { onDoneEditing(context, it) }
    }

    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (view is EditText && view == binding.editView) {
            if (hasFocus) {
                listener?.focusGained(this)
                binding.editView.selectAll()
                // Resetting to "" means the first commit of this edit session is always sent, even
                // if the text equals the last value sent, because commitValue never sends empty
                // text.
                lastSubmittedValue = ""
            } else {
                // The value is committed before focusLost, so the listener already has the new
                // value when it hears that focus was lost.
                commitValue()
                listener?.focusLost(this)
                showLabel()
                // Moves focus onto the label so the disabled, hidden edit box no longer holds it.
                binding.valueView.requestFocus()
            }
        }
    }

    private fun onDoneEditing(context: Context, view: TextView) {
        if (view.isFocused && view.isVisible) {
            // clearEditTextFocus below fires the focus-lost path, which calls commitValue again.
            // That second call sends nothing because lastSubmittedValue already matches the text.
            commitValue()
            context.hideKeyboard(this)
            clearEditTextFocus()
        } else {
            Timber.e(ViewNotReadyException("Measurement property EditText", "focused=${view.isFocused} visible=${view.isVisible}"))
        }
    }

    private fun commitValue() {
        binding.editView.text?.toString().orEmpty().let { value ->
            if (value.isNotEmpty() && lastSubmittedValue != value) {
                Timber.d("sending $value for $tag")
                lastSubmittedValue = value
                listener?.valueChanged(this, value)
            }
        }
    }

    fun clearEditTextFocus() {
        if (binding.editView.hasFocus()) {
            binding.editView.clearFocus()
        }
        showLabel()
    }

    /**
     * Index 1 is the EditText child.
     */
    fun isEditing() = displayedChild == 1

    fun setAsNumberInput(signed: Boolean = false) {
        binding.editView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (signed) {
            // Adds the signed flag on top of decimal input so a minus sign is accepted.
            binding.editView.inputType = binding.editView.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        binding.editView.setNumberInputFilter(signed)
    }

    fun setColors(@ColorInt scrubColor: Int, @ColorInt textColor: Int) {
        binding.valueView.setTextColor(textColor)
        binding.editView.setTextColor(textColor)
        scrubDrawable.setColors(scrubColor, textColor)
    }

    fun setScrubRange(scrubRange: ClosedFloatingPointRange<Float>) {
        range = scrubRange
        // The scrub drawable is only attached as a foreground once a range exists.
        setForeground(scrubDrawable)
    }

    fun supportsScrubbing(): Boolean {
        return range != null
    }

    fun setState(label: String, value: Float) {
        binding.valueView.text = label

        // Spaces are stripped from the formatted text. setText is skipped when the text already
        // matches, so the edit box content is not replaced needlessly.
        decimalFormatter.format(value).replace(" ", "").let {
            if (it != binding.editView.text.toString()) {
                binding.editView.setText(it, TextView.BufferType.EDITABLE)
            }
        }

        range?.let {
            scrubDrawable.setValue(value.asProgress(it))
        }
    }

    fun showEdit() {
        // The guard stops repeated calls from re-focusing the box and re-opening the keyboard.
        if (displayedChild != 1) {
            displayedChild = 1
            binding.editView.let {
                it.isEnabled = true
                it.requestFocus()
                it.selectAll()
                context.showKeyboard(it)
            }
        }
    }

    fun showLabel() {
        displayedChild = 0
        // Disabled so the hidden edit box cannot take input while the label shows.
        binding.editView.isEnabled = false
    }

    interface Listener {
        fun focusGained(field: MeasurementPropertyField)
        fun focusLost(field: MeasurementPropertyField)
        fun valueChanged(field: MeasurementPropertyField, value: String)
    }
}
