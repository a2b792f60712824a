/*
 * Like List, except that ids are fetched per category while load takes only an id.
 */
package com.dalvavel.concepts.core.ui;

public interface ListGroup<Category, Id, Item> {

  ListIds<Id> ids(Category category);

  Item load(Id id);
}
