/*
 * Resolves each name of each layout group to the first palette color with an equal name, skipping
 * unmatched names and keeping repeats, into one flat list. The running count after each group
 * marks where the next group starts.
 */
package com.dalvavel.concepts.toolwheel.colorwheel.colors;

import com.dalvavel.concepts.colors.PaletteColor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class MiddlePalette {
   private final List<PaletteColor> slices;
   private final List<Integer> sectionIndexes;

   public MiddlePalette(final List<PaletteColor> colors, final List<? extends List<String>> layout) {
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

      // Each boundary is the index of the first color of the following group: groups yielding 3, 0
      // and 2 colors give [3, 3, 5], trimmed to [3, 3]. An empty layout makes the removal throw
      // IndexOutOfBoundsException.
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
    * Returns the stored list itself, not a copy.
    */
   public final List<Integer> groupIndexes() {
      return this.sectionIndexes;
   }
}
