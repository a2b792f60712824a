/*
 * Shows a dialog that collects an old and a new password and reports the outcome once, when it is
 * dismissed, through listener. Text watchers copy each field into oldPassword and newPassword and
 * re-check the submit button. The submit button, or the done action on the new-password field,
 * stores a Submitted result and then dismisses. Cancel, or any other way of dismissing, leaves
 * result as Cancelled. The title has to arrive through newInstance arguments, which onCreate reads
 * before onCreateDialog builds the view.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.ChangePasswordDialogBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.view.extensions.doneEvent

class ChangePasswordDialog : ConceptsFloatingDialog() {

    /**
     * Called from onDismiss with the final result; when it is null, the outcome is dropped.
     */
    var listener: ((Result) -> Unit)? = null

    sealed class Result {
        object Cancelled : Result()
        data class Submitted(val oldPassword: String, val newPassword: String) : Result()
    }

    private lateinit var title: String
    private var _binding: ChangePasswordDialogBinding? = null
    private val binding get() = _binding!!
    private var oldPassword = ""
    private var newPassword = ""
    /**
     * Starts as Cancelled, so every dismissal that does not go through buildResult reports
     * Cancelled.
     */
    private var result: Result = Result.Cancelled

    /**
     * result must be assigned before dismiss(), because dismissing runs onDismiss, which reads
     * result.
     */
    private fun buildResult() {
        result = Result.Submitted(oldPassword, newPassword)
        dismiss()
    }

    override fun maxWidth(): Int = resources.getDimensionPixelSize(R.dimen.rename_dialog_width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws when no arguments bundle was set, meaning the dialog was not created through
        // newInstance.
        val args = arguments
            ?: throw IllegalArgumentException("${javaClass.simpleName} must be instantiated using its newInstance() method.")
        title = args.getString(KEY_TITLE) ?: ""
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = ChangePasswordDialogBinding.inflate(LayoutInflater.from(context))

        binding.changePasswordSubmit.setOnClickListener { this.buildResult() }
        binding.cancelChangePasswordButton.setOnClickListener { dismiss() }
        binding.oldPasswordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                oldPassword = s.toString()
                updateButton()
            }
        })
        binding.newPasswordField.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {}
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                newPassword = s.toString()
                updateButton()
            }
        })
        // Submits only when the input is valid, the same rule as the disabled button; for example,
        // a whitespace-only old password is ignored.
        binding.newPasswordField.doneEvent {
            if (isInputValid()) {
                buildResult()
            }
        }
        return AlertDialog.Builder(activity, R.style.dialog_style)
            .setTitle(title)
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once this is null, a later updateButton call would throw through binding's !!.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        listener?.invoke(result)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Both fields start empty here, so the submit button begins disabled.
        updateButton()
    }

    /**
     * isNotBlank treats whitespace-only input such as "  " as missing.
     */
    private fun isInputValid(): Boolean = oldPassword.isNotBlank() && newPassword.isNotBlank()

    private fun updateButton() {
        binding.changePasswordSubmit.isEnabled = isInputValid()
    }

    companion object {
        private const val KEY_TITLE = "title"

        fun newInstance(
            title: String,
            dialogFragment: ChangePasswordDialog = ChangePasswordDialog(),
            bundle: Bundle = Bundle()
        ): ChangePasswordDialog {
            // Writes the title into the supplied bundle, replacing any existing value under
            // KEY_TITLE.
            bundle.putString(KEY_TITLE, title)
            dialogFragment.arguments = bundle
            return dialogFragment
        }
    }
}
