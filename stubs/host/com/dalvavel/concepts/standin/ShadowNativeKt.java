/*
 * Stands in for the native "Core" library (the app's engine and renderer, not rebuilt here).
 * utility/Native.kt's loadNativeLibrary(context, "Core", version) loads libCore.so, which is not
 * here: under the stand-in it only records which library was asked for, since the shadows of the
 * project's Native* classes answer in its place. Any other library name still fails as it would.
 */
package com.dalvavel.concepts.standin;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(className = "com.dalvavel.concepts.utility.NativeKt", isInAndroidSdk = false)
public class ShadowNativeKt {
  /** The native libraries the stand-in answers for. */
  public static final List<String> STANDS_IN_FOR = Collections.unmodifiableList(java.util.Arrays.asList("Core"));
  /** Libraries loaded so far, "name version". */
  public static final List<String> LOADED = Collections.synchronizedList(new ArrayList<>());

  @Implementation
  protected static void loadNativeLibrary(Context context, String name, String version) {
    if (!STANDS_IN_FOR.contains(name)) {
      throw new UnsatisfiedLinkError("no " + name + " in the Core stand-in");
    }
    LOADED.add(name + " " + version);
  }
}
