/*
 * Shows an alert dialog with a text field for editing a name, and passes the edited name to
 * listener only when it is non-blank and differs from the original. newInstance puts the title and
 * current name into the arguments, and onCreate reads them back. onCreateDialog then builds the
 * field and the buttons. A text watcher keeps newName current, and both the OK button and the done
 * event go through returnResult.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.widget.TextView

import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.RenameDialogBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.view.showKeyboard
import com.dalvavel.concepts.view.extensions.doneEvent

class RenameDialog : ConceptsFloatingDialog() {
  private lateinit var title: String
  /**
   * This is not stored in the arguments, so the caller must set it on the instance; while it is
   * null, a confirmed rename goes nowhere.
   */
  var listener: ((name: String) -> Unit)? = null
  private var originalName = ""
  /**
   * This stays empty until the user edits the field, so confirming untouched text reports nothing.
   */
  private var newName = ""

  companion object {
    private const val KEY_TITLE = "title"
    private const val KEY_NAME = "name"

    fun newInstance(
      title: String,
      currentName: String,
      dialogFragment: RenameDialog = RenameDialog(),
      bundle: Bundle = Bundle(),
    ) = dialogFragment.apply {
      bundle.putString(KEY_TITLE, title)
      bundle.putString(KEY_NAME, currentName)
      arguments = bundle
    }
  }

  override fun maxWidth() = resources.getDimensionPixelSize(R.dimen.rename_dialog_width)

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Without arguments the fragment fails here, before the lateinit title is ever read.
    arguments?.apply {
      originalName = getString(KEY_NAME).orEmpty()
      title = getString(KEY_TITLE).orEmpty()
    } ?: throw IllegalArgumentException(
      "${javaClass.simpleName} must be instantiated using its newInstance() method.")
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    val binding = RenameDialogBinding.inflate(LayoutInflater.from(context))

    // With an empty original name, the field is left blank and no focus or keyboard request is
    // scheduled.
    if (originalName.isNotEmpty()) {
      binding.labelField.setText(originalName, TextView.BufferType.EDITABLE)
      // Focus the field and show the keyboard shortly after the dialog appears
      binding.labelField.postDelayed({
        binding.labelField.requestFocus()
        context?.showKeyboard(binding.labelField)
      }, 200)
    }

    binding.labelField.apply {
      addTextChangedListener(object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {}
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
          newName = text.toString()
        }
      })
      doneEvent {
        returnResult()
        dismiss()
      }
    }

    return AlertDialog.Builder(activity, R.style.dialog_style)
      .setTitle(title)
      .setPositiveButton(requireContext().getString(android.R.string.ok)) { _, _ -> returnResult() }
      .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ -> }
      .setView(binding.root)
      .create()
  }

  private fun returnResult() {
    // For example, if the original is "Sketch", typing "Sketch 2" reports "Sketch 2", while "   "
    // or "Sketch" reports nothing.
    if (newName != originalName && !newName.isBlank()) {
      listener?.invoke(newName)
    }
  }
}
