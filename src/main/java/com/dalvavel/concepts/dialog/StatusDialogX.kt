/*
 * Builds a StatusDialog from the given texts, sets its action after creation, and shows it tagged
 * with the class's simple name.
 */
package com.dalvavel.concepts.dialog

import androidx.fragment.app.FragmentManager

fun showStatusDialog(supportFragmentManager: FragmentManager, title: String, message: String, buttonTitle: Int, cancelTitle: Int, eduUser: Boolean, action: () -> Unit) {
  val statusDialog = StatusDialog.newInstance(title, message, buttonTitle, cancelTitle, eduUser)
  statusDialog.action = action
  statusDialog.show(supportFragmentManager, StatusDialog::class.java.simpleName)
}
