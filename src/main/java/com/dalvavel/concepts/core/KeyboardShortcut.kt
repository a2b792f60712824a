/*
 * Combines an integer key code with a Modifiers value to define one shortcut.
 */
package com.dalvavel.concepts.core

data class KeyboardShortcut(
  val key: Int,
  val modifiers: Modifiers
)
