/*
 * Lists precision grid types, None through Isometric, with Int codes 0 to 4.
 */
package com.dalvavel.concepts.core

enum class PrecisionGridType(val value: Int) {
  None(0),
  DotGrid(1),
  SmallGraph(2),
  LargeGraph(3),
  Isometric(4)
}
