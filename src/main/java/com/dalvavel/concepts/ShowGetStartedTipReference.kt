/*
 * Zero-argument callable bound to a fragment that calls its showGetStartedTip, usable wherever a
 * Function0 returning Unit is expected.
 */
package com.dalvavel.concepts

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ShowGetStartedTipReference(receiver: GalleryFragment) :
    FunctionReferenceImpl(0, receiver, GalleryFragment::class.java, "showGetStartedTip", "showGetStartedTip()V", 0), Function0<Unit> {
    override fun invoke() {
        (this.receiver as GalleryFragment).showGetStartedTip()
    }
}
