/*
 * A generic native-backed ListGroup. ids(category) fetches the ListIds for a category and load(id)
 * fetches one item, and both go through NativeCallKt.callNative with a Function0 over the private
 * native method.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.jvm.functions.Function0;

public final class NativeListGroupObject<Category, Id, Item> extends NativeObject implements ListGroup<Category, Id, Item> {
    /**
     * Type parameters are erased at runtime, so the native side receives Category and Id as plain
     * objects, and nothing here checks what it returns.
     */
    private final native ListIds<Id> idsImpl(Category category);

    private final native Item loadImpl(Id id);

    @Override
    public ListIds<Id> ids(final Category category) {
        // The raw ListIds cast drops the Id type argument, so the result is unchecked.
        return (ListIds) NativeCallKt.callNative(this, new Function0<ListIds<Id>>() {
            public final ListIds<Id> invoke() {
                return NativeListGroupObject.this.idsImpl(category);
            }
        });
    }

    @Override
    public Item load(final Id id) {
        // No cast is written here because callNative's type parameter is inferred as Item from the
        // Function0<Item>.
        return NativeCallKt.callNative(this, new Function0<Item>() {
            public final Item invoke() {
                return NativeListGroupObject.this.loadImpl(id);
            }
        });
    }
}
