/*
 * Assembles a MiniStore from six dependencies, each fetched from its own provider held in a field,
 * and hands them to ActivityModule.provideMiniStore. Callers obtain an instance through the static
 * create method. get then resolves every provider and defers to the static provideMiniStore, which
 * can also be called directly when the dependencies are already at hand. No field changes after
 * construction, so one instance can serve repeated get calls.
 */
package com.dalvavel.concepts.di;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.store.MiniStore;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;

import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class ActivityModule_ProvideMiniStoreFactory
    implements Provider {
  private final ActivityModule module;
  private final Provider upgradesProvider;
  private final Provider notificationsViewModelProvider;
  private final Provider fragmentsViewModelProvider;
  private final Provider conceptsLinksProvider;
  private final Provider userSupportProvider;
  private final Provider termsPrivacyListenerProvider;

  /**
   * Provider fields are assigned one-to-one from the arguments. Callers must pass them in
   * parameter order, because all but the module share the type DependencyProvider and a swap would
   * only surface as a ClassCastException in get.
   */
  private ActivityModule_ProvideMiniStoreFactory(
      ActivityModule module,
      Provider upgradesProvider,
      Provider notificationsViewModelProvider,
      Provider fragmentsViewModelProvider,
      Provider conceptsLinksProvider,
      Provider userSupportProvider,
      Provider termsPrivacyListenerProvider) {
    this.module = module;
    this.upgradesProvider = upgradesProvider;
    this.notificationsViewModelProvider = notificationsViewModelProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.userSupportProvider = userSupportProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
  }
  public static ActivityModule_ProvideMiniStoreFactory create(
      ActivityModule module,
      Provider upgradesProvider,
      Provider notificationsViewModelProvider,
      Provider fragmentsViewModelProvider,
      Provider conceptsLinksProvider,
      Provider userSupportProvider,
      Provider termsPrivacyListenerProvider) {
    return new ActivityModule_ProvideMiniStoreFactory(
        module,
        upgradesProvider,
        notificationsViewModelProvider,
        fragmentsViewModelProvider,
        conceptsLinksProvider,
        userSupportProvider,
        termsPrivacyListenerProvider);
  }

  /**
   * The module's MiniStore passes through NullChecks.checkNotNull and is returned unchanged.
   */
  public static MiniStore provideMiniStore(ActivityModule module, Upgrades upgrades,
      NotificationsViewModel notificationsViewModel, FragmentsViewModel fragmentsViewModel,
      ConceptsLinks conceptsLinks, UserSupport userSupport,
      TermsPrivacyListener termsPrivacyListener) {
    MiniStore store = module.provideMiniStore(upgrades, notificationsViewModel, fragmentsViewModel, conceptsLinks, userSupport, termsPrivacyListener);
    Preconditions.checkNotNull(store);
    return store;
  }

  /**
   * Java evaluates the arguments left to right, so the providers are queried in field order on
   * every call: upgrades first and the terms-privacy listener last.
   */
  @Override
  public MiniStore get() {
    return provideMiniStore(
        module,
        (Upgrades) upgradesProvider.get(),
        (NotificationsViewModel) notificationsViewModelProvider.get(),
        (FragmentsViewModel) fragmentsViewModelProvider.get(),
        (ConceptsLinks) conceptsLinksProvider.get(),
        (UserSupport) userSupportProvider.get(),
        (TermsPrivacyListener) termsPrivacyListenerProvider.get());
  }
}
