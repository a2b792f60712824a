/*
 * Keeps DriveFolderBrowserViewModel's fully qualified name as a string key beside a field typed to
 * that class.
 */
package com.dalvavel.concepts.viewmodel;

public final class DriveFolderBrowserViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static DriveFolderBrowserViewModel keepFieldType;

  public static String lazyClassKeyName = "com.dalvavel.concepts.viewmodel.DriveFolderBrowserViewModel";
}
