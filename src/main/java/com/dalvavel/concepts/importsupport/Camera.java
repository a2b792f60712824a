/*
 * Gives one fixed file path, JPEG_IMPORT in the app cache directory, and every call returns that
 * same path, so all callers share one file.
 */
package com.dalvavel.concepts.importsupport;

import android.content.Context;

import java.io.File;

public final class Camera {
  public static final Camera INSTANCE = new Camera();
  private static final String TAKE_PICTURE_REQUEST_FILENAME = "JPEG_IMPORT";

  private Camera() {
  }

  public final File cameraCacheFile(Context context) {
    return new File(context.getCacheDir(), "JPEG_IMPORT");
  }
}
