/*
 * Binds one keyboard command to the shortcut assigned to trigger it.
 */
package com.dalvavel.concepts.core

data class AssignedKeyboardShortcut(
	val command: KeyboardCommand,
	val shortcut: KeyboardShortcut
)
