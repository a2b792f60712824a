/*
 * Supplies new IDs by delegating each createId call to StringFormat.generate.
 */
package com.dalvavel.concepts.model;

import java.util.UUID;

public final class RandomIdGenerator implements IdGenerator {
   public static final int $stable = 0;

   @Override
   public String createId() {
      return UUID.randomUUID().toString();
   }
}
