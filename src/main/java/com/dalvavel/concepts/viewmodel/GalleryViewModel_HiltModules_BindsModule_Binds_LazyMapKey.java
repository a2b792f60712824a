/*
 * Keeps GalleryViewModel's fully qualified name as a string key beside a field typed to that
 * class.
 */
package com.dalvavel.concepts.viewmodel;

public final class GalleryViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GalleryViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvavel.concepts.viewmodel.GalleryViewModel";
}
