/*
 * Supplies the tool-controls state made by CanvasModule.INSTANCE through one shared factory
 * instance. Both get() and the static provideToolControlsState() ask the module on every call and
 * pass the result through a null check before returning it.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.toolwheel.ToolControlsState;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideToolControlsStateFactory implements Provider {
  @Override
  public ToolControlsState get() {
    return provideToolControlsState();
  }

  /**
   * Always returns the single instance held by InstanceHolder, since this factory keeps no state
   * of its own.
   */
  public static CanvasModule_ProvideToolControlsStateFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static ToolControlsState provideToolControlsState() {
    ToolControlsState state = CanvasModule.INSTANCE.provideToolControlsState();
    Preconditions.checkNotNull(state);
    return state;
  }

  public static final class InstanceHolder {
    static final CanvasModule_ProvideToolControlsStateFactory INSTANCE = new CanvasModule_ProvideToolControlsStateFactory();

    private InstanceHolder() {}
  }
}
