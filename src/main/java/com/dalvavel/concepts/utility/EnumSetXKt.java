/*
 * Copies a collection of enum constants into an EnumSet.
 */
package com.dalvavel.concepts.utility;

import java.util.Collection;
import java.util.EnumSet;

import kotlin.jvm.internal.Intrinsics;

public final class EnumSetXKt {
   public static final <E extends Enum<E>> EnumSet<E> toEnumSet(Collection<? extends E> collection) {
      // EnumSet.copyOf cannot learn the element type from an empty plain collection, so only
      // non-empty input is copied and empty input goes to UnsupportedOperationThrower.raise.
      if (!collection.isEmpty()) {
         return EnumSet.copyOf((Collection<E>)collection);
      } else {
         Intrinsics.throwUndefinedForReified("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
         return null;
      }
   }
}
