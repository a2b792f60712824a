/*
 * Creates an MLSegmentationInkRecognition from an Engine, as a new instance on every call, which
 * MLBindModule then exposes as MLSegmentation.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.ml.MLSegmentationInkRecognition;

public final class MLModule {
    public static final int $stable = 0;

    public final MLSegmentationInkRecognition provideMLImplementation(Engine engine) {
        return new MLSegmentationInkRecognition(engine);
    }
}
