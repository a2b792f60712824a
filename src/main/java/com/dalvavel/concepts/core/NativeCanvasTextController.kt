/*
 * Connects the CanvasTextController interface to native code. Each override passes a lambda to
 * callNative, and that lambda calls the matching external Impl method with the same arguments.
 * Listener registration, adding text items, edit updates, edit actions and text drops all follow
 * this one route.
 */
package com.dalvavel.concepts.core

/**
 * Interact with the canvas text system from kotlin
 */
class NativeCanvasTextController : NativeObject(), CanvasTextController {
    override fun addListener(listener: CanvasTextListener) = callNative { it.addListenerImpl(listener) }
    override fun removeListener(listener: CanvasTextListener) = callNative { it.removeListenerImpl(listener) }
    override fun addTextItem() = callNative { it.addTextItemImpl() }
    override fun updateEdit(text: String) = callNative { it.updateEditImpl(text) }
    override fun triggerEditAction(action: TextEditAction) = callNative { it.triggerEditActionImpl(action) }
    override fun dropText(text: String, position: Vector) = callNative { it.dropTextImpl(text, position) }

    /**
     * These are external, so their bodies come from a native library at runtime. A call made
     * before that library is linked throws UnsatisfiedLinkError.
     */
    external fun addListenerImpl(listener: CanvasTextListener)
    external fun removeListenerImpl(listener: CanvasTextListener)
    external fun addTextItemImpl()
    external fun updateEditImpl(text: String)
    external fun triggerEditActionImpl(action: TextEditAction)
    external fun dropTextImpl(text: String, position: Vector)
}
