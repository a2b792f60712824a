/*
 * Holds a vertical span between top and bottom and its derived height.
 */
package com.dalvavel.concepts.controls

data class SpaceAvailable(
  val top: Int,
  val bottom: Int,
) {
  val height: Int = bottom - top
}
