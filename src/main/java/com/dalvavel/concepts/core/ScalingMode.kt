/*
 * Selection scaling modes, Disabled, Stretch or Scale, with Int codes 0 to 2.
 */
package com.dalvavel.concepts.core

enum class ScalingMode(val value: Int) {
  Disabled(0),
  Stretch(1),
  Scale(2)
}
