/*
 * Describes a segment by its start point and a displacement vector rather than an end point.
 */
package com.dalvavel.concepts.core

data class LineSegment(
  val from: Vector,
  val vector: Vector
)
