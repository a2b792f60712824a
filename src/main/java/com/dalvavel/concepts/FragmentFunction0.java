/*
 * Wraps a fragment and a byte id as a no-argument Kotlin function. invoke() calls one of three
 * handlers, casting the fragment to CanvasFragment for ids 0 and 1 and to GalleryFragment for any
 * other id, so a mismatched pair throws ClassCastException.
 */
package com.dalvavel.concepts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class FragmentFunction0 implements Function0 {
    public final byte id;
    public final Fragment fragment;

    public FragmentFunction0(Fragment receiver, byte id) {
        this.id = id;
        this.fragment = receiver;
    }

    @Override
    public final Object invoke() {
        byte id = this.id;
        Fragment fragment = this.fragment;
        switch (id) {
            case 0:
                return CanvasFragment$createObjects$2$1.confirmSharePackUnshare((CanvasFragment) fragment);
            case 1:
                return CanvasFragment$onViewCreated$5$1.headerCenterGap((CanvasFragment) fragment);
            default:
                return GalleryFragment$onCreateView$5$1.handleAction((GalleryFragment) fragment);
        }
    }
}
