/*
 * Stands in for the device's shared storage (a device is not rebuilt here). A phone always has a primary
 * shared-storage volume, which Environment.isExternalStorageManager() reads; Robolectric's host has none
 * until one is added, so the first call here adds one under Robolectric's temporary directory.
 */
package com.dalvavel.concepts.standin;

import java.io.File;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowEnvironment;

@Implements(className = "android.os.Environment$UserEnvironment", isInAndroidSdk = false)
public class ShadowDeviceStorage extends ShadowEnvironment.ShadowUserEnvironment {
  @Implementation
  @Override
  protected File[] getExternalDirs() {
    File[] dirs = super.getExternalDirs();
    return dirs.length > 0 ? dirs : new File[] {ShadowEnvironment.addExternalDir("emulated/0")};
  }
}
