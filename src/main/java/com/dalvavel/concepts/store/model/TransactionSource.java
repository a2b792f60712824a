/*
 * Lists the possible origins of a transaction, None included; getEntries returns one shared list
 * built once from values().
 */
package com.dalvavel.concepts.store.model;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransactionSource {
    None,
    MainStore,
    Onboarding,
    ObjectsLibrary,
    AcceptObjectShare,
    Brushes,
    TrialFinished,
    TrialStarted,
    Accounts,
    WhatsNew,
    NagScreen,
    ReverseTrial;

  public static EnumEntries<TransactionSource> getEntries() {
    return $ENTRIES;
  }

  private static final EnumEntries<TransactionSource> $ENTRIES =
      EnumEntriesKt.enumEntries(values());
}
