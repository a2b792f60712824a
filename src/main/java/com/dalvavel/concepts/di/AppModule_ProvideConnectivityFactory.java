/*
 * Supplies the Connectivity object from AppModule.INSTANCE without inputs. create hands back one
 * shared factory held in InstanceHolder, though each get() still asks the module again.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.utility.Connectivity;

import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AppModule_ProvideConnectivityFactory implements Provider {
  @Override
  public Connectivity get() {
    return provideConnectivity();
  }

  public static AppModule_ProvideConnectivityFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Connectivity provideConnectivity() {
    Connectivity connectivity = AppModule.INSTANCE.provideConnectivity();
    // A null Connectivity raises NullPointerException here.
    Preconditions.checkNotNull(connectivity);
    return connectivity;
  }

  public static final class InstanceHolder {
    static final AppModule_ProvideConnectivityFactory INSTANCE = new AppModule_ProvideConnectivityFactory();

    private InstanceHolder() {}
  }
}
