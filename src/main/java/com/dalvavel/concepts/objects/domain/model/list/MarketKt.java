/*
 * Produces the market section rows of the library list. It renders when no filter is active or
 * Market is the active filter. The header comes first, and a collapsed, inactive section stops
 * there. Otherwise a non-null pack list adds an optional free-samples banner, one row per pack,
 * and a no-results row for an empty search.
 */
package com.dalvavel.concepts.objects.domain.model.list;

import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.SectionFilters;
import com.dalvavel.concepts.objects.model.list.FreeSamplesState;
import com.dalvavel.concepts.objects.model.list.ObjectPackListItem;
import com.dalvavel.concepts.objects.model.list.ObjectPacksSection;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MarketKt {
    public static final List<ObjectListItem> objectMarketPacksSection(SectionFilters sectionFilters, boolean isSearching, ObjectPacksSection.MarketPacksSection section, boolean showFreeSamples, FreeSamplesState freeSamplesState, int hashOffset) {
        List objects = CollectionsKt.createListBuilder();
        boolean packsEmpty = false;
        boolean isActive = sectionFilters.getActiveFilter() == LibrarySection.Market;
        if (sectionFilters.getActiveFilter() == null || isActive) {
            // The arrow points down only when the section is collapsed and not the active filter,
            // which is exactly the early-return case below.
            objects.add(new ObjectListItem.ObjectMarketSection(section.getHeader(), !isActive, (!section.isExpanded() && !isActive) ? KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE) : KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE)));
            List<ObjectPackListItem> packs = section.getPacks();
            if (!section.isExpanded() && !isActive) {
                return CollectionsKt.build(objects);
            }
            if (packs != null) {
                // The banner needs both the showFreeSamples switch and a non-null state, and it
                // appears before any pack rows, even when the pack list is empty.
                if (showFreeSamples && freeSamplesState != null) {
                    objects.add(new ObjectListItem.ObjectMarketFreeSamplesBanner(freeSamplesState));
                }
                for (ObjectPackListItem marketPack : packs) {
                    // The row hash is the pack's hashCode plus hashOffset, e.g. 100 + 5 gives 105,
                    // using wrapping int arithmetic.
                    objects.add(new ObjectListItem.Pack.MarketPack(marketPack, marketPack.hashCode() + hashOffset));
                }
                if (packs.isEmpty()) {
                    packsEmpty = true;
                }
                // An empty list adds the no-results row only while searching; when not searching,
                // nothing follows the header and optional banner.
                if (packsEmpty && isSearching) {
                    objects.add(new ObjectListItem.ObjectsSearchNoResults(section.getCategory()));
                }
            }
        }
        return CollectionsKt.build(objects);
    }
}
