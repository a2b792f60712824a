/*
 * Stateless no-argument function whose invoke() only returns the result of noOp().
 */
package com.dalvavel.concepts;

import kotlin.jvm.functions.Function0;

public final class CanvasViewCreatedFunction0 implements Function0 {
    @Override
    public final Object invoke() {
        return CanvasFragment$onViewCreated$2$1.noOp();
    }
}
