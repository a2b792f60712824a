/*
 * Routes a Throwable to one of three error handlers, chosen by a kind code fixed at construction.
 */
package com.dalvavel.concepts.ml;

import kotlin.jvm.functions.Function1;

public final class MLErrorMapper implements Function1 {

    public final byte kind;

    public MLErrorMapper(byte kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not a Throwable fails here with ClassCastException.
        Throwable throwable = (Throwable) o;
        // kind selects which error handler this instance stands for
        switch (kind) {
            case 0:
                return MLContext$load$1.onLoadError(throwable);
            case 1:
                return MLContext$save$1.onSaveError(throwable);
            // Every code other than 0 and 1 goes to the execute handler.
            default:
                return MLWorker$execute$2.onExecuteError(throwable);
        }
    }
}
