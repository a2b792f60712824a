/*
 * Injects the onboarding store view model into a StoreFreeFragment. create captures one provider,
 * and each injectMembers call takes a value from it and assigns it to the fragment's viewModel
 * field.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StoreFreeFragment_MembersInjector implements MembersInjector {
    private final Provider viewModelProvider;

    private StoreFreeFragment_MembersInjector(
            Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(Object instance) {
        // Casts to StoreFreeFragment, so passing any other object throws ClassCastException.
        injectMembers((StoreFreeFragment) instance);
    }

    public void injectMembers(StoreFreeFragment instance) {
        StoreFreeFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) this.viewModelProvider.get());
    }

    public static MembersInjector create(
            Provider viewModelProvider) {
        return new StoreFreeFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(StoreFreeFragment instance, OnboardingStoreViewModel viewModel) {
        // Writes the field directly with no null check, so a null from the provider is stored as
        // it is.
        instance.viewModel = viewModel;
    }
}
