/*
 * Kotlin form of DialogsXKt.changingLayoutTransition (a Java static; the dialog views call it as a
 * top-level function).
 */
package com.dalvavel.concepts.dialog

import android.animation.LayoutTransition

/** The layout transition the alert dialogs animate their size changes with. */
internal fun changingLayoutTransition(): LayoutTransition = DialogsXKt.changingLayoutTransition()
