/*
 * Sets up ink recognition by giving the Engine an MLModel that runs on a background coroutine
 * scope and uses the device language. The language tag and the scope are fixed at construction, so
 * initialise always builds the model from the locale that was current then. It completes without
 * suspending and returns Unit.INSTANCE.
 */
package com.dalvavel.concepts.ml;

import com.dalvavel.concepts.common.util.LocaleXKt;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.features.MLSegmentation;

import java.util.Locale;
import java.util.Objects;

import kotlin.Unit;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.SupervisorKt;
import kotlinx.coroutines.CoroutineDispatcher;

public final class MLSegmentationInkRecognition implements MLSegmentation {

    private final Engine engine;
    private final CoroutineScope coroutineScope;
    private final String languageTag;

    public MLSegmentationInkRecognition(Engine engine) {
        this.engine = engine;

        // The default locale goes through LocaleXKt.validate before it is turned into a BCP 47
        // tag.
        languageTag = LocaleXKt.validate(Locale.getDefault()).toLanguageTag();

        CoroutineDispatcher dispatcher = Dispatchers.getDefault();
        // One scope is created per instance and shared by every model that initialise creates.
        // Main: MLContext requires the main thread for its segmentation manager (assertMainThread).
        coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
    }

    @Override
    public Object initialise(Continuation<? super Unit> completion) {
        engine.setMLModel(new MLModel(coroutineScope, Objects.requireNonNull(languageTag)));
        return Unit.INSTANCE;
    }
}
