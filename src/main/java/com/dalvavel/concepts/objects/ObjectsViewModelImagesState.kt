/*
 * Returns the header only when adding is enabled, and null otherwise.
 */
package com.dalvavel.concepts.objects

fun imagesState(header: ImagesHeader, isAddEnabled: Boolean): ImagesHeader? {
  return when {
    isAddEnabled -> header
    else -> null
  }
}
