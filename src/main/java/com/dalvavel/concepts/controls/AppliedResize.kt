package com.dalvavel.concepts.controls

/**
 * The result of applying a resize: the applied offset and whether the rect changed
 */
data class AppliedResize(val dx: Int, val dy: Int, val rectChanged: Boolean)
