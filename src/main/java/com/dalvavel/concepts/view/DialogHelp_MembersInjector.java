/*
 * Fills the dependency fields of a DialogHelp from seven providers. create keeps the providers.
 * Each injectMembers call then asks every provider for a value with get() and writes it straight
 * into the matching field of the given instance. The static inject methods each set one field and
 * are what injectMembers uses, so a caller can also set a single field by hand. Nothing is cached:
 * every injection calls get() again on each provider.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.Startup;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class DialogHelp_MembersInjector implements MembersInjector {
  private final Provider headerBarProvider;

  private final Provider startupProvider;

  private final Provider fragmentsViewModelProvider;

  private final Provider conceptsLinksProvider;

  private final Provider userPreferencesProvider;

  private final Provider logsProvider;

  private final Provider connectivityFlowProvider;

  private DialogHelp_MembersInjector(Provider headerBarProvider,
      Provider startupProvider, Provider fragmentsViewModelProvider,
      Provider conceptsLinksProvider, Provider userPreferencesProvider,
      Provider logsProvider, Provider connectivityFlowProvider) {
    this.headerBarProvider = headerBarProvider;
    this.startupProvider = startupProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.conceptsLinksProvider = conceptsLinksProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.logsProvider = logsProvider;
    this.connectivityFlowProvider = connectivityFlowProvider;
  }

  /**
   * The constructor is private, so instances come only from here. The providers are stored as
   * given and must be passed in this order, since each is read back under the same name in
   * injectMembers.
   */
  public static MembersInjector create(Provider headerBarProvider,
      Provider startupProvider, Provider fragmentsViewModelProvider,
      Provider conceptsLinksProvider, Provider userPreferencesProvider,
      Provider logsProvider, Provider connectivityFlowProvider) {
    return new DialogHelp_MembersInjector(headerBarProvider, startupProvider,
      fragmentsViewModelProvider, conceptsLinksProvider, userPreferencesProvider, logsProvider, connectivityFlowProvider);
  }

  /**
   * Each static inject method assigns one field directly and overwrites any earlier value, so the
   * field must stay visible to this package.
   */
  public static void injectConceptsLinks(DialogHelp instance, ConceptsLinks conceptsLinks) {
    instance.conceptsLinks = conceptsLinks;
  }

  public static void injectConnectivityFlow(DialogHelp instance, Flow connectivityFlow) {
    instance.connectivityFlow = connectivityFlow;
  }

  public static void injectFragmentsViewModel(DialogHelp instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  public static void injectHeaderBar(DialogHelp instance, HeaderBar headerBar) {
    instance.headerBar = headerBar;
  }

  public static void injectLogs(DialogHelp instance, Logs logs) {
    instance.logs = logs;
  }

  public static void injectStartup(DialogHelp instance, Startup startup) {
    instance.startup = startup;
  }

  public static void injectUserPreferences(DialogHelp instance, UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }

  /**
   * Serves callers that hold only the MembersInjector type. Any object other than a DialogHelp
   * fails the cast with ClassCastException before a field is set.
   */
  public void injectMembers(Object instance) {
    injectMembers((DialogHelp) instance);
  }

  /**
   * If one provider's get() throws, the fields before it are already set and the ones after it
   * stay untouched.
   */
  public void injectMembers(DialogHelp instance) {
    injectHeaderBar(instance, (HeaderBar) headerBarProvider.get());
    injectStartup(instance, (Startup) startupProvider.get());
    injectFragmentsViewModel(instance, (FragmentsViewModel) fragmentsViewModelProvider.get());
    injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
    injectUserPreferences(instance, (UserPreferences) userPreferencesProvider.get());
    injectLogs(instance, (Logs) logsProvider.get());
    injectConnectivityFlow(instance, (Flow) connectivityFlowProvider.get());
  }
}
