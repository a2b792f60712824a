/*
 * Orders main-panel groups by label, in the direction set by the FolderGrouping's Order, which is
 * read on every comparison.
 */
package com.dalvavel.concepts.gallery;

import com.dalvavel.concepts.storage.model.FolderGrouping;
import com.dalvavel.concepts.storage.model.Order;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

public final class GalleryItemGroupingComparator implements Comparator<GalleryRepository.MainPanelContent.Group> {
    private final FolderGrouping grouping;

    public GalleryItemGroupingComparator(FolderGrouping grouping) {
        this.grouping = grouping;
    }

    @Override
    public int compare(GalleryRepository.MainPanelContent.Group a, GalleryRepository.MainPanelContent.Group b) {
        Order order = grouping.getOrder();
        switch (order) {
            case Ascending:
                return a.getLabel().compareTo(b.getLabel());
            case Descending:
                // Swapping the operands reverses Ascending: labels "A" and "B" compare negative
                // Ascending and positive Descending.
                return b.getLabel().compareTo(a.getLabel());
            default:
                // Any other Order value is rejected. The 0 is returned only if the thrower returns
                // normally.
                Intrinsics.throwIllegalState();
                return 0;
        }
    }

    public final FolderGrouping getGrouping() {
        return grouping;
    }
}
