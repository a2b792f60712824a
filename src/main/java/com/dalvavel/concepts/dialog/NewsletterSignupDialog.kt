/*
 * Shows a floating dialog that collects an e-mail address and reports the outcome through
 * newsletterCallback. A valid address on the yes button leads to onSignup, and any other dismissal
 * leads to onCancelled. The cancelled flag starts true and is cleared only by a valid signup,
 * which is how onDismiss tells the two cases apart. The background shade is written into the
 * arguments by newInstance, read in onCreateDialog, and used again in onStart for the window
 * background.
 */
package com.dalvavel.concepts.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import com.dalvavel.concepts.R
import com.dalvavel.concepts.databinding.NewsletterSignupDialogViewBinding
import com.dalvavel.concepts.fragment.ConceptsFloatingDialog
import com.dalvavel.concepts.utility.StringValidation

/**
 * Dialog asking the user to sign up for the newsletter with their e-mail address.
 */

class NewsletterSignupDialog : ConceptsFloatingDialog() {

    var newsletterCallback: NewsletterListener? = null
    /**
     * Starts true, so every dismissal except a successful signup is reported as a cancel by
     * onDismiss.
     */
    private var cancelled = true
    private var backgroundDark: Boolean = false

    interface NewsletterListener {
        fun onSignup(emailAddress: String)
        fun onCancelled()
    }

    companion object {
        private const val KEY_BACKGROUND_DARK = "kgjnskjffd"

        fun newInstance(backgroundDark: Boolean): NewsletterSignupDialog {
            val frag = NewsletterSignupDialog()
            frag.arguments = Bundle().apply {
                putBoolean(KEY_BACKGROUND_DARK, backgroundDark)
            }
            return frag
        }
    }

    override fun maxWidth(): Int {
        return resources.getDimensionPixelSize(R.dimen.dialog_small_content_width)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val viewBinding = NewsletterSignupDialogViewBinding.inflate(LayoutInflater.from(context))

        // Dismissing here leaves cancelled true, so onDismiss then calls onCancelled.
        viewBinding.root.noButton.setOnClickListener {
            dismiss()
        }

        viewBinding.root.yesButton.setOnClickListener {
            val email = viewBinding.root.emailField.text.toString()
            // An address that fails validation keeps the dialog open and makes no callback.
            if (StringValidation.validEmail(email)) {
                // Cleared before dismiss(), because dismissing reaches onDismiss, which would
                // otherwise also report a cancel after the signup.
                cancelled = false
                newsletterCallback?.onSignup(email)
                dismiss()
            }
        }

        // Throws IllegalStateException with this message when the dialog was created without
        // newInstance, since no arguments are set then.
        val arguments = checkNotNull(arguments) { "Must use newInstance to create this dialog" }
        backgroundDark = arguments.getBoolean(KEY_BACKGROUND_DARK)

        viewBinding.root.tintContent(backgroundDark)

        return AlertDialog.Builder(activity, R.style.newsletter_dialog_style)
            .setView(viewBinding.root)
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (cancelled) {
            newsletterCallback?.onCancelled()
        }
    }

    override fun onStart() {
        super.onStart()

        // Taps outside the dialog do not close it.
        dialog?.setCanceledOnTouchOutside(false)

        // Relies on backgroundDark having been read in onCreateDialog, which runs before onStart.
        dialog?.window?.setBackgroundDrawableResource(
            if (backgroundDark) R.drawable.overlay_rounded_background_dark else R.drawable.overlay_rounded_background_light,
        )
    }
}
