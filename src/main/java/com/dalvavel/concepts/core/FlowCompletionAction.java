/*
 * Function0 that, each time it is invoked, passes its stored Completion to
 * CompletionKt$flow$1.cancelCompletion and returns that call's result.
 */
package com.dalvavel.concepts.core;

import kotlin.jvm.functions.Function0;

public final class FlowCompletionAction implements Function0 {
    public FlowCompletionAction(Completion completion) {
        this.completion = completion;
    }

    @Override
    public final Object invoke() {
        return CompletionKt$flow$1.cancelCompletion(completion);
    }

    public final Completion completion;
}
