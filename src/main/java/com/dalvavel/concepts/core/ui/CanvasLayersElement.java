/*
 * Layer panel contract: layers are addressed by int index, one is active, and each has a state, a
 * thumbnail and visibility and focus toggles; listeners get separate add, remove, change and
 * reorder events.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.Size;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public interface CanvasLayersElement {
    void activateLayer(int layer);

    int activeLayer();

    void addListener(Listener listener);

    void beginOpacityEdit();

    void createLayer();

    void endOpacityEdit();

    void invalidate();

    boolean isCompact();

    boolean isEditingOpacity();

    boolean isValid();

    LayerActions layerActions();

    int layerCount();

    LayerState layerState(int layer);

    Size layerThumbnailSize(int layer);

    LayeringMode layeringMode();

    /**
     * Thumbnail data arrives as raw bytes per layer and index, with a boolean outcome;
     * layerThumbnailSize gives the expected size for that layer.
     */
    boolean loadLayerThumbnail(int layer, int index, byte[] bytes);

    void moveSelectionToLayer(int index);

    void perform(LayerMenuAction action);

    void removeListener(Listener listener);

    void renameLayer(String title);

    void reorderLayer(int fromIndex, int toIndex);

    boolean scrubLayer(int layer);

    void toggleLayerFocus(int layer);

    void toggleLayerVisible(int layer);

    void toggleLayeringMode();

    void updateOpacityEdit(float path);

    interface Listener {
        /**
         * Integer is boxed, so this callback can be handed null, unlike the int indices of the
         * other callbacks.
         */
        void onLayerActivated(Integer index);

        void onLayeringModeChanged();

        void onLayersAdded(int index);

        void onLayersAllChanged();

        void onLayersChanged(int index);

        void onLayersRemoved(int index);

        void onLayersReordered(int fromIndex, int toIndex);

        void onLayersTreeSelectionChanged(int index, boolean path);

        /**
         * Receives a block of updates plus a commit callback that takes a Boolean.
         */
        void onPerformBatchUpdates(Function0<Unit> block, Function1<? super Boolean, Unit> onCommit);
    }
}
