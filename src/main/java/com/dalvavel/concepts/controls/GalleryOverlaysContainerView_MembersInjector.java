/*
 * Sets the colorStates field of a GalleryOverlaysContainerView from a provider. The field is
 * written directly, so it must stay non-private. The Object overload casts to the view type, so
 * any other instance throws ClassCastException.
 */
package com.dalvavel.concepts.controls;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class GalleryOverlaysContainerView_MembersInjector implements MembersInjector {
    private final Provider colorStatesProvider;

    private GalleryOverlaysContainerView_MembersInjector(Provider colorStatesProvider) {
        this.colorStatesProvider = colorStatesProvider;
    }

    public static MembersInjector create(Provider colorStatesProvider) {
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
