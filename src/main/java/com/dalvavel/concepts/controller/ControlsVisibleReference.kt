/*
 * Lets a CanvasViewModel's controlsVisible be called as a no-argument function: invoke casts the
 * receiver to that type and calls the method.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.viewmodel.CanvasViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

internal class ControlsVisibleReference(receiver: Any?) : FunctionReferenceImpl(0, receiver, CanvasViewModel::class.java, "controlsVisible", "controlsVisible()V", 0), Function0<kotlin.Unit> {
    override operator fun invoke() {
        (receiver as CanvasViewModel).controlsVisible()
    }
}
