/*
 * Header title that switches between a read-only label (child 0) and an edit field (child 1) for
 * renaming a drawing. Entering edit mode copies the label text into the field and stays in edit
 * mode only if the field takes focus. Losing focus is where an edit is committed. A trimmed name
 * that is not blank replaces the label and is reported to the listener; a blank one reports a
 * cancel. The done action hides the keyboard and clears focus, which triggers that commit.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewSwitcher
import androidx.annotation.ColorInt
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.HeaderTitleTextBinding
import com.dalvavel.concepts.utility.ViewNotReadyException
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.extensions.isVisible
import java.util.regex.Pattern
import timber.log.Timber

class HeaderTitleText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewSwitcher(context, attrs) {

    /**
     * Inflating with this as parent attaches both children to the switcher; displayedChild 0 is
     * used as the label and 1 as the field.
     */
    private val binding = HeaderTitleTextBinding.inflate(LayoutInflater.from(context), this)

    /**
     * onNameChanged receives the trimmed, non-blank name; onEditCancelled fires when the field is
     * left blank.
     */
    interface Listener {
        fun onNameChanged(name: String)
        fun onEditCancelled()
    }

    var listener: Listener? = null

    init {
        // Both listeners pass this explicitly into companion functions.
        binding.editView.setOnFocusChangeListener { v, hasFocus ->
            onEditFocusChanged(this, v, hasFocus)
        }
        binding.editView.doneEvent { onDoneEditing(context, this, it) }
    }

    private fun isDefaultDrawingName(name: String): Boolean {
        // Matches the localized untitled string alone or followed by whitespace and digits. With X
        // as that string, "X" and "X 3" match, but "X copy" does not.
        val pattern = Pattern.compile("${resources.getString(R.string.untitled)}((\\s\\d+)|$)")
        return pattern.matcher(name).matches()
    }

    private fun showEdit(): Boolean {
        // The field is shown first and then filled from the current label.
        displayedChild = 1
        binding.editView.setText(
            binding.valueView.text.toString(),
            TextView.BufferType.EDITABLE
        )
        // Returns whether focus was taken. On failure the field is emptied and the label restored,
        // so the caller gets false.
        return binding.editView.requestFocus().also {
            if (it) {
                // Default names are fully selected so that typing replaces them.
                if (isDefaultDrawingName(binding.editView.text.toString())) {
                    binding.editView.selectAll()
                }
                context.showKeyboard(binding.editView)
            } else {
                Timber.w("Header title EditText did not take focus; not entering edit mode")
                binding.editView.setText("")
                showLabel()
            }
        }
    }

    private fun showLabel() {
        displayedChild = 0
    }

    fun clearEditTextFocus() {
        // Clearing focus fires onEditFocusChanged, which commits or cancels before the label is
        // shown.
        if (binding.editView.hasFocus()) {
            binding.editView.clearFocus()
        }
        showLabel()
    }

    fun editDrawingName(): Boolean {
        // In edit mode this switches to the label without clearing focus, so no commit happens
        // here, and it returns false.
        return if (displayedChild == 1) {
            showLabel()
            false
        } else {
            showEdit()
        }
    }

    fun setTextColor(@ColorInt color: Int) {
        binding.valueView.setTextColor(color)
        binding.editView.setTextColor(color)
    }

    fun updateValue(value: String) {
        Timber.d("updateValue: $value")
        binding.valueView.text = value
        // Emptying the field drops any stale draft; showEdit refills it from the label anyway.
        binding.editView.setText("")
    }

    companion object {
        private fun onEditFocusChanged(
            headerTitleText: HeaderTitleText,
            view: View,
            hasFocus: Boolean
        ) {
            // Ignores focus events from any view other than this header's edit field.
            if (view !is EditText || view != headerTitleText.binding.editView) {
                return
            }
            if (!hasFocus) {
                // Example: "  Sketch  " commits "Sketch", while "   " or null text becomes empty
                // and cancels.
                val newName = headerTitleText
                    .binding.editView.text?.toString()
                    ?.trim() ?: ""
                // The field is emptied before any listener call.
                headerTitleText.binding.editView.setText("")
                if (newName.isNotBlank()) {
                    headerTitleText.binding.valueView.text = newName
                    headerTitleText.listener?.onNameChanged(newName)
                } else {
                    headerTitleText.listener?.onEditCancelled()
                }
                headerTitleText.showLabel()
                // Focus is handed to the label after switching back.
                headerTitleText.binding.valueView.requestFocus()
            }
        }

        private fun onDoneEditing(context: Context, headerTitleText: HeaderTitleText, view: TextView) {
            // Only hide the keyboard and clear focus when the view is focused and visible;
            // otherwise log the unexpected state.
            if (view.isFocused && view.isVisible) {
                // clearEditTextFocus then drops focus, which commits through onEditFocusChanged.
                context.hideKeyboard(headerTitleText)
                headerTitleText.clearEditTextFocus()
            } else {
                Timber.e(ViewNotReadyException(
                    "Header title EditText",
                    "focused=${view.isFocused} visible=${view.isVisible}"
                ))
            }
        }
    }
}
