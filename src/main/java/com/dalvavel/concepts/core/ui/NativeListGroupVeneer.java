/*
 * Implements ListGroup by sending each call to a private native method through
 * NativeCallKt.callNative: load looks up an item by id, and ids returns the id list for a
 * category.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

public final class NativeListGroupVeneer<Category, Id, Item> extends NativeVeneer implements ListGroup<Category, Id, Item> {

    private final native Item loadImpl(Id id);
    @Override public Item load(Id id) { return NativeCallKt.callNative(this, () -> loadImpl(id)); }

    private final native ListIds<Id> idsImpl(Category category);
    @Override public ListIds<Id> ids(Category category) { return NativeCallKt.callNative(this, () -> idsImpl(category)); }

}
