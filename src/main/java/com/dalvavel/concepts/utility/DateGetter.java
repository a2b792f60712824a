/*
 * Returns the fixed date when one was given, and otherwise a fresh Date on every now() call.
 */
package com.dalvavel.concepts.utility;

import java.util.Date;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class DateGetter {
   private final Date useFakeDate;
   public static final int $stable = 8;

   public final Date now() {
      return this.useFakeDate != null ? this.useFakeDate : new Date();
   }

   public DateGetter(Date useFakeDate) {
      this.useFakeDate = useFakeDate;
   }

   public DateGetter(Date date, int mask, DefaultConstructorMarker marker) {
      // Bit 1 of mask discards the given date, which is how the no-argument constructor ends up on
      // the real clock.
      this((mask & 1) != 0 ? null : date);
   }

   public DateGetter() {
      this((Date)null, 1, (DefaultConstructorMarker)null);
   }
}
