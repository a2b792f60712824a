/*
 * Creates a ToolBarView from two dependencies, a Context and ToolIcons, each drawn from its own
 * provider when get() runs and passed on to CanvasFragmentUIModule, with the result checked for
 * null.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.toolwheel.view.ToolBarView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class CanvasFragmentUIModule_ProvideToolBarViewFactory
    implements Provider<ToolBarView> {
  private final Provider<Context> contextProvider;

  private final Provider<ToolIcons> iconsProvider;

  private CanvasFragmentUIModule_ProvideToolBarViewFactory(Provider<Context> contextProvider,
      Provider<ToolIcons> iconsProvider) {
    this.contextProvider = contextProvider;
    this.iconsProvider = iconsProvider;
  }

  @Override
  public ToolBarView get() {
    // The Context provider is called before the icons provider, because Java evaluates arguments
    // left to right; both are queried again on every call.
    return provideToolBarView(contextProvider.get(), iconsProvider.get());
  }

  public static CanvasFragmentUIModule_ProvideToolBarViewFactory create(
      Provider<Context> contextProvider, Provider<ToolIcons> iconsProvider) {
    return new CanvasFragmentUIModule_ProvideToolBarViewFactory(contextProvider, iconsProvider);
  }

  public static ToolBarView provideToolBarView(Context context, ToolIcons icons) {
    ToolBarView view = CanvasFragmentUIModule.INSTANCE.provideToolBarView(context, icons);
    Preconditions.checkNotNull(view);
    return view;
  }
}
