/*
 * Wraps a fixed index as a no-argument callback whose invoke returns one of two messages built by
 * MLWorker$execute$2.
 */
package com.dalvavel.concepts.ml;

import kotlin.jvm.functions.Function0;

public final class MLWorkerExecuteCallback implements Function0 {
    public final int index;

    public MLWorkerExecuteCallback(int index) {
        this.index = index;
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return MLWorker$execute$2.disposedMessage();
            // Any index other than 0, negatives included, returns the preempted message.
            default:
                return MLWorker$execute$2.preemptedMessage();
        }
    }
}
