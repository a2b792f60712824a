/*
 * Supplies a SnakeCaseGson with no inputs, so a single shared factory instance is enough, and it
 * is created lazily through a holder class.
 */
package com.dalvavel.concepts.di;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideSnakeCaseGsonFactory implements Provider<SnakeCaseGson> {
  @Override
  public SnakeCaseGson get() {
    return provideSnakeCaseGson();
  }

  /**
   * Java initializes this nested class on first access, which happens in create(), so INSTANCE is
   * built once, on that first call.
   */
  public static final class InstanceHolder {
    static final CanvasModule_ProvideSnakeCaseGsonFactory INSTANCE = new CanvasModule_ProvideSnakeCaseGsonFactory();

    private InstanceHolder() {}
  }

  public static CanvasModule_ProvideSnakeCaseGsonFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static SnakeCaseGson provideSnakeCaseGson() {
    SnakeCaseGson gson = CanvasModule.INSTANCE.provideSnakeCaseGson();
    Preconditions.checkNotNull(gson);
    return gson;
  }
}
