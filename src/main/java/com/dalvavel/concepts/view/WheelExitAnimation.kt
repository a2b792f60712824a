/*
 * Declares four setters, each taking a Float, that an implementer applies.
 */
package com.dalvavel.concepts.view

interface WheelExitAnimation {
    fun setExitProgress(value: Float)

    fun setOuter(value: Float)

    fun setMiddle(value: Float)

    fun setInner(value: Float)
}
