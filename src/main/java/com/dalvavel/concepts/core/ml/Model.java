/*
 * Supplies a Worker and creates Contexts, each with an event callback returning a HeuristicResult,
 * and Strokes.
 */
package com.dalvavel.concepts.core.ml;

import kotlin.jvm.functions.Function1;

public interface Model {
    Worker getWorker();

    Context newContext(Function1<? super Long[], ? extends HeuristicResult> onEvent);

    Stroke newStroke(Stroke.Loader loader);
}
