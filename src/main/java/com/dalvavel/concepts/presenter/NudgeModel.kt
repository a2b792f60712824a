/*
 * State the nudge presenter keeps: whether the nudge tool is active or in use, the menu filters,
 * and the last puck position and radius the engine reported.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.core.Vector

class NudgeModel {
    var activeToolIsNudge = false
    var nudgeIsInUse = false
    var nudgeShouldIncludeLockedItems = false
    var nudgeShouldIncludeAllLayers = false
    var nudgeShouldIncludeEraserStrokes = false
    var nudgePuckPosition: Vector? = null
    var nudgePuckRadius: Float? = null
    var pro = false
}
