/*
 * Implements Dagger's MembersInjector to fill a ParallaxBackgroundView's accelerometer field.
 * create builds the injector around a Provider, and each injectMembers call asks that Provider for
 * a value.
 */
package com.dalvavel.concepts.store.view;

import com.dalvavel.concepts.sensors.Accelerometer;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ParallaxBackgroundView_MembersInjector implements MembersInjector {
  private final Provider accelerometerProvider;

  private ParallaxBackgroundView_MembersInjector(
      Provider accelerometerProvider) {
    this.accelerometerProvider = accelerometerProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The untyped entry point casts to the typed overload, so an argument that is not a
    // ParallaxBackgroundView throws ClassCastException.
    injectMembers((ParallaxBackgroundView) instance);
  }

  public void injectMembers(ParallaxBackgroundView instance) {
    injectAccelerometer(instance, (Accelerometer) accelerometerProvider.get());
  }

  public static MembersInjector create(
      Provider accelerometerProvider) {
    return new ParallaxBackgroundView_MembersInjector(accelerometerProvider);
  }

  public static void injectAccelerometer(ParallaxBackgroundView instance,
      Accelerometer accelerometer) {
    // The field is written directly from this class, so it cannot be private in
    // ParallaxBackgroundView.
    instance.accelerometer = accelerometer;
  }
}
