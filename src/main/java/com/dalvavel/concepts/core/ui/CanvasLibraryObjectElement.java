/*
 * One library object: edits its name, tags, flags and favourite mark, exposes its Image and state,
 * and reports changes through onStateChanged listeners.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Vector;
import com.dalvavel.concepts.core.ui.library.Flag;

public interface CanvasLibraryObjectElement {
    void addListener(Listener listener);

    void addSearchTag(String tag);

    void applyFix(int index);

    void delete();

    Image image();

    /**
     * The trailing underscore is needed because import is a reserved Java word.
     */
    void import_(Vector position);

    boolean isValid();

    void removeListener(Listener listener);

    void removeSearchTag(String tag);

    void replace();

    void setName(String name);

    CanvasLibraryObjectElementState state();

    void toggleFavorite();

    void toggleFlag(Flag flag);

    interface Listener {
        void onStateChanged();
    }
}
