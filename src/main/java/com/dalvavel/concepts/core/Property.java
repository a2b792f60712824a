/*
 * Declares a readable value with one callback that is told the moment of each change.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Property<T> {
    T load();
    void setCallback(Function1<? super PropertyMoment, Unit> callback);
}
