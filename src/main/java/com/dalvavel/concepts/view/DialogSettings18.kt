/*
 * Callback that clears a TextView's focus, then calls hideKeyboard with it.
 */
package com.dalvavel.concepts.view

import android.content.Context
import android.widget.TextView

internal class DialogSettings18(private val context: Context) : (TextView) -> Unit {
  override fun invoke(it: TextView) {
    it.clearFocus()
    context.hideKeyboard(it)
  }
}
