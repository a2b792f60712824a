/*
 * Has the same List contract as NativeListObject but extends NativeVeneer. load and ids each call
 * their private native counterpart inside NativeCallKt.callNative and return its result directly.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeVeneer;

public final class NativeListVeneer<Id, Item> extends NativeVeneer implements List<Id, Item> {

    private final native Item loadImpl(Id id);
    @Override public Item load(Id id) { return NativeCallKt.callNative(this, () -> loadImpl(id)); }

    private final native ListIds<Id> idsImpl();
    @Override public ListIds<Id> ids() { return NativeCallKt.callNative(this, () -> idsImpl()); }

}
