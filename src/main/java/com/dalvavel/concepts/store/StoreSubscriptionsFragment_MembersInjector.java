/*
 * Injects the onboarding store view model into a StoreSubscriptionsFragment. create keeps one
 * provider, and each injectMembers call fetches a value from it and assigns it to the fragment's
 * viewModel field.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.viewmodel.OnboardingStoreViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StoreSubscriptionsFragment_MembersInjector implements MembersInjector {
    private final Provider viewModelProvider;

    private StoreSubscriptionsFragment_MembersInjector(
            Provider viewModelProvider) {
        this.viewModelProvider = viewModelProvider;
    }

    public void injectMembers(Object instance) {
        // Passing an object of any other type throws ClassCastException here.
        injectMembers((StoreSubscriptionsFragment) instance);
    }

    public void injectMembers(StoreSubscriptionsFragment instance) {
        StoreSubscriptionsFragment_MembersInjector.injectViewModel(instance, (OnboardingStoreViewModel) this.viewModelProvider.get());
    }

    public static MembersInjector create(
            Provider viewModelProvider) {
        return new StoreSubscriptionsFragment_MembersInjector(viewModelProvider);
    }

    public static void injectViewModel(StoreSubscriptionsFragment instance, OnboardingStoreViewModel viewModel) {
        // The helper is static so it can set the field without an injector, and any earlier value
        // is overwritten.
        instance.viewModel = viewModel;
    }
}
