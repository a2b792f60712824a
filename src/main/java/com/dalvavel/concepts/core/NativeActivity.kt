/*
 * JNI entry points for native setup, window creation, analytics and disposal; calls need the
 * native library loaded.
 */
package com.dalvavel.concepts.core

import android.content.Context

class NativeActivity {
  external fun initialize(applicationContext: Context, applicationService: ApplicationService)
  external fun createWindow(applicationContext: Context): NativeWindow
  external fun getAnalytics(): NativeAnalytics
  external fun dispose()
}
