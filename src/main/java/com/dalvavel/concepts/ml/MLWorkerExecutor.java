/*
 * Stateless no-argument function that returns MLWorker$execute$2.defaultResult() on every call.
 */
package com.dalvavel.concepts.ml;

import kotlin.jvm.functions.Function0;

public final class MLWorkerExecutor implements Function0 {

    @Override
    public Object invoke() {
        return MLWorker$execute$2.defaultResult();
    }
}
