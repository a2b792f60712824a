/*
 * Cancellable operation that passes Poll values of output or progress to a registered callback.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface Completion<Output, Progress> {
    void cancel();
    void setFn(Function1<? super Poll<Output, Progress>, Unit> fn);
}
