/*
 * Declares the precision-tool state a canvas exposes to the UI, in groups for snap, grid, shape
 * guide, measurement, snapping while editing and snapping while drawing. Four groups pair their
 * state with an add/remove listener pair, so callers can both read the state and follow its
 * changes.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.CanvasGridListener
import com.dalvavel.concepts.core.CanvasMeasurementListener
import com.dalvavel.concepts.core.CanvasShapeGuideListener
import com.dalvavel.concepts.core.CanvasSnapListener
import com.dalvavel.concepts.core.ShapeGuideKind

interface PrecisionPropertyBindings {

    //Snap
    var isSnapEnabled :Boolean
    fun addSnapListener(listener: CanvasSnapListener)
    fun removeSnapListener(listener: CanvasSnapListener)


    //Grid
    var isGridEnabled: Boolean
    var isAlignToGridEnabled: Boolean
    /**
     * A string resource id, unlike measureText, which is supplied as ready text.
     */
    val gridStatusTextResId: Int
    fun addGridStatusListener(listener: CanvasGridListener)
    fun removeGridStatusListener(listener: CanvasGridListener)

    //ShapeGuide
    var shape: ShapeGuideKind
    val shapeTextResId: Int
    val isGuideEnabled: Boolean
    var isSnapToGridEnabled: Boolean
    fun addShapeGuideListener(listener: CanvasShapeGuideListener)
    fun removeShapeGuideListener(listener: CanvasShapeGuideListener)

    //Measure
    var isMeasureEnabled: Boolean
    val measureText: String
    fun addMeasureListener(listener: CanvasMeasurementListener)
    fun removeMeasureListener(listener: CanvasMeasurementListener)
    /**
     * Writable, and separate from the read-only isGuideEnabled.
     */
    var isGuideActive: Boolean

    //Snap while editing
    var isSnapToGridWhileEditingEnabled: Boolean
    var isAngleWhileEditingEnabled: Boolean
    var isKeyPointsWhileEditingEnabled: Boolean
    var isActiveLayersWhileEditingEnabled: Boolean


    //Snap while drawing
    var isAllowTurnsEnabled: Boolean
    /**
     * Read-only, unlike the other snap-while-drawing flags.
     */
    val isAllowSnapToGrid: Boolean
    var isActiveLayersWhileDrawingEnabled: Boolean
    var isAutocompleteEnabled: Boolean
}
