/*
 * Builds the native engine and the objects taken from it. provideNativeEngine first loads the
 * "Core" native library, then creates the engine and initializes it with the platform, the
 * document file source and the context's cache and files directory paths. The stylus manager and
 * the gallery toast element are both drawn from an already-built Engine.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.AppPlatform;
import com.dalvavel.concepts.core.AppPreferences;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.NativeEngine;
import com.dalvavel.concepts.core.ui.GalleryToastElement;
import com.dalvavel.concepts.document.AppDocumentFileSource;
import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.utility.NativeKt;

import java.io.File;

public final class EngineModule {
  public static final int $stable = 0;
  public static final EngineModule INSTANCE = new EngineModule();

  private EngineModule() {}

  public final NativeEngine provideNativeEngine(Context context, AppPlatform platform, AppDocumentFileSource appDocumentFileSource) {
    // Loading comes first so the native library is in place before NativeEngine is constructed and
    // initialized.
    NativeKt.loadNativeLibrary(context, "Core", "2026.12.1");
    NativeEngine engine = new NativeEngine();
    // The files directory path is passed twice, in two separate parameter positions.
    engine.initialize(context, platform, appDocumentFileSource, "host.example", context.getCacheDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath(), context.getFilesDir().getAbsolutePath());
    return engine;
  }

  public final AppStylusManager provideAppStylusManager(
      Context context, Engine engine, AppPreferences appPreferences) {
    // Each call makes a new AppStylusManager that wraps the given engine's own stylus manager.
    return new AppStylusManager(context, engine.getStylusManager(), appPreferences);
  }

  public final GalleryToastElement provideGalleryToastElement(Engine engine) {
    return engine.getGalleryElements().toastElement();
  }

  public final File providesDocumentIndexWorkingFolder(Context context) {
    // Only a path is formed; a File constructor does not create the folder on disk.
    return new File(context.getFilesDir(), "document_indexing");
  }
}
