/*
 * Names where a subscription was enrolled and maps a package name to one of them through the
 * Companion singleton.
 */
package com.dalvavel.concepts.store.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Represents the source where the user enrolled in a subscription.
 */
public enum StoreSubscriptionSource {
  Play,
  Galaxy,
  Windows,
  Teams,
  Apple,
  Concepts;

  public static EnumEntries<StoreSubscriptionSource> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<StoreSubscriptionSource> $ENTRIES = EnumEntriesKt.enumEntries(values());

  public static final class Companion {
    private Companion() {
    }

    /**
     * Convert a package name to a subscription source.
     */
    public final StoreSubscriptionSource fromPackageName(String packageName) {
      // Only the exact string com.dalvavel.concepts.galaxyapps yields Galaxy; this method never
      // yields Windows, Teams, Apple or Concepts.
      return switch (packageName) {
        case "com.dalvavel.concepts.galaxyapps" -> Galaxy;
        // Default to assuming the Google Play Store.
        default -> Play;
      };
    }
  }

  public static final Companion Companion = new Companion();
}
