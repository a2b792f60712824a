/*
 * Produces the images section rows of the library list. The section renders when no filter is
 * active or Images is the active filter, and it starts with a header whose arrow reflects whether
 * content follows. Collapsed and inactive, it returns just the header. Otherwise the current mode
 * picks the body: general content for any mode other than search results, a no-results row for an
 * empty search, or the result photos followed by at most one status row.
 */
package com.dalvavel.concepts.objects.domain.model.list;

import com.dalvavel.concepts.objects.ImagesHeader;
import com.dalvavel.concepts.objects.LibrarySection;
import com.dalvavel.concepts.objects.SectionFilters;
import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode;

import java.util.List;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.KeyboardArrowDownKt;
import androidx.compose.material.icons.filled.KeyboardArrowUpKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class ImagesKt {
    public static final List<ObjectListItem> imagesSection(SectionFilters sectionFilters, ImagesHeader header) {
        List objects = CollectionsKt.createListBuilder();
        boolean isActive = true;
        if (sectionFilters.getActiveFilter() != LibrarySection.Images) {
            isActive = false;
        }
        if (sectionFilters.getActiveFilter() == null || isActive) {
            // The arrow points up when the section is expanded or active, the same condition under
            // which the early return below is skipped.
            objects.add(new ObjectListItem.ImagesSection(header, !isActive, (header.getExpanded() || isActive) ? KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE) : KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE)));
            if (!header.getExpanded() && !isActive) {
                return CollectionsKt.build(objects);
            }
            if (!(header.getCurrentMode() instanceof ImagesMode.SearchResults)) {
                objects.add(new ObjectListItem.ImagesContent(header.getCurrentMode()));
            } else if (((ImagesMode.SearchResults) header.getCurrentMode()).getPhotos().isEmpty()) {
                objects.add(ObjectListItem.ImagesSearchNoResults.INSTANCE);
            } else {
                objects.add(new ObjectListItem.ImagesSearchResults(((ImagesMode.SearchResults) header.getCurrentMode()).getPhotos()));
                ObjectListItem nextSearchItem = null;
                // Status rows are chosen in priority order: a non-zero error resource id beats
                // finished, and finished beats the show-more flag. If none applies, no trailing
                // row is added.
                if (((ImagesMode.SearchResults) header.getCurrentMode()).getErrorMesResId() != 0) {
                    nextSearchItem = new ObjectListItem.ImagesSearchError(((ImagesMode.SearchResults) header.getCurrentMode()).getErrorMesResId());
                } else if (((ImagesMode.SearchResults) header.getCurrentMode()).getFinished()) {
                    nextSearchItem = ObjectListItem.ImagesSearchComplete.INSTANCE;
                } else if (((ImagesMode.SearchResults) header.getCurrentMode()).getMaxNumberForPreview()) {
                    nextSearchItem = ObjectListItem.ImagesSearchShowMore.INSTANCE;
                }
                if (nextSearchItem != null) {
                    objects.add(nextSearchItem);
                }
            }
        }
        return CollectionsKt.build(objects);
    }
}
