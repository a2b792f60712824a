/*
 * Exposes the subscribe element held in the engine's gallery elements, fetched from the given
 * Engine on each request.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.SubscribeElement;

public final class SubscribeElementModule {
  public static final SubscribeElementModule INSTANCE = new SubscribeElementModule();

  private SubscribeElementModule() {
  }

  public final SubscribeElement provideSubscribeElement(Engine engine) {
    return engine.getGalleryElements().subscribeElement();
  }
}
