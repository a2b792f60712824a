/*
 * Function object with no arguments that calls dismissPopups on the GalleryFragment given to its
 * constructor each time it is invoked.
 */
package com.dalvavel.concepts

import kotlin.Unit
import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.FunctionReferenceImpl

internal class DismissPopupsReference(fragment: GalleryFragment) : Function0<Unit>, FunctionReferenceImpl(0, fragment, GalleryFragment::class.java, "dismissPopups", "dismissPopups()V", 0) {
  override fun invoke() {
    (receiver as GalleryFragment).dismissPopups()
  }
}
