package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.NativeEngine;

/**
 * Maps NativeEngine to the Engine type through the abstract, body-less bindEngine.
 */
public abstract class NativeEngineModule {

    public static final int $stable = 0;

    public abstract Engine bindEngine(NativeEngine engine);
}
