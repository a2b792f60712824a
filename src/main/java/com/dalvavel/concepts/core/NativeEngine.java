/*
 * Exposes the Engine interface only through native methods: every operation, from initialize
 * through dispose to the controller and manager getters, has no Java body. The only state is a
 * private nativePtr, which no Java code in this class assigns.
 */
package com.dalvavel.concepts.core;

import android.content.Context;

import com.dalvavel.concepts.core.document.FileSource;
import com.dalvavel.concepts.core.ml.Model;
import com.dalvavel.concepts.core.ui.NativeGalleryElements;

import java.net.URI;
import java.nio.ByteBuffer;

/**
 * Accessor to the native Core engine.
 */
public final class NativeEngine implements Engine {

  /**
   * The logs, cache, files and OBB paths arrive as plain strings, and nothing here checks them
   * before native code receives them.
   */
  @Override
  public native void initialize(Context context,
      Platform platform,
      FileSource fileSource,
      String logsDirPath,
      String cacheDirPath,
      String filesDirPath,
      String obbFilePath);

  @Override
  public native void dispose();

  @Override
  public native void open(URI fileUri);

  @Override
  public native NativeCloudAccountController getCloudAccountController();

  @Override
  public native NativeCloudReceiptController getCloudReceiptController();

  @Override
  public native NativeCloudCouponController getCloudCouponController();

  @Override
  public native Canvas createCanvas(Window window, RenderSurface surface);

  @Override
  public native NativeGalleryElements getGalleryElements();

  @Override
  public native void setMLModel(Model model);

  @Override
  public native ResourceType resourceType(ByteBuffer buffer);

  @Override
  public native NativeAnalytics getAnalytics();

  @Override
  public native NativeHardwareInfo getHardwareInfo();

  @Override
  public native NativeStylusManager getStylusManager();

private long nativePtr;

@SuppressWarnings("unused")
private static void getNativePtr$annotations() {}

}
