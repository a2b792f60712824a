/*
 * Function that turns a stroke id into a stroke by passing it, the held loader and the model to
 * MLModel$newStroke$1.createStroke. The loader and the model are shared by every stroke it
 * creates.
 */
package com.dalvavel.concepts.ml;

import com.dalvavel.concepts.core.ml.Stroke;

import kotlin.jvm.functions.Function1;

public final class MLStrokeCreator implements Function1 {

    public final Stroke.Loader loader;
    public final MLModel MLModel;

    public MLStrokeCreator(Stroke.Loader loader, MLModel MLModel) {
        this.loader = loader;
        this.MLModel = MLModel;
    }

    @Override
    public Object invoke(Object o) {
        // A null argument fails on unboxing.
        long strokeId = (Long) o;
        return MLModel$newStroke$1.createStroke(loader, MLModel, strokeId);
    }
}
