/*
 * Declares eleven no-argument void callbacks for snap option actions; none carries a value, so
 * implementers must track any toggle state themselves.
 */
package com.dalvavel.concepts.precision;

public interface SnapOptionsListener {
    void alignToGrid();

    void activeLayerEditing();

    void keyPointsEditing();

    void snapToGridEditing();

    void allowTraceback();

    void snapToGrid();

    void autocomplete();

    void allowTurns();

    void closeSnapOptions();

    void snapOptionsInfoTapped();

    void activeLayerDrawing();
}
