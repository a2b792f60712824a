/*
 * Field injector for CollapsableSection with one provider. injectMembers pulls a ColorStates value
 * from it and assigns it to the section's colorStates field. Instances come only from create.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class CollapsableSection_MembersInjector implements MembersInjector {
    private final Provider colorStatesProvider;

    private CollapsableSection_MembersInjector(
            Provider colorStatesProvider) {
        this.colorStatesProvider = colorStatesProvider;
    }

    public void injectMembers(Object instance) {
        // An argument that is not a CollapsableSection fails with ClassCastException.
        injectMembers((CollapsableSection) instance);
    }

    public void injectMembers(CollapsableSection instance) {
        injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    }

    public static MembersInjector create(
            Provider colorStatesProvider) {
        return new CollapsableSection_MembersInjector(colorStatesProvider);
    }

    public static void injectColorStates(CollapsableSection instance, ColorStates colorStates) {
        // Direct field write with no null check.
        instance.colorStates = colorStates;
    }
}
