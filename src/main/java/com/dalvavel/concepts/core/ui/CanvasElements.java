/*
 * Hands out the canvas UI elements through sixteen getters, one per element, from the context menu
 * and export panel to the tool pop-up and tool selector.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasElements {
    CanvasContextMenuElement contextMenuElement();

    CanvasExportElement exportElement();

    CanvasLayersElement layersElement();

    CanvasLibraryElement libraryElement();

    CanvasPalettesElement palettesElement();

    CanvasPDFPickerElement pdfPickerElement();

    CanvasPickerElement pickerElement();

    /**
     * This one returns a grouping of grid, guide, measure, recognition and snap sub-elements.
     */
    CanvasPrecisionElement precisionElement();

    CanvasQuickClearElement quickClearElement();

    CanvasSelectionMenuElement selectionMenuElement();

    CanvasSettingsElement settingsElement();

    CanvasStatusBarElement statusBarElement();

    CanvasTextEditElement textEditElement();

    CanvasToolBarElement toolBarElement();

    CanvasToolPopUpElement toolPopUpElement();

    CanvasToolSelectorElement toolSelectorElement();
}
