/*
 * Opened pack view: besides list-level actions it edits name and description, adds and reorders
 * objects, applies pack-wide flag and pressure resets, searches and shares.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Report;
import com.dalvavel.concepts.core.ui.library.Flag;
import com.dalvavel.concepts.core.ui.library.ObjectCategory;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackAction;

public interface CanvasLibraryPackViewElement {
    void addListener(Listener listener);

    void addObject();

    void applyFlagsToAllObjects();

    void close();

    boolean isValid();

    /**
     * Objects are grouped by ObjectCategory and keyed by ObjectId.
     */
    ListGroup<ObjectCategory, ObjectId, CanvasLibraryObjectElement> objects();

    void perform(PackAction action);

    void removeListener(Listener listener);

    void reorderObject(int fromIndex, int toIndex);

    void report(Report reason);

    void resetPressureOfAllObjects();

    void search(String query);

    void setDescription(String description);

    void setName(String name);

    /**
     * Returns a ShareElement, the same type CanvasPaletteListElement.share returns.
     */
    ShareElement share();

    CanvasLibraryPackViewElementState state();

    void toggleFavorite();

    void toggleFlag(Flag flag);

    interface Listener {
        void onStateChanged();
    }
}
