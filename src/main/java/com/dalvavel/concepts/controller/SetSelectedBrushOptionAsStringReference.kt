/*
 * Lets a CanvasToolBarCoreElement's asString be used as a Function2: invoke casts the receiver to
 * that type and passes the ToolValue and Boolean straight to asString, returning its string.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.core.ToolValue
import com.dalvavel.concepts.core.ui.CanvasToolBarCoreElement
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SetSelectedBrushOptionAsStringReference(receiver: Any?) : FunctionReferenceImpl(2, receiver, CanvasToolBarCoreElement::class.java, "asString", "asString(Lcom/dalvavel/concepts/core/ToolValue;Z)Ljava/lang/String;", 0), Function2<ToolValue,Boolean,String> {
    override operator fun invoke(p1: ToolValue, p2: Boolean): String {
        return (receiver as CanvasToolBarCoreElement).asString(p1, p2)
    }
}
