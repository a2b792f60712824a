/*
 * Proxies a native PDF render task whose only operation is dispose. The instance method goes
 * through NativeCallKt.callNative with a byte tag, while disposeOf calls disposeImpl directly and
 * returns Unit.INSTANCE.
 */
package com.dalvavel.concepts.core;

import kotlin.Unit;


/**
 * Proxy to its native counterpart.
 */
public final class NativePDFRenderTask
extends NativeObject
implements PDFRenderTask {

  @Override
  public void dispose() {
    NativeCallKt.callNative(this, r -> NativePDFRenderTask.disposeOf(r));
  }

  public static Unit disposeOf(NativePDFRenderTask self) {
    return runDispose(self);
  }

  private static final Unit runDispose(NativePDFRenderTask self) {
    self.disposeImpl();
    return Unit.INSTANCE;
  }

  private final native void disposeImpl();
}
