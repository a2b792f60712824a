/*
 * A pack as shown in a list, with its objects keyed by ObjectId, open, actions, reports,
 * favouriting and onStateChanged listeners.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Report;
import com.dalvavel.concepts.core.ui.library.ObjectId;
import com.dalvavel.concepts.core.ui.library.PackAction;

public interface CanvasLibraryPackListElement {
    void addListener(Listener listener);

    boolean isValid();

    /**
     * A flat List keyed by ObjectId, whereas the opened pack view groups objects by
     * ObjectCategory.
     */
    List<ObjectId, CanvasLibraryObjectElement> objects();

    void open();

    void perform(PackAction action);

    void removeListener(Listener listener);

    void report(Report reason);

    CanvasLibraryPackListElementState state();

    void toggleFavorite();

    interface Listener {
        void onStateChanged();
    }
}
