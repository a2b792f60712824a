/*
 * A status-bar value field that switches between a read-only label (child 0) and an EditText
 * editor (child 1). setState pushes an outside label and formatted number into both views, and
 * showEdit flips to the editor, selects its text and opens the keyboard. Editing ends either by
 * the done action or by focus loss, and both paths go through commitValue. commitValue reports the
 * text to the listener only when it is non-empty and differs from the last value sent. Gaining
 * focus resets that record, so each editing session can report the same value again.
 */
package com.dalvavel.concepts.controls.view

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewSwitcher
import com.dalvavel.concepts.controls.R
import com.dalvavel.concepts.controls.databinding.StatusbarPropertyFieldBinding
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.utility.setNumberInputFilter
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import com.dalvavel.concepts.view.extensions.visible
import com.dalvavel.concepts.view.hideKeyboard
import com.dalvavel.concepts.view.showKeyboard
import java.text.DecimalFormat
import timber.log.Timber

class StatusBarPropertyField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs) {
    /**
     * The layout is inflated with this switcher as parent. Its children become the switcher's
     * children, and the code treats index 1 as the editor.
     */
    private val binding = StatusbarPropertyFieldBinding.inflate(LayoutInflater.from(context), this)

    interface Listener {
        fun valueChanged(field: StatusBarPropertyField, value: String)
        fun focusGained(field: StatusBarPropertyField)
        fun focusLost(field: StatusBarPropertyField)
    }

    var listener: Listener? = null

    /**
     * Holds the last text sent to the listener within the current editing session, so a second
     * commit of the same text is skipped.
     */
    private var lastSubmittedValue: String? = null

    /**
     * Loaded once at construction and replayed by every wobble call.
     */
    private val readOnlyAnimation: Animation = AnimationUtils.loadAnimation(context, R.anim.wobble)

    init {
        binding.editView.doneEvent { onDoneEvent(context) }
        binding.editView.setOnFocusChangeListener { view, hasFocus ->
            onEditFocusChanged(view, hasFocus)
        }
    }

    val isEditing: Boolean
        get() = displayedChild == 1

    /**
     * Clearing focus fires onEditFocusChanged, which commits and notifies. showLabel then runs
     * even when the editor was not focused.
     */
    fun clearEditTextFocus() {
        if (binding.editView.hasFocus()) {
            binding.editView.clearFocus()
        }
        showLabel()
    }

    /**
     * Keeps at most two decimals and drops trailing zeros, e.g. 2.0 becomes "2" and 3.14159
     * becomes "3.14".
     */
    private val decimalFormatter = DecimalFormat().apply {
        minimumFractionDigits = 0
        maximumFractionDigits = 2
        isGroupingUsed = false
    }

    /**
     * The decimal flag is always set. The signed flag is added only when hideKeyboard is true, and
     * the same flag goes to setNumberInputFilter.
     */
    fun setAsNumberInput(hideKeyboard: Boolean = false) {
        binding.editView.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
        if (hideKeyboard) {
            binding.editView.inputType = binding.editView.inputType or InputType.TYPE_NUMBER_FLAG_SIGNED
        }
        binding.editView.setNumberInputFilter(hideKeyboard)
    }

    /**
     * A null label hides the whole field. A null value leaves the editor text untouched.
     */
    fun setState(valueLabel: String?, value: Float?) {
        visible(valueLabel != null)
        binding.valueView.text = valueLabel ?: ""
        val text = value?.let {
            val formatStr = decimalFormatter.format(value)
            val formatNoSpace = formatStr.replace(" ", "")
            formatNoSpace
        }
        // Text is rewritten only when it differs, so an unchanged value does not reset the
        // editor's cursor or selection.
        if (text != null && text != binding.editView.text.toString()) {
            binding.editView.setText(
                text,
                TextView.BufferType.EDITABLE
            )
        }
    }

    fun showEdit() {
        // The guard stops repeat calls from re-selecting text and reopening the keyboard.
        if (displayedChild != 1) {
            displayedChild = 1
            binding.editView.run {
                requestFocus()
                selectAll()
            }
            context.showKeyboard(binding.editView)
        }
    }

    fun wobble() {
        startAnimation(readOnlyAnimation)
    }

    fun showLabel() {
        displayedChild = 0
    }

    fun setTextColor(color: Int) {
        binding.valueView.setTextColor(color)
        binding.editView.setTextColor(color)
    }

    private fun onEditFocusChanged(view: View, hasFocus: Boolean) {
        if (view is EditText && view == binding.editView) {
            if (hasFocus) {
                listener?.focusGained(this)
                binding.editView.selectAll()
                // Reset so the first commit of this session reaches the listener even if it
                // matches the previous session's value.
                lastSubmittedValue = ""
            } else {
                // Commit runs before focusLost, so listeners see valueChanged first.
                commitValue()
                listener?.focusLost(this)
                showLabel()
                binding.valueView.requestFocus()
            }
        }
    }

    /**
     * Works only while the editor is focused and visible; otherwise it logs a not-ready error.
     * After commitValue, clearEditTextFocus triggers the focus-loss path, whose own commit is a
     * no-op because lastSubmittedValue already equals the text.
     */
    private fun StatusBarPropertyField.onDoneEvent(context: Context) {
        if (binding.editView.isFocused && binding.editView.isVisible) {
            commitValue()
            context.hideKeyboard(this)
            clearEditTextFocus()
        } else {
            val msg = "focused=${binding.editView.isFocused} visible=${binding.editView.isVisible}"
            Timber.e(ViewNotReadyException("Status bar property EditText", msg))
        }
    }

    private fun commitValue() {
        (binding.editView.text?.toString() ?: "").let { text ->
            if (text.isNotEmpty() && lastSubmittedValue != text) {
                Timber.d("sending $text for $tag")
                lastSubmittedValue = text
                listener?.valueChanged(this, text)
            }
        }
    }
}
