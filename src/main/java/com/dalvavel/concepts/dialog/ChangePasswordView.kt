/*
 * Shows a modal dialog that asks for the old and new password, styled for light or dark mode, and
 * reports a single Result to onResult. Text watchers copy each field into oldPassword and
 * newPassword and then recheck whether submit should be enabled. Submit, or the keyboard done
 * action when both fields are filled, stores a Submitted result and then dismisses. Cancel
 * dismisses without touching result. The value only leaves through dismissListener, so result has
 * to be set before dismiss() runs.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.ChangePasswordDialogBinding
import com.dalvavel.concepts.view.ModalDialogContainer
import com.dalvavel.concepts.view.extensions.doneEvent

internal class ChangePasswordView(
  context: Context,
  isLightMode: Boolean,
  private val onResult: (Result) -> Unit,
) : ModalDialogContainer(context) {

  private val binding = ChangePasswordDialogBinding.inflate(
    LayoutInflater.from(context), this, true
  )

  private var oldPassword = ""
  private var newPassword = ""
  /**
   * Cancelled is the default, so closing the dialog without a successful submit reports Cancelled.
   */
  private var result: Result = Result.Cancelled

  init {
    // The lambda reads result when the dialog is dismissed, not when it is built, so later
    // assignments are what get reported.
    dismissListener = { onResult(result) }
    layoutTransition = changingLayoutTransition()

    binding.centerContainer.background = context.getDrawable(
      if (isLightMode) R.drawable.dialog_background_light else R.drawable.dialog_background_dark
    )
    val titleStyle = if (isLightMode) R.style.AlertDialogTitle_Light
    else R.style.AlertDialogTitle_Dark
    binding.title.setTextAppearance(titleStyle)

    val passwordTitleStyle = if (isLightMode) R.style.AlertDialogEditText_Light else
      R.style.AlertDialogEditText_Dark
    val passwordBg = if (isLightMode) com.dalvavel.concepts.common.R.drawable.dialog_edit_text_light
    else com.dalvavel.concepts.common.R.drawable.dialog_edit_text_dark
    binding.oldPasswordField.setBackgroundResource(passwordBg)
    binding.newPasswordField.setBackgroundResource(passwordBg)
    binding.oldPasswordField.setTextAppearance(passwordTitleStyle)
    binding.newPasswordField.setTextAppearance(passwordTitleStyle)

    val buttonStyle = if (isLightMode) R.style.AlertDialogButton_Light
    else R.style.AlertDialogButton_Dark
    binding.cancelChangePasswordButton.setTextAppearance(buttonStyle)
    binding.changePasswordSubmit.setTextAppearance(buttonStyle)

    binding.changePasswordSubmit.setOnClickListener {buildResult()}
    binding.cancelChangePasswordButton.setOnClickListener { dismiss() }

    binding.oldPasswordField.addTextChangedListener(object: TextWatcher{
      override fun afterTextChanged(p0: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        oldPassword = s.toString()
        updateSubmitButtonEnabled()
      }
    })
    binding.newPasswordField.addTextChangedListener(object: TextWatcher{
      override fun afterTextChanged(p0: Editable?) {}
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        newPassword = s.toString()
        updateSubmitButtonEnabled()
      }
    })

    // The keyboard done action does not depend on the submit button being enabled, so validity is
    // checked again here. With a blank field nothing happens and the dialog stays open.
    binding.newPasswordField.doneEvent {
      if (isInputValid()) {
        buildResult()
      }
    }

    // Both fields start empty, so this first call leaves submit disabled until each field has
    // non-blank text.
    updateSubmitButtonEnabled()
  }

  /**
   * The result is assigned before dismiss() so the dismiss listener reports Submitted instead of
   * Cancelled.
   */
  private fun buildResult() {
    result = Result.Submitted(oldPassword, newPassword)
    dismiss()
  }

  private fun isInputValid(): Boolean {
    // isNotBlank treats whitespace-only input such as "   " as empty. Valid values are passed on
    // untrimmed.
    return oldPassword.isNotBlank() && newPassword.isNotBlank()
  }

  private fun updateSubmitButtonEnabled() {
    binding.changePasswordSubmit.isEnabled =
      isInputValid()
  }

  internal sealed class Result {
    data object Cancelled : Result()

    data class Submitted(val oldPassword: String, val newPassword: String) : Result()
  }
}
