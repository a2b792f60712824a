/*
 * Names a site path for the in-app browser and whether links drop it.
 */
package com.dalvavel.concepts

public data class InAppBrowserPath(
  public val path: String,
  public val trimPath: Boolean,
) {
  public fun matches(uri: String?): Boolean = uri?.startsWith("/$path") == true

  public fun mapUri(uri: String): String = if (trimPath) uri.replaceFirst("/$path", "") else uri
}
