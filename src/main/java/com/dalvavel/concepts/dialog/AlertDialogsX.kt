/*
 * Kotlin form of AlertDialogsKt.showAlert (a Java static; AlertDialogs calls it as a top-level
 * function).
 */
package com.dalvavel.concepts.dialog

import android.view.ViewGroup
import com.dalvavel.concepts.view.ModalDialogContainer

/** Shows the dialog over the whole parent. */
internal fun showAlert(viewGroup: ViewGroup, dialog: ModalDialogContainer) = AlertDialogsKt.showAlert(viewGroup, dialog)
