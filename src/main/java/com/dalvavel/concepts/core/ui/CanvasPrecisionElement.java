/*
 * Groups the five precision tools, grid, guide, measure, recognition and snap, each reached
 * through its own getter.
 */
package com.dalvavel.concepts.core.ui;

public interface CanvasPrecisionElement {
    CanvasPrecisionGridElement gridElement();

    CanvasPrecisionGuideElement guideElement();

    CanvasPrecisionMeasureElement measureElement();

    CanvasPrecisionRecognitionElement recognitionElement();

    CanvasPrecisionSnapElement snapElement();
}
