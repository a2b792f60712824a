/*
 * Fills the dependency fields of an existing StoreDialogFragment. create stores five providers,
 * and injectMembers takes one value from each and writes it straight into the fragment's fields
 * through the static inject helpers. Each injectMembers call asks every provider again, so whether
 * two fragments share an object depends only on the providers.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.store.model.StoreViewModel;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StoreDialogFragment_MembersInjector implements MembersInjector {
    /**
     * There is one provider per injected field, and each must yield the type that injectMembers
     * casts it to, or that call throws ClassCastException.
     */
    private final Provider fragmentsViewModelProvider;

    private final Provider conceptsLinksProvider;

    private final Provider viewModelProvider;

    private final Provider userSupportProvider;

    private final Provider upgradesProvider;

    /**
     * The constructor is private, so instances come only from create.
     */
    private StoreDialogFragment_MembersInjector(Provider fragmentsViewModelProvider,
                                               Provider conceptsLinksProvider,
                                               Provider viewModelProvider,
                                               Provider userSupportProvider,
                                               Provider upgradesProvider) {
        this.fragmentsViewModelProvider = fragmentsViewModelProvider;
        this.conceptsLinksProvider = conceptsLinksProvider;
        this.viewModelProvider = viewModelProvider;
        this.userSupportProvider = userSupportProvider;
        this.upgradesProvider = upgradesProvider;
    }

    public void injectMembers(Object instance) {
        // This is the untyped entry point from the MembersInjector interface, and any object that
        // is not a StoreDialogFragment fails the cast with ClassCastException.
        injectMembers((StoreDialogFragment) instance);
    }

    public void injectMembers(StoreDialogFragment instance) {
        // Fields are set in this order: fragments view model, links, store view model, user
        // support, upgrades. If a provider throws, the fields after it stay unset.
        StoreDialogFragment_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) this.fragmentsViewModelProvider.get());
        StoreDialogFragment_MembersInjector.injectConceptsLinks(instance, (ConceptsLinks) this.conceptsLinksProvider.get());
        StoreDialogFragment_MembersInjector.injectViewModel(instance, (StoreViewModel) this.viewModelProvider.get());
        StoreDialogFragment_MembersInjector.injectUserSupport(instance, (UserSupport) this.userSupportProvider.get());
        StoreDialogFragment_MembersInjector.injectUpgrades(instance, (Upgrades) this.upgradesProvider.get());
    }

    public static MembersInjector create(
            Provider fragmentsViewModelProvider,
            Provider conceptsLinksProvider,
            Provider viewModelProvider,
            Provider userSupportProvider,
            Provider upgradesProvider) {
        return new StoreDialogFragment_MembersInjector(fragmentsViewModelProvider, conceptsLinksProvider, viewModelProvider, userSupportProvider, upgradesProvider);
    }

    /**
     * The helper is static so a field can be set without an injector instance, and it writes the
     * field directly with no null check.
     */
    public static void injectConceptsLinks(StoreDialogFragment instance, ConceptsLinks conceptsLinks) {
        instance.conceptsLinks = conceptsLinks;
    }

    public static void injectFragmentsViewModel(StoreDialogFragment instance, FragmentsViewModel fragmentsViewModel) {
        instance.fragmentsViewModel = fragmentsViewModel;
    }

    public static void injectUpgrades(StoreDialogFragment instance, Upgrades upgrades) {
        instance.upgrades = upgrades;
    }

    public static void injectUserSupport(StoreDialogFragment instance, UserSupport userSupport) {
        instance.userSupport = userSupport;
    }

    public static void injectViewModel(StoreDialogFragment instance, StoreViewModel viewModel) {
        instance.viewModel = viewModel;
    }
}
