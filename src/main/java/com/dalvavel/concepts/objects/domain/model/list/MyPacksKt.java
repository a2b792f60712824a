/*
 * Builds the rows for the my-packs part of an object list. It adds a header row, then, if the
 * section is expanded or the my-packs filter is active, optional sign-in and locked banners,
 * followed by either an empty-state row or one row per pack. The active filter decides whether
 * anything appears at all.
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
import kotlin.collections.CollectionsKt;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class MyPacksKt {

   public static final List<ObjectListItem> myPacksSection(
      final SectionFilters filters,
      final ObjectPacksSection.MyPacksSection section,
      final boolean isSearching,
      final boolean isSignedIn,
      int stableSectionContextHashCode) {
    List items = CollectionsKt.createListBuilder();
    boolean isFilterActive = filters.getActiveFilter() == (LibrarySection.MyPacks);
    // With no filter or the my-packs filter the section shows. Any other filter returns an empty
    // list.
    if (filters
        .getActiveFilter()
        == null || isFilterActive) {
      // Under the my-packs filter the header always gets the up arrow and receives false as its
      // fourth argument, whatever the expanded state.
      items.add(
          new ObjectListItem.ObjectMyPacksSection(
              section.getHeader(),
              !section.isExpanded() && !isFilterActive ? androidx.compose.material.icons.filled.KeyboardArrowDownKt.getKeyboardArrowDown(Icons.Filled.INSTANCE) : KeyboardArrowUpKt.getKeyboardArrowUp(Icons.Filled.INSTANCE),
              section.getCreateEnabled(),
              !isFilterActive,
              section.isLocked()));
      List<ObjectPackListItem> packs = section.getPacks();
      // Null packs leave only the header, even when expanded.
      if ((section.isExpanded() || isFilterActive) && packs != null) {
        if (!isSignedIn) {
          items.add(ObjectListItem.MyPacksSignInBanner.INSTANCE);
          items.add(new ObjectListItem.Spacer());
        }

        if (isSignedIn && section.isLocked()) {
          items.add(new ObjectListItem.ObjectMyPacksLockedBanner(
              myPacksLockedMessage(!packs.isEmpty())));
        }

        // Empty packs show a no-results row while searching. Otherwise they show a tap-to-create
        // row only if creation is enabled, and else nothing.
        if (packs.isEmpty()) {
          if (isSearching) {
            items.add(
                new ObjectListItem.ObjectsSearchNoResults(section.getCategory())
            );
          } else if (section.getCreateEnabled()) {
            items.add(ObjectListItem.ObjectMyPacksTapToCreate.INSTANCE);
          }
        } else {
          for (ObjectPackListItem pack : packs) {
            // The row key is the pack hash plus the context hash, e.g. 10 + 5 = 15. It wraps on
            // int overflow.
            items.add(
                new ObjectListItem.Pack.MyPack(
                    pack, pack.hashCode() + stableSectionContextHashCode)
            );
          }
        }
      }
    }

    return CollectionsKt.build(items);
  }

   /**
    * Packs present selects the continue message; none selects the plain locked message.
    */
   private static final int myPacksLockedMessage(boolean hasPacks) {
      return hasPacks ? R.string.objects_my_packs_locked_continue_message : R.string.objects_my_packs_locked_message;
   }
}
