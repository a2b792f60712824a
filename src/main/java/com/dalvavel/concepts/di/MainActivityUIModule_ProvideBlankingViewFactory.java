/*
 * Supplies a BlankingView as a javax.inject Provider by reading a Context and a BlurBackground
 * from two upstream providers and handing them to
 * MainActivityUIModule.INSTANCE.provideBlankingView. Callers get a factory from create() and then
 * call get(). The static provideBlankingView can also be called directly with values that are
 * already resolved.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.view.BlankingView;

import dagger.hilt.internal.Preconditions;
import javax.inject.Provider;

public final class MainActivityUIModule_ProvideBlankingViewFactory implements Provider {
  private final Provider contextProvider;

  private final Provider blurBackgroundProvider;

  private MainActivityUIModule_ProvideBlankingViewFactory(Provider contextProvider, Provider blurBackgroundProvider) {
    this.contextProvider = contextProvider;
    this.blurBackgroundProvider = blurBackgroundProvider;
  }

  @Override
  public BlankingView get() {
    // Nothing is cached here: each call pulls from both providers and runs the module method
    // again.
    return MainActivityUIModule_ProvideBlankingViewFactory.provideBlankingView((Context) contextProvider.get(), (BlurBackground) blurBackgroundProvider.get());
  }

  public static MainActivityUIModule_ProvideBlankingViewFactory create(Provider contextProvider, Provider blurBackgroundProvider) {
    return new MainActivityUIModule_ProvideBlankingViewFactory(contextProvider, blurBackgroundProvider);
  }

  public static BlankingView provideBlankingView(Context context, BlurBackground blurBackground) {
    BlankingView view = MainActivityUIModule.INSTANCE.provideBlankingView(context, blurBackground);
    // A null view from the module throws here, so get() never hands out null.
    Preconditions.checkNotNull(view);
    return view;
  }
}
