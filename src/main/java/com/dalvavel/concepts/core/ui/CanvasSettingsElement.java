package com.dalvavel.concepts.core.ui;

/**
 * Groups the canvas settings into six sub-elements (artboard, canvas, grid, measurements, stylus
 * and touch input), each fetched by its own accessor. For example, the stylus element is the one
 * HoverPreviewListener attaches to.
 */
public interface CanvasSettingsElement {
    /**
     * Retrieve the artboard element.
     */
    CanvasSettingsArtboardElement artboardElement();

    /**
     * Retrieve the canvas element.
     */
    CanvasSettingsCanvasElement canvasElement();

    /**
     * Retrieve the grid element.
     */
    CanvasSettingsGridElement gridElement();

    /**
     * Retrieve the measurements element.
     */
    CanvasSettingsMeasurementsElement measurementsElement();

    /**
     * Retrieve the stylus element.
     */
    CanvasSettingsStylusElement stylusElement();

    /**
     * Retrieve the touch input element.
     */
    CanvasSettingsTouchInputElement touchInputElement();
}
