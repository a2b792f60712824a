/*
 * Wraps a NativeCanvasController so that each call first confirms native initialization and then
 * forwards the call unchanged. Every overridden method takes the same two steps: checkController()
 * reads the class-wide NativeCanvasController.isInitialized flag and throws AssertionError when it
 * is false; otherwise the same arguments go to the inner controller and its result, nullable or
 * not, comes straight back. The wrapper keeps no state besides that one inner instance, so index
 * ranges, call order and failure reporting are left to the inner controller. getWorkspaceSettings
 * alone adds a second check, on whether a document is loaded.
 */
package com.dalvavel.concepts.core

import java.io.File
import java.nio.ByteBuffer
import java.util.UUID

/**
 * Implements CanvasController as a fail-fast facade: a caller holding this type gets an immediate
 * AssertionError if it uses the controller before native initialization, and the inner controller
 * is never reached in that state.
 */
class CheckedNativeCanvasController : CanvasController {

    /**
     * Created together with the wrapper, before any initialization check, so constructing the
     * wrapper is allowed at any time and only method calls are guarded. Every forwarded call goes
     * to this one instance.
     */
    private val controller = NativeCanvasController()

    // Raise an assert if the native controller is not initialized yet
    private fun checkController() {
        // The flag is read from the NativeCanvasController class rather than from the inner
        // instance, so one initialization state covers every wrapper. Because AssertionError is
        // thrown explicitly, it fires whether or not JVM assertions are enabled. Example: with the
        // flag false, undo() throws with the message below and controller.undo() is never called.
        if (!NativeCanvasController.isInitialized) {
            throw AssertionError("Canvas controller not initialized")
        }
    }

    override fun activateColorPicker() {
        checkController()
        // In Unit methods like this one, the return just hands back the inner Unit result, so
        // every method keeps the same check-then-forward shape.
        return controller.activateColorPicker()
    }
    /**
     * beginTest, runTestCase and endTest are each guarded only for initialization; the wrapper
     * keeps no record of whether a test has begun, so no ordering between the three is enforced
     * here.
     */
    override fun beginTest(): Array<String> {
        checkController()
        return controller.beginTest()
    }
    override fun clearActiveLayer() {
        checkController()
        return controller.clearActiveLayer()
    }
    override fun clearAllImages() {
        checkController()
        return controller.clearAllImages()
    }
    override fun clearAllStrokes() {
        checkController()
        return controller.clearAllStrokes()
    }
    override fun clearAllText() {
        checkController()
        return controller.clearAllText()
    }
    override fun clearCanvas() {
        checkController()
        return controller.clearCanvas()
    }
    override fun createLayer() {
        checkController()
        return controller.createLayer()
    }
    /**
     * A null resourceData is forwarded as null, and the Boolean result comes from the inner
     * controller untouched.
     */
    override fun createNewDocument(metadata: String, resourceData: ByteBuffer?): Boolean {
        checkController()
        return controller.createNewDocument(metadata, resourceData)
    }
    override fun createToolPreviewCanvas() {
        checkController()
        return controller.createToolPreviewCanvas()
    }
    /**
     * No check against getLayerCount() happens here; negative or too-large index values reach the
     * inner controller exactly as given. The same holds for every index-taking method in this
     * class.
     */
    override fun deleteLayer(index: Int) {
        checkController()
        return controller.deleteLayer(index)
    }
    override fun dismissSelection() {
        checkController()
        return controller.dismissSelection()
    }
    override fun duplicateLayer(index: Int) {
        checkController()
        return controller.duplicateLayer(index)
    }
    override fun endTest() {
        checkController()
        return controller.endTest()
    }
    /**
     * Success or failure is reported only through the inner Boolean. The wrapper catches no
     * exceptions and does not inspect the file, format or scale, so a scale of 0 or any format
     * string passes through as given.
     */
    override fun exportRasterImage(
        file: File,
        format: String,
        scale: Float,
        drawBackground: Boolean,
        drawGrid: Boolean
    ): Boolean {
        checkController()
        return controller.exportRasterImage(file, format, scale, drawBackground, drawGrid)
    }
    override fun exportSVG(file: File, title: String, drawBackground: Boolean, drawGrid: Boolean, useFilters: Boolean): Boolean {
        checkController()
        return controller.exportSVG(file, title, drawBackground, drawGrid, useFilters)
    }

