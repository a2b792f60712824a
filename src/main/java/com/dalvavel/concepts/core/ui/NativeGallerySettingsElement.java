/*
 * Gives access to the gallery's ML settings sub-element, which it fetches from native code through
 * NativeCallKt.callNative.
 */
package com.dalvavel.concepts.core.ui;

import com.dalvavel.concepts.core.NativeCallKt;
import com.dalvavel.concepts.core.NativeObject;

import kotlin.jvm.functions.Function0;

public final class NativeGallerySettingsElement extends NativeObject implements GallerySettingsElement {

    private final native GalleryMLSettingsElement mlElementImpl();

    @Override
    public GalleryMLSettingsElement mlElement() {
        // A fresh native call is made on every invocation, because no GalleryMLSettingsElement
        // reference is cached here.
        return NativeCallKt.callNative(this, new Function0<GalleryMLSettingsElement>() {
            public final GalleryMLSettingsElement invoke() {
                return NativeGallerySettingsElement.this.mlElementImpl();
            }
        });
    }
}
