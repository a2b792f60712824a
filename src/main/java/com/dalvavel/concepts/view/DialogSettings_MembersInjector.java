/*
 * Fills the toolIcons field of a DialogSettings, a map from string keys to bitmaps, with whatever
 * its provider returns.
 */
package com.dalvavel.concepts.view;

import android.graphics.Bitmap;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import java.util.Map;

import javax.inject.Provider;

public final class DialogSettings_MembersInjector implements MembersInjector<DialogSettings> {
  private final Provider<Map<String, Bitmap>> toolIconsProvider;

  public DialogSettings_MembersInjector(Provider<Map<String, Bitmap>> toolIconsProvider) {
    this.toolIconsProvider = toolIconsProvider;
  }

  public static MembersInjector<DialogSettings> create(
      Provider<Map<String, Bitmap>> toolIconsProvider) {
    return new DialogSettings_MembersInjector(toolIconsProvider);
  }

  @Override
  public void injectMembers(DialogSettings instance) {
    // The map is requested from the provider on each call, so each injection can receive a
    // different map, depending on the provider.
    injectToolIcons(instance, toolIconsProvider.get());
  }

  @InjectedFieldSignature("com.dalvavel.concepts.view.DialogSettings.toolIcons")
  public static void injectToolIcons(DialogSettings instance, Map<String, Bitmap> toolIcons) {
    instance.toolIcons = toolIcons;
  }
}
