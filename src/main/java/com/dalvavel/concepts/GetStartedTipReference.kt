/*
 * Function object with no arguments that calls showGetStartedTip on its fragment;
 * HeaderEventCollector passes one to the dev mode popup.
 */
package com.dalvavel.concepts

import kotlin.Unit
import kotlin.jvm.functions.Function0

import kotlin.jvm.internal.FunctionReferenceImpl

internal class GetStartedTipReference(fragment: GalleryFragment) : Function0<Unit>,
  FunctionReferenceImpl(0, fragment, GalleryFragment::class.java, "showGetStartedTip", "showGetStartedTip()V", 0) {
  override fun invoke() {
    (receiver as GalleryFragment).showGetStartedTip()
  }
}
