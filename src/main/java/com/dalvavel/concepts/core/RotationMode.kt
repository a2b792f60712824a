/*
 * Two selection rotation modes, each carrying an explicit Int code.
 */
package com.dalvavel.concepts.core

enum class RotationMode(val value: Int) {
  Disabled(0),
  Enabled(1)
}
