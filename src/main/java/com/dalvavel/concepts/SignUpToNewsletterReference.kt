/*
 * Two-argument function object that forwards both strings, in the same order, to the fragment's
 * signUpToNewsletter; HeaderEventCollector hands one to the dev mode popup alongside
 * GetStartedTipReference.
 */
package com.dalvavel.concepts

import kotlin.Unit
import kotlin.jvm.functions.Function2

import kotlin.jvm.internal.FunctionReferenceImpl

internal class SignUpToNewsletterReference(fragment: GalleryFragment) : Function2<String, String, Unit>,
  FunctionReferenceImpl(2, fragment, GalleryFragment::class.java, "signUpToNewsletter", "signUpToNewsletter(Ljava/lang/String;Ljava/lang/String;)V", 0) {
  override fun invoke(first: String, second: String) {
    (receiver as GalleryFragment).signUpToNewsletter(first, second)
  }
}
