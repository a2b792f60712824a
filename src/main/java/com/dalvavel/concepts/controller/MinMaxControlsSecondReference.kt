/*
 * Works the same way as MinMaxControlsFirstReference: invoke casts the receiver to
 * ConceptsUIController and forwards both Boolean flags to minMaxControls unchanged.
 */
package com.dalvavel.concepts.controller

import kotlin.jvm.internal.FunctionReferenceImpl

internal class MinMaxControlsSecondReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, ConceptsUIController::class.java, "minMaxControls", "minMaxControls(ZZ)V", 0), Function2<Boolean,Boolean,kotlin.Unit> {
    override operator fun invoke(p1: Boolean, p2: Boolean) {
        (receiver as ConceptsUIController).minMaxControls(p1, p2)
    }
}
