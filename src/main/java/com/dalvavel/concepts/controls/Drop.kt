/*
 * Pairs a dragged payload with the integer coordinates where it was dropped.
 */
package com.dalvavel.concepts.controls

data class Drop(val payload: DragPayload, val x: Int, val y: Int)
