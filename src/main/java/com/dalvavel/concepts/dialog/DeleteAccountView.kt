/*
 * Shows an account-deletion dialog that only confirms when the user types the exact confirmation
 * string from resources. The result is reported to onResult as a Boolean when the dialog is
 * dismissed. The text watcher stores the typed text and enables the confirm button only on an
 * exact match. The confirm button and the keyboard done action both go through returnResult, which
 * checks the match again. Cancel dismisses with the default false.
 */
package com.dalvavel.concepts.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.accounts.R
import com.dalvavel.concepts.databinding.DeleteAccountDialogBinding
import com.dalvavel.concepts.view.ModalDialogContainer
import com.dalvavel.concepts.view.extensions.doneEvent

internal class DeleteAccountView(
  context: Context,
  isLightMode: Boolean,
  private val onResult: (isConfirmed: Boolean) -> Unit
) : ModalDialogContainer(context) {

  private val binding = DeleteAccountDialogBinding.inflate(
    LayoutInflater.from(context), this, true
  )

  /**
   * This string is loaded once and also inserted into the description text, so the text shown to
   * the user matches the text required.
   */
  private val confirmText = resources.getString(R.string.dialog_delete_account_confirmation)
  private var textEntered = ""
  private var result = false

  init {
    // The lambda reads result at dismissal time, so it reports whatever returnResult last stored,
    // or false.
    dismissListener = { onResult(result) }
    layoutTransition = changingLayoutTransition()

    binding.centerContainer.background = context.getDrawable(
      if (isLightMode) com.dalvavel.concepts.R.drawable.dialog_background_light
      else com.dalvavel.concepts.R.drawable.dialog_background_dark
    )
    val titleStyle = if (isLightMode) com.dalvavel.concepts.R.style.AlertDialogTitle_Light
    else com.dalvavel.concepts.R.style.AlertDialogTitle_Dark
    binding.title.setTextAppearance(titleStyle)

    val editTextStyle = if (isLightMode) com.dalvavel.concepts.R.style.AlertDialogEditText_Light else
      com.dalvavel.concepts.R.style.AlertDialogEditText_Dark
    val editTextBody = if (isLightMode) com.dalvavel.concepts.common.R.drawable.dialog_edit_text_light else
      com.dalvavel.concepts.common.R.drawable.dialog_edit_text_dark
    binding.confirmText.setBackgroundResource(editTextBody)
    binding.confirmText.setTextAppearance(editTextStyle)

    val buttonStyle = if (isLightMode) com.dalvavel.concepts.R.style.AlertDialogButton_Light
    else com.dalvavel.concepts.R.style.AlertDialogButton_Dark
    binding.cancelDeleteAccountButton.setTextAppearance(buttonStyle)
    binding.deleteAccountConfirm.setTextAppearance(buttonStyle)

    binding.confirmMessage.text = context.getString(
      R.string.dialog_delete_account_description, confirmText
    )
    binding.confirmText.addTextChangedListener(object: TextWatcher {
      override fun afterTextChanged(p0: Editable?) {
      }

      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        textEntered = s.toString()
        enableButton(deleteIsEntered())
      }

    })

    // The done action is not gated by the button's enabled state. returnResult checks the match
    // again, so mismatched text closes the dialog with false instead of leaving it open.
    binding.confirmText.doneEvent { returnResult() }

    binding.cancelDeleteAccountButton.setOnClickListener { dismiss() }
    binding.deleteAccountConfirm.setOnClickListener { returnResult() }

    // The field starts empty, so the confirm button starts disabled.
    enableButton(false)
  }

  /**
   * This is a case-sensitive match on the whole string, so different casing or extra surrounding
   * spaces fail.
   */
  private fun deleteIsEntered() = textEntered.equals(confirmText, ignoreCase = false)

  private fun enableButton(enabled: Boolean) {
    binding.deleteAccountConfirm.isEnabled = enabled
  }

  private fun returnResult() {
    result = deleteIsEntered()
    dismiss()
  }

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()

    // The focus request is posted so that it runs after the attach callback has returned rather
    // than inside it.
    post { binding.confirmText.requestFocus() }
  }
}
