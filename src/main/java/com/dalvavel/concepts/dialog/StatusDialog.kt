/*
 * Shows a title and message with a cancel button and, unless the user flag is set, a confirm
 * button that runs action. newInstance packs the texts, the button string resource ids and the
 * flag into the arguments, and onCreate reads them back. onStart then stops outside taps from
 * closing the dialog.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle

import com.dalvavel.concepts.R
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog

class StatusDialog : ConceptsFloatingDialog() {
  private var title = ""
  private var message = ""
  /**
   * These are string resource ids; buttonTitle falls back to 0 when its argument is missing.
   */
  private var buttonTitle = 0
  private var cancelTitle = 0
  private var isBytebotUser = false
  /**
   * This is not kept in the arguments, so the caller sets it directly on the instance.
   */
  var action: (() -> Unit)? = null

  companion object {
    private const val KEY_TITLE = "title"
    private const val KEY_MESSAGE = "message"
    private const val KEY_BUTTON_TITLE = "buttonTitle"
    private const val KEY_BYTEBOT_USER = "eduUser"
    private const val KEY_CANCEL_TITLE = "cancelTitle"

    fun newInstance(
      title: String,
      message: String,
      buttonTitle: Int,
      cancelTitle: Int = android.R.string.cancel,
      bytebotUser: Boolean,
      dialogFragment: StatusDialog = StatusDialog(),
      bundle: Bundle = Bundle(),
    ) = dialogFragment.apply {
      bundle.putString(KEY_TITLE, title)
      bundle.putString(KEY_MESSAGE, message)
      bundle.putInt(KEY_BUTTON_TITLE, buttonTitle)
      bundle.putInt(KEY_CANCEL_TITLE, cancelTitle)
      bundle.putBoolean(KEY_BYTEBOT_USER, bytebotUser)
      arguments = bundle
    }
  }

  override fun maxWidth() = resources.getDimensionPixelSize(R.dimen.status_dialog_width)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    arguments?.apply {
      message = getString(KEY_MESSAGE).orEmpty()
      title = getString(KEY_TITLE).orEmpty()
      buttonTitle = getInt(KEY_BUTTON_TITLE, 0)
      cancelTitle = getInt(KEY_CANCEL_TITLE, android.R.string.cancel)
      isBytebotUser = getBoolean(KEY_BYTEBOT_USER, false)
    } ?: throw IllegalArgumentException(
      "${javaClass.simpleName} must be instantiated using its newInstance() method.")
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return AlertDialog.Builder(activity, R.style.dialog_style)
      .setTitle(title)
      .setMessage(message)
      .setNegativeButton(cancelTitle) { _, _ -> }
      .apply {
        // For flagged users only the cancel button is added, so action cannot run from this
        // dialog.
        if (!isBytebotUser) setPositiveButton(buttonTitle) { _, _ -> action?.invoke() }
      }
      .create()
  }

  override fun onStart() {
    super.onStart()
    // This is done in onStart because the dialog object exists by then.
    dialog?.setCanceledOnTouchOutside(false)
  }
}
