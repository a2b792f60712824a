/*
 * Disposable context with a numeric id; load reports a Boolean through its callback, and save
 * hands a ContextDataSpan to its callback.
 */
package com.dalvavel.concepts.core.ml;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Context {
    void dispose();

    long getId();

    void load(ContextDataSpan data, Function1<? super Boolean, Unit> onResult);

    void save(Function1<? super ContextDataSpan, Unit> onResult);
}
