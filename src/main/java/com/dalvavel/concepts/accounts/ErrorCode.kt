/*
 * Holds a string resource and an optional numeric code for display.
 */
package com.dalvavel.concepts.accounts

import android.content.Context

data class ErrorCode(
    val stringRes: Int,
    val specificCode: Int? = null
) {
    fun toString(context: Context): String {
        return if (specificCode == null) {
            context.getString(stringRes)
        } else {
            // A code of 42 yields the resolved text plus " (42)".
            context.getString(stringRes) + " ($specificCode)"
        }
    }
}
