/*
 * Produces the favorites section rows of the library list for the current section filter. Nothing
 * is shown when another section is the active filter. When no filter is active, a collapsed
 * section shows only its header. With Favorites as the active filter, or when expanded, pack rows
 * follow, or a placeholder row if there are none.
 */
package com.dalvavel.concepts.objects.domain.model.list;

import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.SectionFilters;
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem;
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FavoritesKt {
    public static final List<ObjectListItem> favoritePacksSection(SectionFilters sectionFilters, boolean isSearching, ObjectPacksSection.FavoritePacksSection section, int hashOffset) {
        List objects = CollectionsKt.createListBuilder();
        boolean isActive = sectionFilters.getActiveFilter() == LibrarySection.Favorites;
        // A null active filter means all sections are shown; otherwise only the section matching
        // the filter renders.
        if (sectionFilters.getActiveFilter() == null || isActive) {
            // The arrow points down only when the section is collapsed and not the active filter,
            // matching the cases where no pack rows follow.
            objects.add(new ObjectListItem.ObjectFavoritesSection(section.getHeader(), !isActive, (!section.isExpanded() && !isActive) ? KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE) : KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE)));
            List<ObjectPackListItem> packs = section.getPacks();
            if ((section.isExpanded() || isActive) && packs != null) {
                for (ObjectPackListItem favPack : packs) {
                    // The row hash is the pack's hashCode plus hashOffset, e.g. 100 + 5 gives 105;
                    // int addition wraps on overflow.
                    objects.add(new ObjectListItem.Pack.FavoritePack(favPack, favPack.hashCode() + hashOffset));
                }
                // An empty list shows a search-specific no-results row while searching and the
                // favorites-empty row otherwise; a null list shows only the header.
                if (packs.isEmpty()) {
                    if (isSearching) {
                        objects.add(new ObjectListItem.ObjectsSearchNoResults(section.getCategory()));
                    } else {
                        objects.add(ObjectListItem.ObjectFavoritesEmpty.INSTANCE);
                    }
                }
            }
        }
        return CollectionsKt.build(objects);
    }
}
