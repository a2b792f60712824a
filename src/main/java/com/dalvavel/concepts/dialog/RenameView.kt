/*
 * Shows a text field for renaming something and reports the outcome through the listener: either a
 * new name or null. Setup in init pre-fills the field with the original name and copies every edit
 * into newName. It also wires the keyboard's done action to submitNewName(true) and picks light or
 * dark styling. Focus and the soft keyboard are requested 200 ms later. submitNewName clears focus
 * and decides between a trimmed name and null.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import com.dalvavel.concepts.common.R
import com.dalvavel.concepts.databinding.RenameDialogBinding
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.showKeyboard

class RenameView(
    context: Context,
    private val originalName: String,
    light: Boolean,
    private val listener: ((String?) -> Unit)
) :
    FrameLayout(context) {

    companion object {

        /**
         * Focuses the field first so the keyboard opened next targets it.
         */
        private fun focusAndShowKeyboard(view: RenameView, context: Context) {
            with(view.binding) {
                labelField.requestFocus()
                context.showKeyboard(labelField)
            }
        }

        private fun onDoneAction(view: RenameView, view1: TextView) {
            view.submitNewName(true)
        }
    }

    private val maxLengthDrawingName = 64

    /**
     * Starts equal to originalName, so submitting without any edit yields null.
     */
    private var newName = originalName

    private val binding: RenameDialogBinding =
        RenameDialogBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (originalName.isNotEmpty()) {
            binding.labelField.setText(originalName, TextView.BufferType.EDITABLE)
        }
        // Posted to the field with a 200 ms delay rather than run during construction.
        binding.labelField.postDelayed({ RenameView.focusAndShowKeyboard(this, context) }, 200L)
        binding.labelField.addTextChangedListener(object : TextWatcher {

            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Each change replaces newName with the field's whole current text.
                newName = s.toString()
            }
        })
        // The done action always submits with hasFocus true.
        binding.labelField.doneEvent { RenameView.onDoneAction(this, it) }
        binding.labelField.setBackgroundResource(
            if (light) R.drawable.dialog_edit_text_light else R.drawable.dialog_edit_text_dark
        )
        binding.labelField.setTextAppearance(
            if (light) com.dalvavel.concepts.R.style.AlertDialogEditText_Light else com.dalvavel.concepts.R.style.AlertDialogEditText_Dark
        )
    }

    /**
     * Passing hasFocus false always sends null, whatever was typed.
     */
    fun submitNewName(hasFocus: Boolean) {
        with(binding.labelField) {
            clearFocus()
            // Example: with original "Sketch", a blank entry or "Sketch" sends null, while a
            // 70-character name is cut to its first 64 characters.
            if (hasFocus && newName != originalName && !newName.isBlank()) {
                listener(newName.take(maxLengthDrawingName))
            } else {
                listener(null)
            }
        }
    }

}
