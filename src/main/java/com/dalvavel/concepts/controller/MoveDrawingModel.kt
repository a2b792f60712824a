/*
 * Mutable drag state: flags, the active drawing id, and a threshold divider defaulting to 15.
 */
package com.dalvavel.concepts.controller

data class MoveDrawingModel(
    val thresholdDivider: Int = 15,
    var dragStarted: Boolean = false,
    var activeDrawingId: String? = null,
    var hasDropTargets: Boolean = false,
    var longPressMoveActivated: Boolean = false
)
