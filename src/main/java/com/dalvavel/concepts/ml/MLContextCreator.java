/*
 * Function that turns a context id into a context by passing it with the held model to
 * MLModel$newContext$mlContext$1.createContext.
 */
package com.dalvavel.concepts.ml;

import kotlin.jvm.functions.Function1;

public final class MLContextCreator implements Function1 {

    public final MLModel MLModel;

    public MLContextCreator(MLModel mlModel) {
        MLModel = mlModel;
    }

    @Override
    public Object invoke(Object o) {
        // Unboxing makes a null id throw NullPointerException.
        long contextId = (Long) o;
        return MLModel$newContext$mlContext$1.createContext(MLModel, contextId);
    }
}
