/*
 * Field injector for CollapsableSection with one provider. injectMembers pulls a ColorStates value
 * from it and assigns it to the section's colorStates field. Instances come only from create.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.view.extensions.ColorStates;

import unnamed.DependencyProvider;
import unnamed.MembersInjector;

public final class CollapsableSection_MembersInjector implements MembersInjector {
    private final DependencyProvider colorStatesProvider;

    private CollapsableSection_MembersInjector(
            DependencyProvider colorStatesProvider) {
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
            DependencyProvider colorStatesProvider) {
        return new CollapsableSection_MembersInjector(colorStatesProvider);
    }

    public static void injectColorStates(CollapsableSection instance, ColorStates colorStates) {
        // Direct field write with no null check.
        instance.colorStates = colorStates;
    }
}
