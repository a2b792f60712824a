/*
 * Sets the clipboardAdapter field of a ModalActionsView with a ClipboardAdapter taken from a
 * provider. Instances come only from create, since the constructor is private.
 */
package com.dalvavel.concepts.gallery.view;

import com.dalvavel.concepts.importsupport.ClipboardAdapter;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ModalActionsView_MembersInjector implements MembersInjector {
    private final Provider clipboardAdapterProvider;

    private ModalActionsView_MembersInjector(
            Provider clipboardAdapterProvider) {
        this.clipboardAdapterProvider = clipboardAdapterProvider;
    }

    public static MembersInjector create(
            Provider clipboardAdapterProvider) {
        return new ModalActionsView_MembersInjector(clipboardAdapterProvider);
    }

    public void injectMembers(Object instance) {
        // Casting here means an instance of any other type throws ClassCastException.
        injectMembers((ModalActionsView) instance);
    }

    public void injectMembers(ModalActionsView instance) {
        // The provider is asked again on every injection rather than once.
        injectClipboardAdapter(instance, (ClipboardAdapter) clipboardAdapterProvider.get());
    }

    public static void injectClipboardAdapter(ModalActionsView instance,
                                              ClipboardAdapter clipboardAdapter) {
        // Writes the field directly, so that field must stay accessible from this package.
        instance.clipboardAdapter = clipboardAdapter;
    }
}
