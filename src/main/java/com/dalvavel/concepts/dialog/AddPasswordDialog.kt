package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater

import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.AddPasswordDialogBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.view.extensions.doneEvent

/**
 * AddPasswordDialog is a [DialogFragment] used to enter a new password.
 */
class AddPasswordDialog: ConceptsFloatingDialog() {

    companion object {
        private const val KEY_TITLE = "title"

        /**
         * Creates a new fully configured [AddPasswordDialog]
         * @param title The title to display
         * @param dialogFragment an empty dialogFragment to be configured. Will create new
         *                       instance if none are provided.
         * @param bundle an existing bundle to be augmented with fragment arguments. Will create
         *                       new instance if none are provided.
         * @return an instance of an AddPasswordDialog
         */
        fun newInstance(
            title: String,
            dialogFragment: AddPasswordDialog = AddPasswordDialog(),
            bundle: Bundle = Bundle()
        ): AddPasswordDialog {
            // Writes into the given bundle, so a caller-supplied bundle is modified and any
            // earlier title is overwritten.
            bundle.putString(KEY_TITLE, title)
            return dialogFragment.apply { arguments = bundle }
        }
    }

    /**
     * The sealed [Result] class represents the two possible [Result]s of the [AddPasswordDialog]:
     *    1. [Submitted] : when the user has submitted a new password to the dialog.
     *    2. [Cancelled] : when the user has cancelled the dialog.
     */
    sealed class Result {
        object Cancelled : Result()
        data class Submitted(val newPassword: String) : Result()
    }

    /**
     * Password dialog listener
     * @param ((Result)->Unit) - invoked immediately upon dismissal of the dialog
     */
    var listener: ((Result) -> Unit)? = null

    private lateinit var title: String
    /**
     * Stays Cancelled unless buildResult runs, so every other kind of dismissal reports Cancelled.
     */
    private var result: Result = Result.Cancelled
    private var newPassword = ""

    private var _binding: AddPasswordDialogBinding? = null
    private val binding get() = _binding!!

    /**
     * The result must be set before dismiss(), because onDismiss passes the current result to the
     * listener.
     */
    private fun buildResult() {
        result = Result.Submitted(newPassword)
        dismiss()
    }

    override fun maxWidth() =
        resources.getDimensionPixelSize(R.dimen.rename_dialog_width)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = requireNotNull(arguments) {
            "${javaClass.simpleName} must be instantiated using its newInstance() method."
        }
        // A missing title falls back to an empty string instead of failing.
        title = arguments.getString(KEY_TITLE, "")
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        _binding = AddPasswordDialogBinding.inflate(LayoutInflater.from(context))

        binding.apply {
            changePasswordSubmit.setOnClickListener {
                buildResult()
            }
            cancelChangePasswordButton.setOnClickListener {
                dismiss()
            }

            newPasswordField.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
                    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                        // Keeps a copy of the text so submitting does not read the view.
                        newPassword = text.toString()
                        updateButton()
                    }
                    override fun afterTextChanged(s: Editable?) {}
                })

                // The keyboard done action submits only non-blank input, matching the button's
                // enabled state.
                doneEvent {
                    if (isInputValid()) {
                        buildResult()
                    }
                }
            }
        }

        return AlertDialog.Builder(activity, R.style.dialog_style)
            .setTitle(title)
            .setView(binding.root)
            .create()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding; any later access through binding throws because of the non-null
        // assertion.
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        // A null listener means the result is silently dropped.
        listener?.invoke(result)
        super.onDismiss(dialog)
    }

    override fun onStart() {
        super.onStart()
        // Sets the initial enabled state, because the text watcher fires only on later edits.
        updateButton()
    }

    private fun isInputValid(): Boolean {
        // Whitespace-only input is rejected, but an accepted password is passed on untrimmed.
        return newPassword.isNotBlank()
    }

    private fun updateButton() {
        binding.changePasswordSubmit.isEnabled = isInputValid()
    }
}
