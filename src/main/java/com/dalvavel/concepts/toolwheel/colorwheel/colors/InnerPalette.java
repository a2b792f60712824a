/*
 * Flattens a layout of named color groups into one list of palette colors, taking for each name
 * the first color with an equal name and dropping names with no match, and records the running
 * color count at each boundary between groups.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.colors;

import com.dalvavel.concepts.colors.PaletteColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class InnerPalette {
   private final List<PaletteColor> slices;
   private final List<Integer> sectionIndexes;

   public InnerPalette(final List<PaletteColor> colors, final List<? extends List<String>> layout) {
      List<Integer> groupEnds = new ArrayList<>();
      List<PaletteColor> found = new ArrayList<>();
      int count = 0;
      Iterator<? extends List<String>> groups = layout.iterator();

      while (groups.hasNext()) {
         for (String name : groups.next()) {
            PaletteColor match = null;

            for (PaletteColor candidate : colors) {
               if (Intrinsics.areEqual(candidate.getName(), name)) {
                  match = candidate;
                  break;
               }
            }

            if (match != null) {
               found.add(match);
               ++count;
            }
         }

         // running count of colors at the end of each group
         groupEnds.add(count);
      }

      // Here remove(int) drops by position, not by value: groups yielding 2, 1 and 2 matched
      // colors give ends [2, 3, 5], kept as [2, 3]. An empty layout leaves nothing to remove and
      // throws IndexOutOfBoundsException.
      this.slices = found;
      // the end of the last group is not a section boundary
      groupEnds.remove(groupEnds.size() - 1);
      this.sectionIndexes = groupEnds;
   }

   public final PaletteColor colorAt(int index) {
      return this.slices.get(index);
   }

   public final int getSize() {
      return this.slices.size();
   }

   /**
    * Returns the stored list itself, so changes made by a caller show up here.
    */
   public final List<Integer> groupIndexes() {
      return this.sectionIndexes;
   }
}
