/*
 * Injects the onboarding store view model into a StoreOneOffsFragment. create wraps a single
 * provider, and injectMembers asks it for a value on every call and writes that value to the
 * fragment's viewModel field.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StoreOneOffsFragment_MembersInjector implements MembersInjector {
    private final Provider viewModelProvider;

    private StoreOneOffsFragment_MembersInjector(
            Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(Object instance) {
        // Any object that is not a StoreOneOffsFragment fails this cast with ClassCastException.
        injectMembers((StoreOneOffsFragment) instance);
    }

    public void injectMembers(StoreOneOffsFragment instance) {
        StoreOneOffsFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) this.viewModelProvider.get());
    }

    public static MembersInjector create(
            Provider viewModelProvider) {
        return new StoreOneOffsFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(StoreOneOffsFragment instance, OnboardingStoreViewModel viewModel) {
        // Writes the field directly and overwrites any earlier value.
        instance.viewModel = viewModel;
    }
}
