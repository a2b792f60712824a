/*
 * Adapts CanvasBackgroundController's name lookup into a plain function from BackgroundType to
 * String, passing each call straight through.
 */
package com.dalvavel.concepts.view

import com.dalvavel.concepts.core.BackgroundType
import com.dalvavel.concepts.core.CanvasBackgroundController

internal class BackgroundTypeNameFunction(private val receiver: CanvasBackgroundController) : (BackgroundType) -> String {

    override fun invoke(p1: BackgroundType) = receiver.name(p1)
}
