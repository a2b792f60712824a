/*
 * Declares index-based read access to objectCount canvas objects, CanvasObjectsListener
 * registration, and the isValid and invalidate pair that the controllers share.
 */
package com.dalvavel.concepts.core

interface CanvasObjectsController {
    val objectCount: Int
    val isValid: Boolean

    fun invalidate()
    fun addListener(listener: CanvasObjectsListener)
    fun removeListener(listener: CanvasObjectsListener)
    fun getObjectState(index: Int): ObjectState
    fun getObjectActions(index: Int): ObjectActions
}
