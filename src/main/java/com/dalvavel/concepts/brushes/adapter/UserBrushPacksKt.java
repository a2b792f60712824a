/*
 * Finds the index of the first pack that holds a brush with the given id, or -1 when no pack does.
 */
package com.dalvavel.concepts.brushes.adapter;

import com.dalvavel.concepts.common.model.Brush;
import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.common.model.BrushPack;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class UserBrushPacksKt {
  public final static int packIndexOfBrushId(List<BrushPack> packs, BrushId brushId) {
    int index = 0;
    for (BrushPack pack : packs) {
      Iterator<Brush> brushIterator = pack.getBrushes().iterator();
      Object match;
      // match ends null once a pack's brushes run out. For packs [A:{x,y}, B:{z}] and id z, pack A
      // yields null, index becomes 1, and pack B returns 1.
      do {
        if (!brushIterator.hasNext()) {
          match = null;
          break;
        }
        match = brushIterator.next();
      } while (!Intrinsics.areEqual(((Brush)match).getId(), brushId));
      
      if (match != null) {
        return index;
      }
      index++;
    }
    return -1;
  }
}
