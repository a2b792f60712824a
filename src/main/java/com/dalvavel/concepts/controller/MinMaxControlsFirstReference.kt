/*
 * Lets ConceptsUIController.minMaxControls be called as a two-Boolean function: invoke casts the
 * receiver to that type and passes both flags through unchanged.
 */
package com.dalvavel.concepts.controller

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinMaxControlsFirstReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, ConceptsUIController::class.java, "minMaxControls", "minMaxControls(ZZ)V", 0), Function2<Boolean,Boolean,kotlin.Unit> {
    override operator fun invoke(p1: Boolean, p2: Boolean) {
        (receiver as ConceptsUIController).minMaxControls(p1, p2)
    }
}
