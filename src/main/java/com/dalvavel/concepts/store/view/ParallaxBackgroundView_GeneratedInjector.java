/*
 * Declares the single hook through which a ParallaxBackgroundView receives its injected
 * dependencies.
 */
package com.dalvavel.concepts.store.view;

public interface ParallaxBackgroundView_GeneratedInjector {
  void injectParallaxBackgroundView(ParallaxBackgroundView parallaxBackgroundView);
}
