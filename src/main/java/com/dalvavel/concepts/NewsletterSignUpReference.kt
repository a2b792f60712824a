/*
 * Bound two-argument callable that passes two strings to the fragment's signUpToNewsletter, so
 * that fragment method can be handed over wherever a Function2 returning Unit is expected.
 */
package com.dalvavel.concepts

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

internal class NewsletterSignUpReference(receiver: GalleryFragment) :
    FunctionReferenceImpl(2, receiver, GalleryFragment::class.java, "signUpToNewsletter", "signUpToNewsletter(Ljava/lang/String;Ljava/lang/String;)V", 0),
    Function2<String, String, Unit> {
    override fun invoke(p0: String, p1: String) {
        (this.receiver as GalleryFragment).signUpToNewsletter(p0, p1)
    }
}
