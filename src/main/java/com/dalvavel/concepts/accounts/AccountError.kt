/*
 * Holds an account error as a string resource with optional detail, and renders it to text through
 * a Context.
 */
package com.dalvavel.concepts.accounts

import android.content.Context
import androidx.annotation.StringRes

data class AccountError(@StringRes val stringRes: Int,
                        val specificCode: Int? = null,
                        val specificMsg: String? = null,
                        val isWarning: Boolean = true,
                        val linkText: Int? = null,
                        val linkAction: (() -> Unit)? = null) {

    fun toString(context: Context): String {
        // Only the first non-null field applies: with specificCode 42, the text is the message
        // plus " (42)", and linkText and specificMsg are ignored.
        return when {
            specificCode != null -> context.getString(stringRes) + " (" + specificCode + ")"
            // The link label fills a format argument, so this string resource needs a placeholder
            // for it.
            linkText != null -> context.getString(stringRes, context.getString(linkText))
            specificMsg != null -> context.getString(stringRes) + " (" + specificMsg + ")"
            else -> context.getString(stringRes)
        }
    }
}
