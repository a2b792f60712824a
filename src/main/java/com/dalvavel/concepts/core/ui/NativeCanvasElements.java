/*
 * Hands out the canvas UI sub-elements from a native object. Each public accessor passes an
 * ActionCall holding a single byte code to NativeCallKt.callNative and casts the result to the
 * interface it promises. Each static invoke method takes the NativeCanvasElements instance and
 * reaches the matching private native Impl method through a one-line helper. The sixteen accessors
 * together use every code from 2 to 17 exactly once.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;


public final class NativeCanvasElements extends NativeObject implements CanvasElements {
    @Override
    public CanvasContextMenuElement contextMenuElement() {
        // Code 7 selects the context menu. A non-null result of another type fails this cast with
        // a ClassCastException, while null passes straight through to the caller.
        return (CanvasContextMenuElement) NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeContextMenuElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasContextMenuElement invokeContextMenuElement(NativeCanvasElements elements) {
        // The instance is the only argument, because the accessor takes none and the ActionCall
        // carries nothing beyond its code.
        return contextMenuElementFrom(elements);
    }

    private static final CanvasContextMenuElement contextMenuElementFrom(NativeCanvasElements elements) {
        // The static helper calls the private native method on the given instance, so callers of
        // the invoke method never touch the native method themselves.
        return elements.contextMenuElementImpl();
    }

    private final native CanvasContextMenuElement contextMenuElementImpl();

    @Override
    public CanvasExportElement exportElement() {
        // Code 15 is the export element. A fresh ActionCall is built on every call, and nothing
        // returned is cached in this class.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeExportElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasExportElement invokeExportElement(NativeCanvasElements elements) {
        return exportElementFrom(elements);
    }

    private static final CanvasExportElement exportElementFrom(NativeCanvasElements elements) {
        return elements.exportElementImpl();
    }

    private final native CanvasExportElement exportElementImpl();

    @Override
    public CanvasLayersElement layersElement() {
        // Code 13 is the layers element. Each call asks the native side again rather than reusing
        // an earlier result.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeLayersElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasLayersElement invokeLayersElement(NativeCanvasElements elements) {
        return layersElementFrom(elements);
    }

    private static final CanvasLayersElement layersElementFrom(NativeCanvasElements elements) {
        return elements.layersElementImpl();
    }

    private final native CanvasLayersElement layersElementImpl();

    @Override
    public CanvasLibraryElement libraryElement() {
        // Code 9 is the library element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeLibraryElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasLibraryElement invokeLibraryElement(NativeCanvasElements elements) {
        return libraryElementFrom(elements);
    }

    private static final CanvasLibraryElement libraryElementFrom(NativeCanvasElements elements) {
        return elements.libraryElementImpl();
    }

    private final native CanvasLibraryElement libraryElementImpl();

    @Override
    public CanvasPalettesElement palettesElement() {
        // Code 11 is the palettes element. The codes do not follow method order, so moving a
        // method does not change any code.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokePalettesElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasPalettesElement invokePalettesElement(NativeCanvasElements elements) {
        return palettesElementFrom(elements);
    }

    private static final CanvasPalettesElement palettesElementFrom(NativeCanvasElements elements) {
        return elements.palettesElementImpl();
    }

    private final native CanvasPalettesElement palettesElementImpl();

    @Override
    public CanvasPDFPickerElement pdfPickerElement() {
        // Code 4 is the PDF picker, which is distinct from the general picker on code 6.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokePdfPickerElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasPDFPickerElement invokePdfPickerElement(NativeCanvasElements elements) {
        return pdfPickerElementFrom(elements);
    }

    private static final CanvasPDFPickerElement pdfPickerElementFrom(NativeCanvasElements elements) {
        return elements.pdfPickerElementImpl();
    }

    private final native CanvasPDFPickerElement pdfPickerElementImpl();

    @Override
    public CanvasPickerElement pickerElement() {
        // Code 6 is the general picker element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokePickerElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasPickerElement invokePickerElement(NativeCanvasElements elements) {
        return pickerElementFrom(elements);
    }

    private static final CanvasPickerElement pickerElementFrom(NativeCanvasElements elements) {
        return elements.pickerElementImpl();
    }

    private final native CanvasPickerElement pickerElementImpl();

    @Override
    public CanvasPrecisionElement precisionElement() {
        // Code 12 returns a CanvasPrecisionElement, not the CanvasPrecisionGuideElement interface
        // declared in the same package.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokePrecisionElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasPrecisionElement invokePrecisionElement(NativeCanvasElements elements) {
        return precisionElementFrom(elements);
    }

    private static final CanvasPrecisionElement precisionElementFrom(NativeCanvasElements elements) {
        return elements.precisionElementImpl();
    }

    private final native CanvasPrecisionElement precisionElementImpl();

    @Override
    public CanvasQuickClearElement quickClearElement() {
        // Code 5 is the quick clear element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeQuickClearElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasQuickClearElement invokeQuickClearElement(NativeCanvasElements elements) {
        return quickClearElementFrom(elements);
    }

    private static final CanvasQuickClearElement quickClearElementFrom(NativeCanvasElements elements) {
        return elements.quickClearElementImpl();
    }

    private final native CanvasQuickClearElement quickClearElementImpl();

    @Override
    public CanvasSelectionMenuElement selectionMenuElement() {
        // Code 10 is the selection menu element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeSelectionMenuElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasSelectionMenuElement invokeSelectionMenuElement(NativeCanvasElements elements) {
        return selectionMenuElementFrom(elements);
    }

    private static final CanvasSelectionMenuElement selectionMenuElementFrom(NativeCanvasElements elements) {
        return elements.selectionMenuElementImpl();
    }

    private final native CanvasSelectionMenuElement selectionMenuElementImpl();

    @Override
    public CanvasSettingsElement settingsElement() {
        // Code 14 is the settings element, which leads to the stylus element that
        // HoverPreviewListener attaches to.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeSettingsElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasSettingsElement invokeSettingsElement(NativeCanvasElements elements) {
        return settingsElementFrom(elements);
    }

    private static final CanvasSettingsElement settingsElementFrom(NativeCanvasElements elements) {
        return elements.settingsElementImpl();
    }

    private final native CanvasSettingsElement settingsElementImpl();

    @Override
    public CanvasStatusBarElement statusBarElement() {
        // Code 3 is the status bar element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeStatusBarElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasStatusBarElement invokeStatusBarElement(NativeCanvasElements elements) {
        return statusBarElementFrom(elements);
    }

    private static final CanvasStatusBarElement statusBarElementFrom(NativeCanvasElements elements) {
        return elements.statusBarElementImpl();
    }

    private final native CanvasStatusBarElement statusBarElementImpl();

    @Override
    public CanvasTextEditElement textEditElement() {
        // Code 2 is the lowest code used here, and code 1 does not appear in this class.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeTextEditElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasTextEditElement invokeTextEditElement(NativeCanvasElements elements) {
        return textEditElementFrom(elements);
    }

    private static final CanvasTextEditElement textEditElementFrom(NativeCanvasElements elements) {
        return elements.textEditElementImpl();
    }

    private final native CanvasTextEditElement textEditElementImpl();

    @Override
    public CanvasToolBarElement toolBarElement() {
        // Code 8 is the tool bar element.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeToolBarElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasToolBarElement invokeToolBarElement(NativeCanvasElements elements) {
        return toolBarElementFrom(elements);
    }

    private static final CanvasToolBarElement toolBarElementFrom(NativeCanvasElements elements) {
        return elements.toolBarElementImpl();
    }

    private final native CanvasToolBarElement toolBarElementImpl();

    @Override
    public CanvasToolPopUpElement toolPopUpElement() {
        // Code 17 is the tool pop-up and the highest code in this class.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeToolPopUpElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasToolPopUpElement invokeToolPopUpElement(NativeCanvasElements elements) {
        return toolPopUpElementFrom(elements);
    }

    private static final CanvasToolPopUpElement toolPopUpElementFrom(NativeCanvasElements elements) {
        return elements.toolPopUpElementImpl();
    }

    private final native CanvasToolPopUpElement toolPopUpElementImpl();

    @Override
    public CanvasToolSelectorElement toolSelectorElement() {
        // Code 16 is the tool selector. With 17 above it, the codes run unbroken from 2 to 17.
        return NativeCallKt.callNative(this, r -> NativeCanvasElements.invokeToolSelectorElement(r));
    }

    // Entry point for the native call wrapper.
    public static CanvasToolSelectorElement invokeToolSelectorElement(NativeCanvasElements elements) {
        return toolSelectorElementFrom(elements);
    }

    private static final CanvasToolSelectorElement toolSelectorElementFrom(NativeCanvasElements elements) {
        return elements.toolSelectorElementImpl();
    }

    private final native CanvasToolSelectorElement toolSelectorElementImpl();
}
