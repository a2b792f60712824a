/*
 * Pairs an id list from ids with load, which fetches one item per id.
 */
package com.dalvavel.concepts.core.ui;

public interface List<Id, Item> {

  ListIds<Id> ids();

  Item load(Id id);
}
