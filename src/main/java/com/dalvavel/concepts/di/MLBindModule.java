/*
 * Declares that a request for MLSegmentation is served by an MLSegmentationInkRecognition, using
 * an abstract bind method with no body.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.features.MLSegmentation;
import com.dalvavel.concepts.ml.MLSegmentationInkRecognition;

public abstract class MLBindModule {
    public static final int $stable = 0;

    public abstract MLSegmentation bindMLSegmentation(MLSegmentationInkRecognition MLSegmentationInkRecognition);
}
