/*
 * Dagger factory with no state: each get() reads the default Locale from the RegionModule
 * singleton through the static providesLocale, which throws if that value is null.
 */
package com.dalvavel.concepts.di;

import java.util.Locale;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the current default locale.
 */
public final class RegionModule_ProvidesLocaleFactory implements Factory<Locale> {
  public RegionModule_ProvidesLocaleFactory() {
  }

  @Override
  public Locale get() {
    return providesLocale();
  }

  public static RegionModule_ProvidesLocaleFactory create() {
    return new RegionModule_ProvidesLocaleFactory();
  }

  public static Locale providesLocale() {
    return Preconditions.checkNotNull(RegionModule.INSTANCE.providesLocale(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
