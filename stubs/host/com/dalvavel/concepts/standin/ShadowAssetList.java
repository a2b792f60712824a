/*
 * Stands in for Android's asset listing (Robolectric's own lists every file below a folder as
 * "sub/name"; a device lists the folder's direct entries only, so "brushpacks" gives its pack
 * folders, as AssetManagerXKt.foldersIn expects). Everything else is Robolectric's.
 */
package com.dalvavel.concepts.standin;

import android.content.res.AssetManager;
import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

@Implements(value = AssetManager.class, minSdk = 34, isInAndroidSdk = false)
public class ShadowAssetList extends ShadowArscAssetManager14 {
  @Implementation(minSdk = 34)
  protected static String[] nativeList(long ptr, String path) throws IOException {
    String[] all = ShadowArscAssetManager14.nativeList(ptr, path);
    if (all == null) return null;
    Set<String> direct = new LinkedHashSet<>();
    for (String name : all) {
      int slash = name.indexOf('/');
      direct.add(slash < 0 ? name : name.substring(0, slash));
    }
    return direct.toArray(new String[0]);
  }
}
