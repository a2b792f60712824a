/*
 * Supplies a NewStoreDialogFragment with five dependencies through Dagger's MembersInjector
 * contract: fragments view model, links, store view model, user support and upgrades. The
 * constructor and create only store the providers, and no value is fetched until injectMembers
 * runs. injectMembers then asks each provider for one value and passes it to the matching static
 * setter. The setters assign fields directly on the fragment, so those fields must stay
 * non-private. Upgrades has no import, so it resolves to a type in this same package.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.store.model.NewStoreViewModel;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NewStoreDialogFragment_MembersInjector implements MembersInjector<NewStoreDialogFragment> {
  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<ConceptsLinks> conceptsLinksProvider;

  private final Provider<NewStoreViewModel> viewModelProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<Upgrades> upgradesProvider;

  public NewStoreDialogFragment_MembersInjector(
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ConceptsLinks> conceptsLinksProvider, Provider<NewStoreViewModel> viewModelProvider,
      Provider<UserSupport> userSupportProvider, Provider<Upgrades> upgradesProvider) {
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.viewModelProvider = viewModelProvider;
    this.userSupportProvider = userSupportProvider;
    this.upgradesProvider = upgradesProvider;
  }

  public static MembersInjector<NewStoreDialogFragment> create(
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<ConceptsLinks> conceptsLinksProvider, Provider<NewStoreViewModel> viewModelProvider,
      Provider<UserSupport> userSupportProvider, Provider<Upgrades> upgradesProvider) {
    return new NewStoreDialogFragment_MembersInjector(fragmentsViewModelProvider, conceptsLinksProvider, viewModelProvider, userSupportProvider, upgradesProvider);
  }

  @Override
  public void injectMembers(NewStoreDialogFragment instance) {
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectConceptsLinks(instance, conceptsLinksProvider.get());
    injectViewModel(instance, viewModelProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectUpgrades(instance, upgradesProvider.get());
  }

  public static void injectFragmentsViewModel(NewStoreDialogFragment instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  public static void injectConceptsLinks(NewStoreDialogFragment instance,
      ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }

  public static void injectViewModel(NewStoreDialogFragment instance, NewStoreViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectUserSupport(NewStoreDialogFragment instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  /**
   * Like every setter in this class, it does no null check, so a null upgrades value is stored as
   * given.
   */
  public static void injectUpgrades(NewStoreDialogFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }
}
