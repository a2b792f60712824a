/*
 * Closes the colour wheel, if open, on every emitted value; the Boolean itself is never read.
 */
package com.dalvavel.concepts

import kotlinx.coroutines.flow.FlowCollector

class ColorWheelCollector(val fragment: CanvasFragment) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        fragment.uiController?.closeColorWheelIfOpen()
    }
}
