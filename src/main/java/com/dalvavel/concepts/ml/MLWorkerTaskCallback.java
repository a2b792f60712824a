/*
 * Pairs an index with one stored argument as a no-argument callback. On invoke, the index picks a
 * message builder, the argument is cast to the type that builder takes, and the builder's result
 * is returned.
 */
package com.dalvavel.concepts.ml;

import com.dalvavel.concepts.ml.util.TaskResult;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;

import com.google.mlkit.common.MlKitException;

public final class MLWorkerTaskCallback implements Function0 {
    public final int index;
    public final Object argument;

    public MLWorkerTaskCallback(int index, Object argument) {
        this.index = index;
        this.argument = argument;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        Object argument = this.argument;
        // The argument's type must match its index: a mismatch throws ClassCastException only when
        // invoke runs, not at construction.
        switch (index) {
            case 0:
                return MLWorker$execute$2.segmentationManagerErrorMessage((MlKitException) argument);
            case 1:
                return MLWorker$execute$2.segmentationErrorMessage((TaskResult.Error) argument);
            case 2:
                return MLWorker$runSegmentation$2.runSegmentationMessage((List) argument);
            // Every index other than 0 to 2, including negatives, lands here and needs an
            // ArrayList argument.
            default:
                return MLWorker$runSegmentation$2.textResultsMessage((ArrayList) argument);
        }
    }
}
