/*
 * Supplies the device name by reading the global DEVICE_NAME setting through the held
 * ContentResolver; Settings.Global.getString returns null when that setting is absent.
 */
package com.dalvavel.concepts.backup;

import android.content.ContentResolver;
import android.provider.Settings;

public final class ContentResolverDeviceName implements DeviceName {
  private final ContentResolver contentResolver;

  public ContentResolverDeviceName(ContentResolver contentResolver) {
    this.contentResolver = contentResolver;
  }

  @Override
  public String name() {
    return Settings.Global.getString(this.contentResolver, Settings.Global.DEVICE_NAME);
  }
}
