/*
 * Implements List over native code by way of NativeObject. load fetches an item by id and ids
 * returns the native ListIds, each through NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

public final class NativeListObject<Id, Item> extends NativeObject implements List<Id, Item> {

    private final native Item loadImpl(Id id);
    @Override public Item load(Id id) { return NativeCallKt.callNative(this, () -> loadImpl(id)); }

    private final native ListIds<Id> idsImpl();
    @Override public ListIds<Id> ids() { return NativeCallKt.callNative(this, () -> idsImpl()); }

}
