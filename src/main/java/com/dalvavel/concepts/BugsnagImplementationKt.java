/*
 * Treats an installer package name as unknown when it is null or when ListXKt.containsOneOf
 * matches it against a fixed list of names.
 */
package com.dalvavel.concepts;

import com.dalvavel.concepts.utility.ListXKt;

import kotlin.collections.ArraysKt;

public final class BugsnagImplementationKt {
  private static final String bugsnagReleaseStage = "production";

  public static final boolean unknownPackageName(String packageName) {
    return packageName == null || ListXKt.containsOneOf(packageName, ArraysKt.asList(new String[]{"gbox", "aurora", "packageinstaller", "aptoide", "apkpure", "happymode", "panda"}));
  }
}
