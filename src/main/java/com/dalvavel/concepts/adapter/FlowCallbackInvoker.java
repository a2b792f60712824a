/*
 * Packs a deferred listener removal into a no-argument function. The constructor stores a kind
 * code, the object the listener is attached to and the listener itself, and invoke() later passes
 * the last two to the matching removal helper. One class serves four listener types, chosen only
 * by kind.
 */
package com.dalvavel.concepts.adapter;

import com.dalvavel.concepts.core.CanvasBackgroundController;
import com.dalvavel.concepts.core.ui.CanvasContextMenuElement;
import com.dalvavel.concepts.core.ui.GalleryNewsfeedElement;
import com.dalvavel.concepts.core.ui.GalleryRoadmapElement;

import kotlin.jvm.functions.Function0;

public final class FlowCallbackInvoker implements Function0 {
    /**
     * Selects the removal helper: 0 is background, 1 is context menu and 2 is newsfeed gallery;
     * every other value, including negatives, goes to the roadmap branch.
     */
    public final int kind;
    public final Object target;
    public final Object callback;

    public FlowCallbackInvoker(int kind, Object target, Object callback) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        // target and callback are cast to the types of the chosen branch, so a kind that does not
        // match the stored objects fails with ClassCastException when invoked, not at
        // construction.
        switch (this.kind) {
        case 0: return CanvasBackgroundControllerXKt$canvasBackgroundControllerFlow$1.removeBackgroundListener(
                    (CanvasBackgroundController) this.target,
                    (CanvasBackgroundControllerXKt$canvasBackgroundControllerFlow$1$engineCallback$1) this.callback);
        case 1: return CanvasContextMenuElementXKt$canvasContextMenuFlow$1.removeContextMenuListener(
                    (CanvasContextMenuElement) this.target,
                    (CanvasContextMenuElementXKt$canvasContextMenuFlow$1$engineCallback$1) this.callback);
        case 2: return GalleryNewsfeedElementXKt$galleryNewsfeedElementFlow$1.removeGalleryListener(
                    (GalleryNewsfeedElement) this.target,
                    (GalleryNewsfeedElementXKt$galleryNewsfeedElementFlow$1$engineCallback$1) this.callback);
        default: return GalleryRoadmapElementXKt$galleryRoadmapElementFlow$1.removeRoadmapListener(
                    (GalleryRoadmapElement) this.target,
                    (GalleryRoadmapElementXKt$galleryRoadmapElementFlow$1$engineCallback$1) this.callback);
        }
    }
}
