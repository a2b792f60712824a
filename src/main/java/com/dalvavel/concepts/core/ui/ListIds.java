/*
 * Declares an indexed id sequence read through size and get and refreshed through update.
 * Listeners are told of changes, and an Updater describes inserts, substitutions, deletions and
 * moves by ListIdsUpdateIndex.
 */
package com.dalvavel.concepts.core.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface ListIds<Id> {

  int size();

  Id get(int index);

  void update();

  /**
   * The block is handed a function that takes an Updater, not an Updater itself.
   */
  void update(Function1<? super Function1<? super Updater, Unit>, Unit> block);

  void addListener(ListIds.Listener listener);

  void removeListener(ListIds.Listener listener);

  public static interface Updater {

    public void onInserted(ListIdsUpdateIndex index);

    public void onSubstituted(ListIdsUpdateIndex index);

    public void onDeleted(ListIdsUpdateIndex index);

    /**
     * The only Updater callback that takes two indices: one for the source position and one for
     * the destination.
     */
    public void onMoved(ListIdsUpdateIndex from, ListIdsUpdateIndex to);
  }

  public static interface Listener {

    public void onChanged();
  }
}