    override fun getActiveLayerIndex(): Int {
        checkController()
        return controller.getActiveLayerIndex()
    }
    /**
     * A null slot from the inner controller comes back as null and is not replaced by a default.
     * getNudgeState, getSelectionToolState and getSliceState pass null through the same way.
     */
    override fun getActiveToolBarSlot(): Int? {
        checkController()
        return controller.getActiveToolBarSlot()
    }
    override fun getAllTools(): Array<ToolType> {
        checkController()
        return controller.getAllTools()
    }
    override fun getAppCanvasSettings(): AppCanvasSettings {
        checkController()
        return controller.getAppCanvasSettings()
    }
    override fun getAppInputSettings(): AppInputSettings {
        checkController()
        return controller.getAppInputSettings()
    }
    override fun getAppRenderSettings(): AppRenderSettings {
        checkController()
        return controller.getAppRenderSettings()
    }
    override fun getBreadcrumb(): Breadcrumb {
        checkController()
        return controller.getBreadcrumb()
    }
    override fun getCanvasTransformState(): CanvasTransformState {
        checkController()
        return controller.getCanvasTransformState()
    }
    override fun getColorPickerMenuState(): ColorPickerMenuState {
        checkController()
        return controller.getColorPickerMenuState()
    }
    override fun getColorPickerState(): ColorPickerState {
        checkController()
        return controller.getColorPickerState()
    }
    override fun getDocumentInfo(): DocumentInfo {
        checkController()
        return controller.getDocumentInfo()
    }
    override fun getDragPosition(): Vector {
        checkController()
        return controller.getDragPosition()
    }
    /**
     * The GPU queries are guarded as well, so even these diagnostic strings cannot be read until
     * initialization has happened.
     */
    override fun getGPUDriver(): String {
        checkController()
        return controller.getGPUDriver()
    }
    override fun getGPUModel(): String {
        checkController()
        return controller.getGPUModel()
    }
    override fun getInteractionMode(): InteractionMode {
        checkController()
        return controller.getInteractionMode()
    }
    override fun getItemPickerMenuState(): ItemPickerMenuState {
        checkController()
        return controller.getItemPickerMenuState()
    }
    override fun getItemPickerState(): ItemPickerState {
        checkController()
        return controller.getItemPickerState()
    }
    override fun getLassoMenuState(): LassoMenuState {
        checkController()
        return controller.getLassoMenuState()
    }
    override fun getLayerCount(): Int {
        checkController()
        return controller.getLayerCount()
    }
    override fun getLayerState(index: Int): LayerState {
        checkController()
        return controller.getLayerState(index)
    }
    override fun getLayerThumbnailSize(preferredHeight: Int): Size {
        checkController()
        return controller.getLayerThumbnailSize(preferredHeight)
    }
    override fun getLayeringMode(): LayeringMode {
        checkController()
        return controller.getLayeringMode()
    }
    override fun getNudgeMenuState(): NudgeMenuState {
        checkController()
        return controller.getNudgeMenuState()
    }
    override fun getNudgeState(): NudgeState? {
        checkController()
        return controller.getNudgeState()
    }
    override fun getPickerMode(): PickerMode {
        checkController()
        return controller.getPickerMode()
    }
    override fun getRendererState(): RendererState {
        checkController()
        return controller.getRendererState()
    }
    override fun getSelectionConstraintsMenuState(): SelectionConstraintsMenuState {
        checkController()
        return controller.getSelectionConstraintsMenuState()
    }
    override fun getSelectionMenuState(): SelectionMenuState {
        checkController()
        return controller.getSelectionMenuState()
    }
    override fun getSelectionToolState(): SelectionToolState? {
        checkController()
        return controller.getSelectionToolState()
    }
    override fun getSelectionTransformState(): SelectionTransformState {
        checkController()
        return controller.getSelectionTransformState()
    }
    override fun getSliceMenuState(): SliceMenuState {
        checkController()
        return controller.getSliceMenuState()
    }
    override fun getSliceState(): SliceState? {
        checkController()
        return controller.getSliceState()
    }
    override fun getToolBarSlotCount(): Int {
        checkController()
        return controller.getToolBarSlotCount()
    }
    override fun getToolBarSlotState(index: Int): ToolSlotState {
        checkController()
        return controller.getToolBarSlotState(index)
    }
    override fun getUndoState(): UndoState {
        checkController()
        return controller.getUndoState()
    }
    override fun getWorkspaceLayoutData(): String {
        checkController()
        return controller.getWorkspaceLayoutData()
    }
    /**
     * checkController() runs first, so isDocumentLoaded() is never called on an uninitialized
     * controller. The inner controller is then asked directly whether a document is loaded, and
     * that Boolean goes to thAssert before the settings are fetched. Example: initialized but with
     * no document, checkController() passes and thAssert receives false.
     */
    override fun getWorkspaceSettings(): WorkspaceSettings {
        checkController()
        thAssert(controller.isDocumentLoaded())
        return controller.getWorkspaceSettings()
    }
    override fun hasSelection(): Boolean {
        checkController()
        return controller.hasSelection()
    }
    override fun importResource(resourceData: ByteBuffer, position: Vector?): Boolean {
        checkController()
        return controller.importResource(resourceData, position)
    }
    /**
     * Because this query is guarded too, callers cannot use it to probe the controller before
     * initialization; it throws like every other method.
     */
    override fun isDocumentLoaded(): Boolean {
        checkController()
        return controller.isDocumentLoaded()
    }
    override fun isGPUDriverOutdated(): Boolean {
        checkController()
        return controller.isGPUDriverOutdated()
    }
    /**
     * Unlike getWorkspaceSettings, loading and saving do not consult isDocumentLoaded first; the
     * inner Boolean is the only failure signal.
     */
    override fun loadDocument(file: File): Boolean {
        checkController()
        return controller.loadDocument(file)
    }
    /**
     * The buffer is the caller's own array, handed on by reference, so any bytes the inner
     * controller writes end up there. Its length is not compared with
     * getLayerThumbnailSize(preferredHeight) here.
     */
    override fun loadLayerThumbnail(index: Int, preferredHeight: Int, buffer: ByteArray) {
        checkController()
        return controller.loadLayerThumbnail(index, preferredHeight, buffer)
    }
    override fun loadToolPropertiesFromColorPicker() {
        checkController()
        return controller.loadToolPropertiesFromColorPicker()
    }
    override fun mergeLayer(index: Int) {
        checkController()
        return controller.mergeLayer(index)
    }
    override fun performDialogAction(dialog: Dialog, index: Int) {
        checkController()
        return controller.performDialogAction(dialog, index)
    }
    override fun redo() {
        checkController()
        return controller.redo()
    }
    override fun reorderLayer(fromIndex: Int, toIndex: Int) {
        checkController()
        return controller.reorderLayer(fromIndex, toIndex)
    }
    /**
     * A null brushId is forwarded as null.
     */
    override fun replaceActiveSlotTool(tool: ToolType, brushId: UUID?) {
        checkController()
        return controller.replaceActiveSlotTool(tool, brushId)
    }
    override fun resetCanvasTransform() {
        checkController()
        return controller.resetCanvasTransform()
    }
    override fun runTestCase(index: Int): Boolean {
        checkController()
        return controller.runTestCase(index)
    }
    override fun saveDocument(): Boolean {
        checkController()
        return controller.saveDocument()
    }
    override fun saveDocumentAs(file: File): Boolean {
        checkController()
        return controller.saveDocumentAs(file)
    }
    override fun selectActiveLayerContents() {
        checkController()
        return controller.selectActiveLayerContents()
    }
    override fun setActiveLayer(index: Int) {
        checkController()
        return controller.setActiveLayer(index)
    }
    override fun setActiveToolBarSlot(index: Int) {
        checkController()
        return controller.setActiveToolBarSlot(index)
    }
    override fun setCanvasBackground(backgroundType: BackgroundType, tint: Int) {
        checkController()
        return controller.setCanvasBackground(backgroundType, tint)
    }
    /**
     * The rotation Int, like zoomScale and the selection rotation and scale below, goes through
     * with no range check or rounding here.
     */
    override fun setCanvasRotation(rotation: Int) {
        checkController()
        return controller.setCanvasRotation(rotation)
    }
    override fun setCanvasRotationEnabled(enabled: Boolean) {
        checkController()
        return controller.setCanvasRotationEnabled(enabled)
    }
    override fun setCanvasRotationSnapEnabled(enabled: Boolean) {
        checkController()
        return controller.setCanvasRotationSnapEnabled(enabled)
    }
    override fun setCanvasZoomEnabled(enabled: Boolean) {
        checkController()
        return controller.setCanvasZoomEnabled(enabled)
    }
    override fun setCanvasZoomScale(zoomScale: Int) {
        checkController()
        return controller.setCanvasZoomScale(zoomScale)
    }
    override fun setCanvasZoomSnapEnabled(enabled: Boolean) {
        checkController()
        return controller.setCanvasZoomSnapEnabled(enabled)
    }
    override fun setColorPickerShouldIgnoreAlpha(value: Boolean) {
        checkController()
        return controller.setColorPickerShouldIgnoreAlpha(value)
    }
    /**
     * Null is accepted and forwarded. Since the initialization check applies here too, a handler
     * cannot be registered before native setup has completed.
     */
    override fun setEventHandler(eventHandler: CanvasEventHandler?) {
        checkController()
        return controller.setEventHandler(eventHandler)
    }
    override fun setFingerAction(fingerAction: FingerAction) {
        checkController()
        return controller.setFingerAction(fingerAction)
    }
    override fun setInputPressureEnabled(enabled: Boolean) {
        checkController()
        return controller.setInputPressureEnabled(enabled)
    }
    override fun setInputPressureRange(range: FloatRange) {
        checkController()
        return controller.setInputPressureRange(range)
    }
    override fun setInputTapAndHoldEnabled(enabled: Boolean) {
        checkController()
        return controller.setInputTapAndHoldEnabled(enabled)
    }
    override fun setInputTiltEnabled(enabled: Boolean) {
        checkController()
        return controller.setInputTiltEnabled(enabled)
    }
    override fun setLassoShouldIncludePartialItems(value: Boolean) {
        checkController()
        return controller.setLassoShouldIncludePartialItems(value)
    }
    override fun setLayerLocked(index: Int, locked: Boolean) {
        checkController()
        return controller.setLayerLocked(index, locked)
    }
    override fun setLayerName(index: Int, name: String) {
        checkController()
        return controller.setLayerName(index, name)
    }
    /**
     * opacity and the undoable flag are forwarded unchanged; no clamping happens here.
     */
    override fun setLayerOpacity(index: Int, opacity: Float, undoable: Boolean) {
        checkController()
        return controller.setLayerOpacity(index, opacity, undoable)
    }
    override fun setLayerVisible(index: Int, visible: Boolean) {
        checkController()
        return controller.setLayerVisible(index, visible)
    }
    override fun setLayeringMode(layeringMode: LayeringMode) {
        checkController()
        return controller.setLayeringMode(layeringMode)
    }
    override fun setLongPressDelay(delay: Double) {
        checkController()
        return controller.setLongPressDelay(delay)
    }
    override fun setLowLatencyModeEnabled(enabled: Boolean) {
        checkController()
        return controller.setLowLatencyModeEnabled(enabled)
    }
    override fun setMeasurementSystem(measurementSystem: MeasurementSystem) {
        checkController()
        return controller.setMeasurementSystem(measurementSystem)
    }
    override fun setNudgeMenuState(state: NudgeMenuState) {
        checkController()
        return controller.setNudgeMenuState(state)
    }
    override fun setPickerShouldIncludeAllLayers(value: Boolean) {
        checkController()
        return controller.setPickerShouldIncludeAllLayers(value)
    }
    override fun setPickerShouldIncludeLockedItems(value: Boolean) {
        checkController()
        return controller.setPickerShouldIncludeLockedItems(value)
    }
    override fun setPrecisionGridType(gridType: PrecisionGridType) {
        checkController()
        return controller.setPrecisionGridType(gridType)
    }
    override fun setPurchasedFeatures(features: PurchaseFeature) {
        checkController()
        return controller.setPurchasedFeatures(features)
    }
    override fun setSelectionRotation(rotation: Int) {
        checkController()
        return controller.setSelectionRotation(rotation)
    }
    override fun setSelectionRotationMode(rotationMode: RotationMode) {
        checkController()
        return controller.setSelectionRotationMode(rotationMode)
    }
    override fun setSelectionScale(scale: Int) {
        checkController()
        return controller.setSelectionScale(scale)
    }
    override fun setSelectionScalingMode(scalingMode: ScalingMode) {
        checkController()
        return controller.setSelectionScalingMode(scalingMode)
    }
    override fun setSliceMenuState(state: SliceMenuState) {
        checkController()
        return controller.setSliceMenuState(state)
    }
    override fun setToolColor(color: Int) {
        checkController()
        return controller.setToolColor(color)
    }
    /**
     * setToolOpacity, setToolSmoothness and setToolThickness share this shape, and a null
     * bookmarkIndex is forwarded as null.
     */
    override fun setToolOpacity(opacity: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkController()
        return controller.setToolOpacity(opacity, undoable, bookmarkIndex)
    }
    override fun setToolSmoothness(smoothness: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkController()
        return controller.setToolSmoothness(smoothness, undoable, bookmarkIndex)
    }
    override fun setToolThickness(thickness: Float, undoable: Boolean, bookmarkIndex: Int?) {
        checkController()
        return controller.setToolThickness(thickness, undoable, bookmarkIndex)
    }
    override fun setWorkspaceLayoutData(data: String) {
        checkController()
        return controller.setWorkspaceLayoutData(data)
    }
    override fun tearDownToolPreviewCanvas() {
        checkController()
        return controller.tearDownToolPreviewCanvas()
    }
    override fun togglePickerMode() {
        checkController()
        return controller.togglePickerMode()
    }
    /**
     * A null index is forwarded as null, with no layer-count check.
     */
    override fun transferSelectionIntoLayer(index: Int?) {
        checkController()
        return controller.transferSelectionIntoLayer(index)
    }
    override fun triggerSelectionMenuAction(menuAction: SelectionMenuAction) {
        checkController()
        return controller.triggerSelectionMenuAction(menuAction)
    }
    /**
     * Like redo, guarded only for initialization; the wrapper does not look at getUndoState before
     * forwarding.
     */
    override fun undo() {
        checkController()
        return controller.undo()
    }

}
