package com.dalvavel.concepts.core

/**
 * Dialogs the engine asks the app to show (CanvasEventHandler.onDialogTriggered); the chosen
 * button goes back through performDialogAction. Codes match declaration order.
 */
enum class Dialog(val value: Int) {
    PurchaseAdjustments(0),
    PurchaseUnlimitedLayers(1),
    PurchasePDF(2),
    WarningDrawingOnInvisibleLayer(3),
    WarningDrawingOnLockedLayer(4),
    WarningDraggingLockedSelection(5),
    WarningDrawingRecovered(6),
    WarningDrawingRecoveredPleaseSave(7),
    SelectionTryIncludeLocked(8),
    SelectionTrySearchAllLayers(9),
    ArtboardResizedToFitImage(10),
    CanvasRotationEnabled(11),
    CanvasRotationDisabled(12),
    CanvasZoomEnabled(13),
    CanvasZoomDisabled(14)
}
