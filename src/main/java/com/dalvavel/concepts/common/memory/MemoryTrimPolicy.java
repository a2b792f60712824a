/*
 * Turns a numeric trim level into a fixed set of cleanup actions. The three action sets are built
 * once in the static initializer and handed out through the single INSTANCE, so every caller gets
 * the same set objects and the mapping keeps no other state. Higher levels get larger sets, and
 * TrimCanvas appears only in the top band.
 */
package com.dalvavel.concepts.common.memory;

import java.util.Set;

import kotlin.collections.SetsKt;
import kotlin.enums.EnumEntriesKt;
import kotlin.enums.EnumEntries;
import kotlin.collections.SetsKt;

public final class MemoryTrimPolicy {
    public static final MemoryTrimPolicy INSTANCE = new MemoryTrimPolicy();
    public static final int $stable = 8;

    public static enum Action {
        ClearCanvasThumbnails,
        TrimCanvasThumbnails,
        TrimGalleryThumbnails,
        TrimCanvas,
        ;

        private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

        public static EnumEntries getEntries() {
            return $ENTRIES;
        }
    }

    private static final Set<Action> RELEASE_THUMBNAILS;
    private static final Set<Action> RELEASE_REGENERABLE_THUMBNAILS;
    private static final Set<Action> RELEASE_EVERYTHING;

    private MemoryTrimPolicy() {}

    // Maps a memory trim level to the actions that should be run for it.
    public final Set<Action> actionsFor(int level) {
        // Bands are checked from the top down, so each level gets only its highest matching set.
        // For example, 50 and 40 give RELEASE_EVERYTHING, 20 gives RELEASE_THUMBNAILS, 12 gives
        // RELEASE_REGENERABLE_THUMBNAILS, and anything under 10, negatives included, falls to the
        // last branch.
        if (level >= 40) {
            return RELEASE_EVERYTHING;
        } else if (level >= 15) {
            return RELEASE_THUMBNAILS;
        } else if (level >= 10) {
            return RELEASE_REGENERABLE_THUMBNAILS;
        } else {
            return SetsKt.emptySet();
        }
    }

    static {
        // The middle band clears canvas thumbnails while the lowest band only trims them, and both
        // also trim gallery thumbnails.
        Action[] thumbnailActions = new Action[2];
        thumbnailActions[0] = Action.ClearCanvasThumbnails;
        thumbnailActions[1] = Action.TrimGalleryThumbnails;
        RELEASE_THUMBNAILS = SetsKt.setOf(thumbnailActions);
        Action[] everythingActions = new Action[3];
        everythingActions[0] = Action.ClearCanvasThumbnails;
        everythingActions[1] = Action.TrimGalleryThumbnails;
        everythingActions[2] = Action.TrimCanvas;
        RELEASE_EVERYTHING = SetsKt.setOf(everythingActions);
        Action[] regenerableActions = new Action[2];
        regenerableActions[0] = Action.TrimCanvasThumbnails;
        regenerableActions[1] = Action.TrimGalleryThumbnails;
        RELEASE_REGENERABLE_THUMBNAILS = SetsKt.setOf(regenerableActions);
    }
}
