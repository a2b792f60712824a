/*
 * Supplies MLSegmentationInkRecognition by fetching an Engine from its provider on every get() and
 * calling the held MLModule's provideMLImplementation. The static helper rejects a null result.
 * The module instance and the engine provider are both fixed at create time.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.ml.MLSegmentationInkRecognition;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MLModule_ProvideMLImplementationFactory implements Provider {
    private final MLModule module;

    private final Provider engineProvider;

    private MLModule_ProvideMLImplementationFactory(MLModule module,
                                                    Provider engineProvider) {
        this.module = module;
        this.engineProvider = engineProvider;
    }

    @Override
    public MLSegmentationInkRecognition get() {
        // The Engine is pulled at call time rather than at construction, so creating the factory
        // does not itself build an engine.
        return provideMLImplementation(module, (Engine) engineProvider.get());
    }

    public static MLModule_ProvideMLImplementationFactory create(MLModule module,
                                                                 Provider engineProvider) {
        return new MLModule_ProvideMLImplementationFactory(module, engineProvider);
    }

    public static MLSegmentationInkRecognition provideMLImplementation(MLModule instance,
                                                                       Engine engine) {
        MLSegmentationInkRecognition recognition = instance.provideMLImplementation(engine);
        Preconditions.checkNotNull(recognition);
        return recognition;
    }
}
