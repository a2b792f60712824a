/*
 * Groups palette colors into slices, one per layout group that has at least one name matching a
 * color, keeping each group's order and taking the first color with an equal name. The length of
 * the longest slice is computed once in the constructor and cached for getLongestSlice.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.colors;

import com.dalvavel.concepts.colors.PaletteColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class OuterPalette {
   /**
    * Because empty groups are dropped, a slice's index can be lower than the index of its group in
    * the layout.
    */
   private final List<List<PaletteColor>> outerSlices;
   private final int longestSlice;

   public OuterPalette(final List<PaletteColor> colors, final List<? extends List<String>> layout) {
      List<List<PaletteColor>> slices = new ArrayList<>();
      Iterator<? extends List<String>> groups = layout.iterator();

      while (groups.hasNext()) {
         Iterable<String> names = groups.next();
         List<PaletteColor> slice = new ArrayList<>();

         for (String name : names) {
            PaletteColor match = null;

            for (PaletteColor candidate : colors) {
               if (Intrinsics.areEqual(candidate.getName(), name)) {
                  match = candidate;
                  break;
               }
            }

            if (match != null) {
               slice.add(match);
            }
         }

         // empty slices are skipped
         if (!slice.isEmpty()) {
            slices.add(slice);
         }
      }

      this.outerSlices = slices;
      this.longestSlice = this.findLongestOuterSlice(this.outerSlices);
   }

   /**
    * Linear scan that keeps the first longest slice, since only a strictly larger size replaces
    * it: sizes [3, 5, 5] give 5, and no slices give 0.
    */
   private final int findLongestOuterSlice(final List<? extends List<PaletteColor>> slices) {
      Iterator<? extends List<PaletteColor>> iterator = slices.iterator();
      List<PaletteColor> longest;
      if (!iterator.hasNext()) {
         longest = null;
      } else {
         longest = iterator.next();
         if (iterator.hasNext()) {
            int longestSize = longest.size();

            do {
               List<PaletteColor> candidate = iterator.next();
               int candidateSize = candidate.size();
               if (longestSize < candidateSize) {
                  longest = candidate;
                  longestSize = candidateSize;
               }
            } while (iterator.hasNext());
         }
      }

      int size;
      if (longest != null) {
         size = longest.size();
      } else {
         size = 0;
      }

      return size;
   }

   public final int getLongestSlice() {
      return this.longestSlice;
   }

   public final int getSize() {
      return this.outerSlices.size();
   }

   /**
    * Returns the stored list itself; valid indexes run from 0 to getSize() - 1.
    */
   public final List<PaletteColor> slice(int index) {
      return this.outerSlices.get(index);
   }
}
