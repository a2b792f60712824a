/*
 * Fills the colorStates field of a DriveFolderBrowserDialogFragment. create wraps a provider, and
 * each injectMembers call takes a value from that provider and assigns it through
 * injectColorStates.
 */
package com.dalvavel.concepts.drive;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class DriveFolderBrowserDialogFragment_MembersInjector implements MembersInjector {
    private final Provider colorStatesProvider;

    /**
     * Untyped entry point; the cast throws ClassCastException for any other object.
     */
    public void injectMembers(Object obj) {
        injectMembers((DriveFolderBrowserDialogFragment) obj);
    }

    private DriveFolderBrowserDialogFragment_MembersInjector(Provider provider) {
        colorStatesProvider = provider;
    }

    public static MembersInjector create(Provider provider) {
        return new DriveFolderBrowserDialogFragment_MembersInjector(provider);
    }

    public static void injectColorStates(DriveFolderBrowserDialogFragment driveFolderBrowserDialogFragment, ColorStates colorStates) {
        // Writes the field directly, without a null check.
        driveFolderBrowserDialogFragment.colorStates = colorStates;
    }

    public void injectMembers(DriveFolderBrowserDialogFragment driveFolderBrowserDialogFragment) {
        injectColorStates(driveFolderBrowserDialogFragment, (ColorStates) colorStatesProvider.get());
    }
}
