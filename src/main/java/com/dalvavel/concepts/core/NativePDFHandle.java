/*
 * Proxies a PDF document that lives in native code. Each PDFHandle method builds a call object
 * that holds its arguments and a fixed byte tag, hands it with this handle to
 * NativeCallKt.callNative, and casts the returned Object to the declared type. A parallel set of
 * public static methods (the ...Of methods and startAsyncRender) takes the handle as its last
 * argument and reaches the private native ...Impl methods through private run helpers. The void
 * operations return Unit.INSTANCE. Because the class extends NativeObject, a handle whose
 * nativePtr has been zeroed reports isValid false.
 */
package com.dalvavel.concepts.core;

import java.util.UUID;
import java.util.function.Consumer;

import kotlin.Unit;


/**
 * Proxy to its native counterpart.
 */
public final class NativePDFHandle
extends NativeObject
implements PDFHandle {

  @Override
  public UUID identifier() {
    return NativeCallKt.callNative(this, r -> NativePDFHandle.identifierOf(r));
  }

  @Override
  public int pageCount() {
    // The result is cast through Number rather than Integer, so any numeric box is accepted and
    // narrowed with intValue.
    return ((Number) NativeCallKt.callNative(this, r -> NativePDFHandle.pageCountOf(r))).intValue();
  }

  @Override
  public float pageAspectRatio(int pageIndex) {
    // Follows the same Number path as pageCount, narrowed to float; pageIndex is passed on without
    // a range check.
    return ((Number) NativeCallKt.callNative(this, r -> NativePDFHandle.pageAspectRatioOf(pageIndex, r))).floatValue();
  }

  @Override
  public Size pageSizePts(int pageIndex) {
    return NativeCallKt.callNative(this, r -> NativePDFHandle.pageSizePtsOf(pageIndex, r));
  }

  @Override
  public void renderPage(int pageIndex, Size sizePxs, byte[] rgbaBuffer) {
    // Nothing here checks that rgbaBuffer is large enough for sizePxs before native code receives
    // it.
    NativeCallKt.callNative(
      this,
      r -> NativePDFHandle.renderPageOf(pageIndex, sizePxs, rgbaBuffer, r)
    );
  }

  public static UUID identifierOf(NativePDFHandle self) {
    return runIdentifier(self);
  }

  public static int pageCountOf(NativePDFHandle self) {
    return runPageCount(self);
  }

  public static float pageAspectRatioOf(
      int pageIndex,
      NativePDFHandle self
  ) {
    return runPageAspectRatio(pageIndex, self);
  }

  public static Size pageSizePtsOf(
      int pageIndex,
      NativePDFHandle self
  ) {
    return runPageSizePts(pageIndex, self);
  }

  @Override
  public PDFRenderTask asyncRenderPage(int pageIndex, Size sizePxs, Consumer<byte[]> completionFn) {
    // completionFn takes the slot in the call object that renderPage uses for its buffer, and the
    // returned Object is cast to PDFRenderTask.
    return (PDFRenderTask) NativeCallKt.callNative(
      this,
      r -> NativePDFHandle.startAsyncRender(pageIndex, sizePxs, (Consumer) completionFn, r)
    );
  }

  @Override
  public void dispose() {
    NativeCallKt.callNative(this, r -> NativePDFHandle.disposeOf(r));
  }

  /**
   * Takes a raw Consumer, so the byte[] element type is not checked here.
   */
  public static PDFRenderTask startAsyncRender(
      int pageIndex,
      Size sizePxs,
      Consumer completionFn,
      NativePDFHandle self
  ) {
    return runAsyncRenderPage(pageIndex, sizePxs, completionFn, self);
  }

  /**
   * Returns Unit.INSTANCE so that every static entry point yields an object.
   */
  public static Unit renderPageOf(
      int pageIndex,
      Size sizePxs,
      byte[] rgbaBuffer,
      NativePDFHandle self
  ) {
    return runRenderPage(pageIndex, sizePxs, rgbaBuffer, self);
  }

  public static Unit disposeOf(NativePDFHandle self) {
    return runDispose(self);
  }

  private static PDFRenderTask runAsyncRenderPage(
      int pageIndex,
      Size sizePxs,
      Consumer completionFn,
      NativePDFHandle self
  ) {
    return self.asyncRenderPageImpl(pageIndex, sizePxs, completionFn);
  }

  private static Unit runDispose(NativePDFHandle self) {
    self.disposeImpl();
    return Unit.INSTANCE;
  }

  private static UUID runIdentifier(NativePDFHandle self) {
    return self.identifierImpl();
  }

  private static float runPageAspectRatio(
      int pageIndex,
      NativePDFHandle self
  ) {
    return self.pageAspectRatioImpl(pageIndex);
  }

  private static int runPageCount(NativePDFHandle self) {
    return self.pageCountImpl();
  }

  private static Size runPageSizePts(
      int pageIndex,
      NativePDFHandle self
  ) {
    return self.pageSizePtsImpl(pageIndex);
  }

  private static Unit runRenderPage(
      int pageIndex,
      Size sizePxs,
      byte[] rgbaBuffer,
      NativePDFHandle self
  ) {
    self.renderPageImpl(pageIndex, sizePxs, rgbaBuffer);
    return Unit.INSTANCE;
  }

  private final native PDFRenderTask asyncRenderPageImpl(
    int pageIndex,
    Size sizePxs,
    Consumer<byte[]> completionFn
);

  private final native void disposeImpl();

  private final native UUID identifierImpl();

  private final native float pageAspectRatioImpl(int pageIndex);

  private final native int pageCountImpl();

  private final native Size pageSizePtsImpl(int pageIndex);

  private final native void renderPageImpl(
      int pageIndex,
      Size sizePxs,
      byte[] rgbaBuffer
  );
}
