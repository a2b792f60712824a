/*
 * Callbacks a shape guide raises when it is closed, when a shape is picked, or when its info is
 * tapped.
 */
package com.dalvavel.concepts.precision;

import com.dalvavel.concepts.core.ui.CanvasPrecisionGuideKind;

public interface ShapeGuideListener {
    void closeShapeGuide();
    void shapeSelected(CanvasPrecisionGuideKind shape);
    void shapeGuideInfoTapped();
}
