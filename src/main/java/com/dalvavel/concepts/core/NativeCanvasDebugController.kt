/*
 * Counts, looks up, describes and triggers debug actions keyed by an integer index, forwarding
 * each call through callNative to a private external native method.
 */
package com.dalvavel.concepts.core

class NativeCanvasDebugController : NativeObject(), CanvasDebugController {
    override fun count(): Int =
            callNative { it.countImpl() }

    override fun index(action: String): Int =
            callNative { it.indexImpl(action) }

    /**
     * The nullable result from native code is returned unchanged.
     */
    override fun info(action: Int): DebugActionInfo? =
            callNative { it.infoImpl(action) }

    override fun invoke(action: Int, state: Boolean) =
            callNative { it.invokeImpl(action, state) }

    private external fun countImpl(): Int

    private external fun indexImpl(action: String): Int

    private external fun infoImpl(action: Int): DebugActionInfo?

    private external fun invokeImpl(action: Int, state: Boolean)
}
