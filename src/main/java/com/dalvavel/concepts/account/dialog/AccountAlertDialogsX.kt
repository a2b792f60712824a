/*
 * Kotlin form of AccountAlertDialogsKt.addDialog (a Java static; AccountAlertDialogs calls it as a
 * top-level function).
 */
package com.dalvavel.concepts.account.dialog

import android.view.ViewGroup
import com.dalvavel.concepts.view.ModalDialogContainer

/** Adds the dialog over the group's content, tagged so a later showDialog can close it. */
internal fun addDialog(group: ViewGroup, container: ModalDialogContainer) = AccountAlertDialogsKt.addDialog(group, container)
