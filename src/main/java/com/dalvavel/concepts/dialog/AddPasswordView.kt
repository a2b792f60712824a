/*
 * Shows a modal dialog that asks for a new password and reports a single Result to the caller when
 * it closes. Each edit copies the field into newPassword and rechecks whether submit is enabled.
 * Submit, or the keyboard done action, stores Submitted and dismisses; cancel dismisses and leaves
 * the default Cancelled. onResult is called only from the dismiss listener, so result must be set
 * before dismiss() runs.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.AddPasswordDialogBinding
import com.dalvavel.concepts.view.ModalDialogContainer
import com.dalvavel.concepts.view.extensions.doneEvent

internal class AddPasswordView (
    context: Context,
    light: Boolean,
    private val onResult: (result: Result) -> Unit
) : ModalDialogContainer(context) {

    private val binding = AddPasswordDialogBinding.inflate(LayoutInflater.from(context), this, true)
    private var newPassword: String = ""
    /**
     * Starts as Cancelled, so any dismissal that does not go through buildResult, such as the
     * cancel button, reports Cancelled.
     */
    private var result: Result = Result.Cancelled

    init {
        // Reads result at the moment of dismissal, so the caller gets whatever buildResult last
        // stored, or Cancelled.
        dismissListener = {
            onResult(result)
        }
        layoutTransition = changingLayoutTransition()
        binding.centerContainer.background = context.getDrawable(
            if (light) R.drawable.dialog_background_light else R.drawable.dialog_background_dark
        )
        binding.title.setTextAppearance(
            if (light) R.style.AlertDialogTitle_Light else R.style.AlertDialogTitle_Dark
        )
        binding.newPasswordField.setBackgroundResource(
            if (light) com.dalvavel.concepts.common.R.drawable.dialog_edit_text_light
            else com.dalvavel.concepts.common.R.drawable.dialog_edit_text_dark
        )
        binding.newPasswordField.setTextAppearance(
            if (light) R.style.AlertDialogEditText_Light else R.style.AlertDialogEditText_Dark
        )
        binding.cancelAddPasswordButton.setTextAppearance(
            if (light) R.style.AlertDialogButton_Light else R.style.AlertDialogButton_Dark
        )
        binding.addPasswordSubmit.setTextAppearance(
            if (light) R.style.AlertDialogButton_Light else R.style.AlertDialogButton_Dark
        )
        binding.addPasswordSubmit.setOnClickListener { buildResult() }
        binding.cancelAddPasswordButton.setOnClickListener { dismiss() }
        binding.newPasswordField.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // The validity check reads this copy, not the field, so it must be updated on
                // every edit.
                newPassword = s.toString()
                updateSubmitButtonEnabled()
            }
            override fun afterTextChanged(s: Editable?) {}
        })
        // Repeats the validity check because the done key still fires while the submit button is
        // disabled; for example, "   " is ignored here.
        binding.newPasswordField.doneEvent {
            if (isInputValid()) {
                buildResult()
            }
        }

        // Needed once at start so an empty field begins with submit disabled, since the watcher
        // only runs on edits.
        updateSubmitButtonEnabled()
    }

    /**
     * Order matters: result is assigned before dismiss() so the dismiss listener sends Submitted,
     * not Cancelled.
     */
    private fun buildResult() {
        result = Result.Submitted(newPassword)
        dismiss()
    }

    /**
     * Blank means empty or whitespace only: "  " is rejected, while " a " passes and is submitted
     * with its spaces.
     */
    private fun isInputValid(): Boolean = !newPassword.isBlank()

    private fun updateSubmitButtonEnabled() {
        binding.addPasswordSubmit.isEnabled = isInputValid()
    }

    sealed class Result {
        data object Cancelled : Result()
        data class Submitted(val newPassword: String) : Result()
    }

}
