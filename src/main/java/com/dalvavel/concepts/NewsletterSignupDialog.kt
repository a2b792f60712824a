/*
 * Shows a newsletter signup dialog that reports a valid email through newsletterCallback.onSignup.
 * Any other way of closing it ends in onCancelled from onDismiss. A large screen gets a fixed
 * content width, and touches outside never close the dialog.
 */
package com.dalvavel.concepts

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import com.dalvavel.concepts.extensions.isLargeScreen
import com.dalvavel.concepts.fragment.wrapContent
import com.dalvavel.concepts.fragment.wrapContentHeight
import com.dalvavel.concepts.social.view.NewsletterSignupView
import com.dalvavel.concepts.utility.StringValidation

class NewsletterSignupDialog : DialogFragment() {
    companion object {
        fun newInstance(): NewsletterSignupDialog {
            return NewsletterSignupDialog()
        }
    }

    interface NewsletterListener {
        fun onSignup(emailAddress: String)
        fun onCancelled()
    }

    var newsletterCallback: NewsletterListener? = null
    /**
     * Starts true, so the No button, back or any other dismissal reports a cancel; only a valid
     * signup clears it.
     */
    private var cancelled = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val signupView = View.inflate(requireContext(), R.layout.newsletter_signup_dialog_view, null) as NewsletterSignupView

        signupView.findViewById<Button>(R.id.noButton).setOnClickListener {
            dismiss()
        }

        signupView.findViewById<Button>(R.id.yesButton).setOnClickListener {
            val emailField = signupView.findViewById<EditText>(R.id.emailField)
            val emailAddress = emailField.text.toString()

            // An invalid address leaves the dialog open and reports nothing.
            if (StringValidation.validEmail(emailAddress)) {
                cancelled = false
                newsletterCallback?.onSignup(emailAddress)

                dismiss()
            }
        }

        return AlertDialog.Builder(activity, R.style.newsletter_dialog_style)
                .setTitle(R.string.newsletter_signup_title)
                .setView(signupView)
                .create()
    }

    override fun onDismiss(dialog: DialogInterface?) {
        super.onDismiss(dialog)

        if (cancelled) {
            newsletterCallback?.onCancelled()
        }
    }

    override fun onStart() {
        super.onStart()

        // On large screens the width is a fixed dimension; otherwise only the height wraps its
        // content.
        if (resources.isLargeScreen()) {
            wrapContent(resources.getDimensionPixelSize(R.dimen.dialog_small_content_width))
        } else {
            wrapContentHeight()
        }

        dialog?.setCanceledOnTouchOutside(false)
    }
}
