/*
 * Supplies IntentProcessing to the Dagger graph by asking the ActivityModule passed in at
 * construction; get() and the static helper both go through that module's provideIntentProcessing.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.IntentProcessing;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideIntentProcessingFactory implements Factory<IntentProcessing> {
  private final ActivityModule module;

  public ActivityModule_ProvideIntentProcessingFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public IntentProcessing get() {
    return provideIntentProcessing(module);
  }

  public static ActivityModule_ProvideIntentProcessingFactory create(ActivityModule module) {
    return new ActivityModule_ProvideIntentProcessingFactory(module);
  }

  public static IntentProcessing provideIntentProcessing(ActivityModule instance) {
    // A null return from the module method throws a NullPointerException here instead of entering
    // the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideIntentProcessing());
  }
}
