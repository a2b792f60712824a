/*
 * Zero-argument callback for the image import menu. The byte kind chosen at construction selects
 * which static handler method invoke calls and returns.
 */
package com.dalvavel.concepts.controller;

import kotlin.jvm.functions.Function0;

public final class ImportImageMenuAction implements Function0 {
    public final byte kind;

    public ImportImageMenuAction(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke () {
        // Kinds 0 to 3 map to fixed methods; any other value falls through to d().
        return switch (kind) {
            case 0 -> ImportImageMenuHandler$2$1.f();
            case 1 -> ImportImageMenuHandler$2$1.c();
            case 2 -> ImportImageMenuHandler$2$1.a();
            case 3 -> ImportImageMenuHandler$2$1.e();
            default -> ImportImageMenuHandler$2$1.d();
        };
    }
}
