/*
 * Library browser: packs come grouped by category through packs(), one pack may be open through
 * openedPack(), and listeners hear activation, opened-pack and state changes.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.ui.library.PackCategory;
import com.dalvavel.concepts.core.ui.library.PackId;

public interface CanvasLibraryElement {
    void addListener(Listener listener);

    void addPack(String path);

    void invalidate();

    boolean isValid();

    CanvasLibraryPackViewElement openedPack();

    /**
     * Groups are keyed by PackCategory, items by PackId.
     */
    ListGroup<PackCategory, PackId, CanvasLibraryPackListElement> packs();

    void removeListener(Listener listener);

    void resetRemainingSamples();

    void search(String query);

    CanvasLibraryElementState state();

    interface Listener {
        void onActivated(PackId id);

        void onOpenedPackChanged();

        void onStateChanged();
    }
}
