/*
 * Asks the user to type a confirmation phrase from resources and calls confirmedListener only when
 * the typed text matches it exactly. A TextWatcher copies each edit into textEntered and turns the
 * positive button on or off. onStart sets the button's first state once the dialog is shown. The
 * Delete button and the keyboard done action both go through returnResult. confirmedListener is
 * lateinit and must be assigned before either action runs.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.DeleteAccountDialogBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.view.extensions.doneEvent
import timber.log.Timber

class DeleteAccountDialog : ConceptsFloatingDialog() {
    lateinit var confirmedListener: () -> Unit

    private var textEntered: String = ""
    /**
     * Set at the start of onCreateDialog; deleteIsEntered and returnResult read it, so they rely
     * on onCreateDialog having run first.
     */
    private lateinit var confirmText: String

    private fun deleteIsEntered(): Boolean {
        // The match is exact and case-sensitive with no trimming, so the phrase followed by a
        // trailing space does not match.
        return textEntered.contentEquals(confirmText)
    }

    /**
     * Does nothing while dialog is null or the button does not exist yet.
     */
    private fun enableButton(enabled: Boolean) {
        (dialog as AlertDialog?)?.getButton(AlertDialog.BUTTON_POSITIVE)?.isEnabled = enabled
    }

    private fun returnResult() {
        Timber.d("returnResult: entered $textEntered, expected $confirmText")
        if (deleteIsEntered()) {
            confirmedListener()
        }
    }

    override fun maxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.rename_dialog_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        confirmText = resources.getString(R.string.dialog_delete_account_confirmation)
        val binding = DeleteAccountDialogBinding.inflate(LayoutInflater.from(context))
        // The expected phrase is formatted into the description so the user sees what to type.
        binding.confirmMessage.text = getString(R.string.dialog_delete_account_description, confirmText)

        binding.confirmText.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // nothing
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // nothing
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                textEntered = s.toString()
                enableButton(deleteIsEntered())
            }
        })

        // The done action is not blocked by the disabled button. returnResult re-checks the match,
        // and the dialog closes whether or not the listener ran.
        binding.confirmText.doneEvent {
            returnResult()
            dismiss()
        }

        val dialog: Dialog = AlertDialog.Builder(activity, R.style.dialog_style)
            .setTitle(R.string.dialog_delete_account_title)
            .setPositiveButton(requireContext().getString(R.string.delete)) { _, _ ->
                returnResult()
            }
            .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ ->
                // Do nothing.
            }
            .setView(binding.root)
            .create()
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, which shows the dialog, so the positive button exists; it
        // starts disabled until the phrase matches.
        enableButton(deleteIsEntered())
    }

}
