/*
 * Orders gallery items by the Sorting it was built with. The mode chooses the key, which is the
 * name, the modified date or the created date. The order decides whether the two items are swapped
 * before they are compared. When the keys tie, the items' id strings decide, so two items compare
 * equal only when those strings match.
 */
package com.dalvavel.concepts.storage;

import com.dalvavel.concepts.storage.model.GalleryItem;
import com.dalvavel.concepts.storage.model.Order;
import com.dalvavel.concepts.storage.model.Sorting;

import java.util.Comparator;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.comparisons.ComparisonsKt;

public final class GalleryItemComparator implements Comparator<GalleryItem> {
   private final Sorting sorting;

   @Override
   public int compare(GalleryItem lhs, GalleryItem rhs) {
      // Both mode and order are read from the same Sorting on every call.
      return this.compare(this.sorting.getMode(), lhs, rhs);
   }

   public GalleryItemComparator(Sorting sorting) {
      this.sorting = sorting;
   }

   private final int compare(Sorting.Mode mode, GalleryItem lhs, GalleryItem rhs) {
      // The case number comes from WhenMappings, where Alphabetically, DateModified and
      // DateCreated map to 1, 2 and 3. Any other value reaches default and throws.
      switch(GalleryItemComparator.WhenMappings.$EnumSwitchMapping$0[mode.ordinal()]) {
      case 1:
         // The swap happens before both the key comparison and the tie-break, so descending also
         // reverses the id order. For any pair, compare(lhs, rhs) under Descending equals
         // compare(rhs, lhs) under Ascending.
         Pair namePair = this.params(lhs, rhs, this.sorting.getOrder() == Order.Ascending);
         GalleryItem first = (GalleryItem)namePair.getFirst();
         GalleryItem second = (GalleryItem)namePair.getSecond();
         int nameResult = ComparisonsKt.compareValues(first.getName(), second.getName());
         if(nameResult == 0) {
            nameResult = this.secondarySorting(first, second);
         }

         return nameResult;
      case 2:
         Pair modifiedPair = this.params(lhs, rhs, this.sorting.getOrder() == Order.Ascending);
         GalleryItem firstModified = (GalleryItem)modifiedPair.getFirst();
         GalleryItem secondModified = (GalleryItem)modifiedPair.getSecond();
         // Same pattern as the name case, with the modified dates as the key.
         int modifiedResult = ComparisonsKt.compareValues(firstModified.getModifiedDate(), secondModified.getModifiedDate());
         if(modifiedResult == 0) {
            modifiedResult = this.secondarySorting(firstModified, secondModified);
         }

         return modifiedResult;
      case 3:
         Pair createdPair = this.params(lhs, rhs, this.sorting.getOrder() == Order.Ascending);
         GalleryItem firstCreated = (GalleryItem)createdPair.getFirst();
         GalleryItem secondCreated = (GalleryItem)createdPair.getSecond();
         // Same pattern again, with the created dates as the key.
         int createdResult = ComparisonsKt.compareValues(firstCreated.getCreatedDate(), secondCreated.getCreatedDate());
         if(createdResult == 0) {
            createdResult = this.secondarySorting(firstCreated, secondCreated);
         }

         return createdResult;
      default:
         Intrinsics.throwIllegalState();
         return 0;
      }
   }

   // Swaps the items for descending order so callers can always compare ascending.
   private final Pair params(GalleryItem lhs, GalleryItem rhs, boolean ascending) {
      GalleryItem first;
      GalleryItem second;
      if(ascending) {
         first = lhs;
         second = rhs;
      } else {
         second = lhs;
         first = rhs;
      }

      return new Pair(first, second);
   }

   /**
    * Uses String.compareTo, a case-sensitive lexicographic order. It receives the already swapped
    * pair.
    */
   private final int secondarySorting(GalleryItem lhs, GalleryItem rhs) {
      return lhs.getId().getStringValue().compareTo(rhs.getId().getStringValue());
   }

   public final Sorting getSorting() {
      return this.sorting;
   }

   /**
    * Holds the ordinal-to-case table that compare switches on. A constant missing at runtime
    * leaves its slot at 0, which falls to default.
    */
   public static final class WhenMappings {
      public static final int[] $EnumSwitchMapping$0;

      static {
         int[] modeMapping = new int[Sorting.Mode.values().length];
         try {
            modeMapping[Sorting.Mode.Alphabetically.ordinal()] = 1;
         } catch (NoSuchFieldError e) {}
         try {
            modeMapping[Sorting.Mode.DateModified.ordinal()] = 2;
         } catch (NoSuchFieldError e) {}
         try {
            modeMapping[Sorting.Mode.DateCreated.ordinal()] = 3;
         } catch (NoSuchFieldError e) {}
         $EnumSwitchMapping$0 = modeMapping;
      }
   }
}
