/*
 * State the slice presenter keeps: whether the slice tool is active or in use, the menu filters,
 * and the last puck position and radius the engine reported.
 */
package com.dalvavel.concepts.presenter

import com.dalvavel.concepts.core.Vector

class SliceModel {
    var activeToolIsSlice = false
    var sliceIsInUse = false
    var sliceShouldIncludeLockedItems = false
    var sliceShouldIncludeAllLayers = false
    var sliceShouldIncludeEraserStrokes = false
    var slicePuckPosition: Vector? = null
    var slicePuckRadius: Float? = null
    var pro = false
}
