/*
 * Builds the flat list of rows for the shared-with-me packs section from the active library
 * filter, the section's state and the sign-in and selection flags. Rows are added in a fixed
 * order: header, sign-in banner and spacer, locked banner, empty-state row, and then one row per
 * pack. The builder is then turned into a list, which stays empty when another section's filter is
 * active.
 */
package com.dalvavel.concepts.objects.domain.model.list;

import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.R;
import com.dalvavel.concepts.objects.SectionFilters;
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem;
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class SharedWithMeKt {

    /**
     * Packs already shared pick the continue wording, and an empty pack list picks the plain
     * locked wording.
     */
    private static final int sharedWithMeLockedMessage(boolean packsShared) {
        return packsShared
                ? R.string.objects_shared_with_me_locked_continue_message
                : R.string.objects_shared_with_me_locked_message;
    }

    public static final List<ObjectListItem> sharedWithMePacksSection(
            SectionFilters filters,
            ObjectPacksSection.SharedWithMePacksSection section,
            boolean selecting,
            boolean enabled,
            int index
    ) {
        List items = CollectionsKt.createListBuilder();

        boolean filterMatches = filters.getActiveFilter() == LibrarySection.SharedWithMePacks;
        // Content appears with no filter at all or when the filter is this section, so any other
        // active filter yields an empty list.
        boolean attachContent = filters.getActiveFilter() == null || filterMatches;

        // section header
        if (attachContent) {
            // A matching filter forces the collapse icon and passes false for the second flag,
            // because the section is then shown open whatever its expanded state.
            items.add(new ObjectListItem.ObjectSharedWithMeSection(
                    section.getHeader(),
                    !filterMatches,
                    section.isExpanded() || filterMatches ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE)
            ));
            List<ObjectPackListItem> children = section.getPacks();
            // Rows below the header need the section open, or forced open by the filter, and a
            // non-null pack list, which the later isEmpty calls rely on.
            boolean visible = (section.isExpanded() || filterMatches) && children != null;
            if (visible) {
                // sign-in call to action
                if (!enabled) {
                    // When not enabled, the sign-in banner and spacer replace the locked and empty
                    // messages, but any packs are still listed below.
                    items.add(ObjectListItem.SharedWithMeSignInBanner.INSTANCE);
                    items.add(new ObjectListItem.Spacer());
                }

                if (enabled && section.isLocked()) {
                    items.add(new ObjectListItem.SharedWithMeLockedBanner(sharedWithMeLockedMessage(!children.isEmpty())));
                }

                // An empty section shows the search no-results row while selecting, and otherwise
                // the no-accepted-packs row only if it is unlocked, so a locked empty section
                // shows just its banner.
                if (enabled && children.isEmpty()) {
                    // section has no results
                    if (selecting) {
                        items.add(new ObjectListItem.ObjectsSearchNoResults(section.getCategory()));
                    } else if (!section.isLocked()) {
                        items.add(ObjectListItem.SharedWithMeNoAcceptedPacks.INSTANCE);
                    }
                }

                // pack items
                for (ObjectPackListItem child : children) {
                    // Each row's number is the index plus the child's hash code.
                    items.add(new ObjectListItem.Pack.SharedWithMePack(child, index + child.hashCode()));
                }
            }
        }

        return CollectionsKt.build(items);
    }
}
