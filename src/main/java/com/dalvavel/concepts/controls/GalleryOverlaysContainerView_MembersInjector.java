/*
 * Sets the colorStates field of a GalleryOverlaysContainerView from a provider. The field is
 * written directly, so it must stay non-private. The Object overload casts to the view type, so
 * any other instance throws ClassCastException.
 */
package com.dalvavel.concepts.controls;

import com.dalvavel.concepts.view.extensions.ColorStates;

import unnamed.bg5;
import unnamed.u54;

public final class GalleryOverlaysContainerView_MembersInjector implements u54 {
    private final bg5 colorStatesProvider;

    private GalleryOverlaysContainerView_MembersInjector(bg5 colorStatesProvider) {
        this.colorStatesProvider = colorStatesProvider;
    }

    public static u54 create(bg5 colorStatesProvider) {
        return new GalleryOverlaysContainerView_MembersInjector(colorStatesProvider);
    }

    public void injectMembers(Object instance) {
        injectMembers((GalleryOverlaysContainerView) instance);
    }

    public void injectMembers(GalleryOverlaysContainerView instance) {
        // The provider is queried again on every injection.
        injectColorStates(instance, (ColorStates) this.colorStatesProvider.get());
    }

    public static void injectColorStates(GalleryOverlaysContainerView instance, ColorStates colorStates) {
        instance.colorStates = colorStates;
    }
}
