/*
 * Adapts a two-string callback to one of two fragments. Id 0 casts to CanvasFragment and calls
 * launchInLifecycleScope, and any other id casts to GalleryFragment and calls handleFolderChosen;
 * both arguments are passed as Strings in their original order.
 */
package com.dalvavel.concepts;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function2;

public final class FragmentFunction2 implements Function2 {
    public final byte id;
    public final Fragment fragment;

    public FragmentFunction2(Fragment fragment, byte id) {
        this.id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object first, Object second) {
        byte id = this.id;
        Fragment fragment = this.fragment;
        switch (id) {
            case 0:
                return CanvasFragment$onViewCreated$2$1.launchInLifecycleScope((CanvasFragment) fragment, (String) first, (String) second);
            default:
                return GalleryFragment$onViewCreated$37$1.handleFolderChosen((GalleryFragment) fragment, (String) first, (String) second);
        }
    }
}
