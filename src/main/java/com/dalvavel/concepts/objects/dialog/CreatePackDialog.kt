/*
 * Asks the user for a new pack name in an AlertDialog and passes it to a caller-set listener.
 * Instances are made through newInstance, which stores the light-mode flag in the arguments.
 * onCreate reads that flag back and throws if the arguments are missing, and onCreateDialog uses
 * it for the text color and the dialog style. Each keystroke copies the field text into newName.
 * The OK button or the keyboard's done action then calls returnResult.
 */
package com.dalvavel.concepts.objects.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.objects.R
import com.dalvavel.concepts.objects.databinding.CreatePackDialogBinding
import com.dalvavel.concepts.view.conceptsText
import com.dalvavel.concepts.view.extensions.doneEvent
import com.dalvavel.concepts.view.showKeyboard

/**
 * Dialog to prompt for a new pack title
 */
class CreatePackDialog : ConceptsFloatingDialog() {
    private var lightMode = false
    /**
     * A 70-character name, for example, reaches the listener as its first 64 characters.
     */
    private val maxLengthPackName = 64
    private var newName = ""

    /**
     * No result is delivered while this is null.
     */
    var listener: ((String) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments ?: throw IllegalArgumentException(
            "${this.javaClass.simpleName} must be instantiated using its " +
                "newInstance() method."
        )
        lightMode = arguments.getBoolean(KEY_LIGHT_MODE)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val binding = CreatePackDialogBinding.inflate(LayoutInflater.from(context)).apply {
            // Focus and keyboard are requested 200 ms after posting; the keyboard is shown only if
            // context is still non-null then.
            nameField.postDelayed({
                nameField.requestFocus()
                context?.let { it.showKeyboard(nameField) }
            }, 200)

            nameField.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    newName = s.toString()
                }
            })

            // Unlike the positive button, which the AlertDialog closes itself, the done action
            // must dismiss explicitly.
            nameField.doneEvent {
                returnResult()
                dismiss()
            }
        }
        val activity = requireActivity()
        binding.nameField.setTextColor(activity.conceptsText(lightMode))
        val alertDialog = AlertDialog.Builder(
            activity,
            if (lightMode) com.dalvavel.concepts.common.R.style.dialog_style_light else com.dalvavel.concepts.common.R.style.dialog_style_dark)
            .setTitle(R.string.create_pack_dialog_title)
            .setMessage(R.string.create_pack_dialog_message)
            .setPositiveButton(requireContext().getString(android.R.string.ok)) { _, _ -> returnResult() }
            .setNegativeButton(requireContext().getString(android.R.string.cancel)) { _, _ -> }
            .setView(binding.root)
            .create()
        return alertDialog
    }

    private fun returnResult() {
        // Empty and whitespace-only names close the dialog without calling the listener.
        if (newName.isBlank()) {
            return
        }
        listener?.invoke(newName.take(maxLengthPackName))
    }

    override fun maxWidth(): Int = resources.getDimensionPixelSize(com.dalvavel.concepts.common.R.dimen.dialog_width)

    companion object {
        private const val KEY_LIGHT_MODE = "lightMode"

        // The given bundle is mutated with the flag and attached as the fragment's arguments.
        fun newInstance(lightMode: Boolean, dialogFragment: CreatePackDialog = CreatePackDialog(), bundle: Bundle = Bundle()) =
            dialogFragment.apply { arguments = bundle.apply { putBoolean(KEY_LIGHT_MODE, lightMode) } }
    }
}
