/*
 * Fills seven fields of a ReengagementDialogFragment from seven providers. injectMembers asks each
 * provider for a value, casts it and hands it to a static setter that assigns the field directly.
 * The setters can also be called alone to set a single field, and create is the only way to build
 * the injector.
 */
package com.dalvavel.concepts.reengagement;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.newsletter.NewsletterSignUpViewModel;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.view.extensions.ColorStates;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class ReengagementDialogFragment_MembersInjector implements MembersInjector {
  /**
   * Each provider yields an untyped value that injectMembers casts, so a provider of the wrong
   * type fails with ClassCastException at injection time.
   */
  private final Provider reengagementViewModelProvider;

  private final Provider newsletterSignUpViewModelProvider;

  private final Provider storeProvider;

  private final Provider upgradesProvider;

  private final Provider colorStatesProvider;

  private final Provider accountsRepositoryProvider;

  private final Provider conceptsLinksProvider;

  private ReengagementDialogFragment_MembersInjector(
      Provider reengagementViewModelProvider,
      Provider newsletterSignUpViewModelProvider,
      Provider storeProvider, Provider upgradesProvider,
      Provider colorStatesProvider,
      Provider accountsRepositoryProvider,
      Provider conceptsLinksProvider) {
    this.reengagementViewModelProvider = reengagementViewModelProvider;
    this.newsletterSignUpViewModelProvider = newsletterSignUpViewModelProvider;
    this.storeProvider = storeProvider;
    this.upgradesProvider = upgradesProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.accountsRepositoryProvider = accountsRepositoryProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
  }

  /**
   * The parameters are positional and all of one type. Swapping two providers compiles, but then
   * fails at the casts in injectMembers.
   */
  public static MembersInjector create(
      Provider reengagementViewModelProvider,
      Provider newsletterSignUpViewModelProvider,
      Provider storeProvider, Provider upgradesProvider,
      Provider colorStatesProvider,
      Provider accountsRepositoryProvider,
      Provider conceptsLinksProvider) {
    return new ReengagementDialogFragment_MembersInjector(reengagementViewModelProvider, newsletterSignUpViewModelProvider, storeProvider, upgradesProvider, colorStatesProvider, accountsRepositoryProvider, conceptsLinksProvider);
  }

  public void injectMembers(Object instance) {
    // Untyped entry point; an instance of any other class fails the cast.
    injectMembers((ReengagementDialogFragment) instance);
  }

  /**
   * Providers are queried on every call, in field order, so injecting twice may assign new
   * instances instead of the ones from the first pass.
   */
  public void injectMembers(ReengagementDialogFragment instance) {
    // Fields are set one by one. If a provider throws midway, the earlier fields stay set and the
    // later ones keep their old values.
    injectReengagementViewModel(instance, (ReengagementViewModel) reengagementViewModelProvider.get());
    injectNewsletterSignUpViewModel(instance, (NewsletterSignUpViewModel) newsletterSignUpViewModelProvider.get());
    injectStore(instance, (Store) storeProvider.get());
    injectUpgrades(instance, (Upgrades) upgradesProvider.get());
    injectColorStates(instance, (ColorStates) colorStatesProvider.get());
    injectAccountsRepository(instance, (AccountRepository) accountsRepositoryProvider.get());
    injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
  }

  public static void injectReengagementViewModel(ReengagementDialogFragment instance,
      ReengagementViewModel reengagementViewModel) {
    // Assigned without a null check, so a null from the provider is stored as is.
    instance.reengagementViewModel = reengagementViewModel;
  }

  public static void injectNewsletterSignUpViewModel(ReengagementDialogFragment instance,
      NewsletterSignUpViewModel newsletterSignUpViewModel) {
    instance.newsletterSignUpViewModel = newsletterSignUpViewModel;
  }

  /**
   * Each setter writes a field of the fragment directly, so those fields must stay visible to this
   * package.
   */
  public static void injectStore(ReengagementDialogFragment instance, Store store) {
    instance.store = store;
  }

  public static void injectUpgrades(ReengagementDialogFragment instance, Upgrades upgrades) {
    instance.upgrades = upgrades;
  }

  public static void injectColorStates(ReengagementDialogFragment instance,
      ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  public static void injectAccountsRepository(ReengagementDialogFragment instance,
      AccountRepository accountsRepository) {
    instance.accountsRepository = accountsRepository;
  }

  public static void injectConceptsLinks(ReengagementDialogFragment instance,
      ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }
}
