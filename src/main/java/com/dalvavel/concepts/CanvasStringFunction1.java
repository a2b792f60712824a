/*
 * Turns a string callback into a CanvasFragment action: id 0 passes the string to createPack, and
 * any other id passes it to launchStore. The argument must be a String or null, otherwise the cast
 * throws.
 */
package com.dalvavel.concepts;

import kotlin.jvm.functions.Function1;

public final class CanvasStringFunction1 implements Function1 {
    public final byte id;
    public final CanvasFragment canvas;

    public CanvasStringFunction1(CanvasFragment canvas, byte id) {
        this.id = id;
        this.canvas = canvas;
    }

    @Override
    public final Object invoke(Object value) {
        byte id = this.id;
        CanvasFragment canvas = this.canvas;
        String str = (String) value;
        switch (id) {
            case 0:
                return CanvasFragment$createObjects$2$1.createPack(canvas, str);
            default:
                return CanvasFragment$showStore$2$1.launchStore(canvas, str);
        }
    }
}
