/*
 * Implements PrecisionPropertyBindings by forwarding each getter, setter and listener registration
 * to one of four sub-controllers of the canvas controller: snap, shape guide, grid and
 * measurement. Each sub-controller is read from the canvas controller on first use and cached
 * afterward. No values are stored here; every call reads from or writes to the engine. A few
 * properties change form on the way, such as allow-turns mapping to the negation of the
 * lock-direction setting.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.CanvasController
import com.dalvavel.concepts.core.CanvasGridController
import com.dalvavel.concepts.core.CanvasGridListener
import com.dalvavel.concepts.core.CanvasMeasurementController
import com.dalvavel.concepts.core.CanvasMeasurementListener
import com.dalvavel.concepts.core.CanvasShapeGuideController
import com.dalvavel.concepts.core.CanvasShapeGuideListener
import com.dalvavel.concepts.core.CanvasSnapController
import com.dalvavel.concepts.core.CanvasSnapListener
import com.dalvavel.concepts.core.ShapeGuideKind
import com.dalvavel.concepts.utility.stringResId

class EnginePrecisionPropertyBindings(private val engineController: CanvasController) : PrecisionPropertyBindings {

    /**
     * These lazy delegates use Kotlin's default synchronized mode, so the first read fixes the
     * reference for the life of this object.
     */
    private val snapController: CanvasSnapController by lazy { engineController.snapController }
    private val shapeController: CanvasShapeGuideController by lazy { engineController.shapeGuideController }
    private val gridController: CanvasGridController by lazy { engineController.gridController }
    private val measureController: CanvasMeasurementController by lazy { engineController.measurementController }

    override fun isSnapEnabled(): Boolean {
        return snapController.isEnabled()
    }

    override fun setSnapEnabled(value: Boolean) {
        snapController.setEnabled(value)
    }

    /**
     * Reports whether snapping to the grid is available for drawing, not whether it is switched
     * on; isSnapToGridEnabled gives the latter.
     */
    override fun isAllowSnapToGrid(): Boolean {
        return snapController.isSnapToGridDrawingAvailable()
    }

    override fun addSnapListener(listener: CanvasSnapListener) {
        snapController.addListener(listener)
    }

    override fun removeSnapListener(listener: CanvasSnapListener) {
        snapController.removeListener(listener)
    }

    /**
     * The plain and WhileDrawing properties map onto the snap controller's drawing settings, while
     * the WhileEditing pairs below map onto its editing settings.
     */
    override fun isAlignToGridEnabled(): Boolean {
        return snapController.isAlignToGridDrawingEnabled()
    }

    override fun setAlignToGridEnabled(value: Boolean) {
        snapController.setAlignToGridDrawingEnabled(value)
    }

    override fun isKeyPointsWhileEditingEnabled(): Boolean {
        return snapController.isKeyPointsEditingEnabled()
    }

    override fun setKeyPointsWhileEditingEnabled(value: Boolean) {
        snapController.setKeyPointsEditingEnabled(value)
    }

    override fun isSnapToGridWhileEditingEnabled(): Boolean {
        return snapController.isSnapToGridEditingEnabled()
    }

    override fun setSnapToGridWhileEditingEnabled(value: Boolean) {
        snapController.setSnapToGridEditingEnabled(value)
    }

    override fun isAngleWhileEditingEnabled(): Boolean {
        return snapController.isAngleEditingEnabled()
    }

    override fun setAngleWhileEditingEnabled(value: Boolean) {
        snapController.setAngleEditingEnabled(value)
    }

    override fun isActiveLayersWhileEditingEnabled(): Boolean {
        return snapController.isActiveLayerEditingEnabled()
    }

    override fun setActiveLayersWhileEditingEnabled(value: Boolean) {
        snapController.setActiveLayerEditingEnabled(value)
    }

    override fun isActiveLayersWhileDrawingEnabled(): Boolean {
        return snapController.isActiveLayerDrawingEnabled()
    }

    override fun setActiveLayersWhileDrawingEnabled(value: Boolean) {
        snapController.setActiveLayerDrawingEnabled(value)
    }

    /**
     * Availability comes from the shape controller's isAvailable, while isGuideActive reads the
     * enabled flag in its state.
     */
    override fun isGuideEnabled(): Boolean {
        return shapeController.isAvailable()
    }

    override fun getShape(): ShapeGuideKind {
        return shapeController.state.kind
    }

    override fun setShape(value: ShapeGuideKind) {
        shapeController.setKind(value)
    }

    /**
     * Maps the current shape kind to a string resource through the shared stringResId helper.
     */
    override fun getShapeTextResId(): Int {
        return stringResId(getShape())
    }

    override fun isGuideActive(): Boolean {
        return shapeController.state.isEnabled
    }

    override fun setGuideActive(value: Boolean) {
        shapeController.setEnabled(value)
    }

    override fun addShapeGuideListener(listener: CanvasShapeGuideListener) {
        shapeController.addListener(listener)
    }

    override fun removeShapeGuideListener(listener: CanvasShapeGuideListener) {
        shapeController.removeListener(listener)
    }

    override fun isGridEnabled(): Boolean {
        return gridController.isEnabled()
    }

    /**
     * With no grid category the status reads as grid_type_none; otherwise the category supplies
     * its own string resource.
     */
    override fun getGridStatusTextResId(): Int {
        return gridController.category?.stringResId() ?: R.string.grid_type_none
    }

    override fun setGridEnabled(value: Boolean) {
        gridController.setEnabled(value)
    }

    override fun addGridStatusListener(listener: CanvasGridListener) {
        gridController.addListener(listener)
    }

    override fun removeGridStatusListener(listener: CanvasGridListener) {
        gridController.removeListener(listener)
    }

    override fun isMeasureEnabled(): Boolean {
        return measureController.state.isEnabled
    }

    /**
     * Returns the measurement controller's scale text as given, with no check of whether measuring
     * is enabled.
     */
    override fun getMeasureText(): String {
        return measureController.scaleString()
    }

    override fun setMeasureEnabled(value: Boolean) {
        measureController.setEnabled(value)
    }

    override fun addMeasureListener(listener: CanvasMeasurementListener) {
        measureController.addListener(listener)
    }

    override fun removeMeasureListener(listener: CanvasMeasurementListener) {
        measureController.removeListener(listener)
    }

    override fun isSnapToGridEnabled(): Boolean {
        return snapController.isSnapToGridDrawingEnabled()
    }

    override fun setSnapToGridEnabled(value: Boolean) {
        snapController.setSnapToGridDrawingEnabled(value)
    }

    /**
     * Allow turns is stored inverted: true here means lock direction is off, and setting it true
     * writes false to the lock setting.
     */
    override fun isAllowTurnsEnabled(): Boolean {
        return !snapController.isLockDirectionDrawingEnabled()
    }

    override fun setAllowTurnsEnabled(value: Boolean) {
        snapController.setLockDirectionDrawingEnabled(!value)
    }

    override fun isAutocompleteEnabled(): Boolean {
        return snapController.isAutoCompleteDrawingEnabled()
    }

    /**
     * Writes the autocomplete flag through a property setter rather than a set method, unlike the
     * other snap settings.
     */
    override fun setAutocompleteEnabled(value: Boolean) {
        snapController.isAutoCompleteDrawingEnabled = value
    }
}
