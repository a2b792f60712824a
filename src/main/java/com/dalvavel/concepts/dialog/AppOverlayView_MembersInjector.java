/*
 * Fills twelve dependency fields of an AppOverlayView from providers captured once at
 * construction. create is the only public entry point, because the constructor is private.
 * injectMembers walks the providers in declaration order, calls get() on each and passes the value
 * to a static setter that assigns the overlay's field directly, so those fields must be accessible
 * from this package. Nothing is cached, so every injection fetches fresh values from the
 * providers. The static setters can be used alone to replace a single field.
 */
package com.dalvavel.concepts.dialog;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;
import kotlinx.coroutines.flow.StateFlow;

/**
 * Holds only providers and no per-overlay state, so one injector can serve many overlays.
 */
public final class AppOverlayView_MembersInjector implements MembersInjector<AppOverlayView> {
  /**
   * Typed with ValueFlow and no type argument, so whatever the provider yields is passed on
   * unchecked to the bytebotFlow field.
   */
  private final Provider<StateFlow> bytebotFlowProvider;

  private final Provider<BackupService> backupServiceProvider;

  private final Provider<AppViewModel> appViewModelProvider;

  private final Provider<PaletteColors> paletteProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<UserSupport> userSupportProvider;

  private final Provider<AccountRepository> accountRepositoryProvider;

  private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;

  private final Provider<FragmentsViewModel> fragmentsViewModelProvider;

  private final Provider<AccountsViewModel> accountViewModelProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  /**
   * The twelve parameters share several generic shapes, so the compiler catches most misorderings,
   * but two providers of the same type would swap silently. Keep this order aligned with create
   * and injectMembers.
   */
  private AppOverlayView_MembersInjector(Provider<StateFlow> bytebotFlowProvider,
      Provider<BackupService> backupServiceProvider, Provider<AppViewModel> appViewModelProvider,
      Provider<PaletteColors> paletteProvider, Provider<Analytics> analyticsProvider,
      Provider<UserSupport> userSupportProvider, Provider<AccountRepository> accountRepositoryProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<ColorStates> colorStatesProvider, Provider<UserPreferences> userPreferencesProvider) {
    this.bytebotFlowProvider = bytebotFlowProvider;
    this.backupServiceProvider = backupServiceProvider;
    this.appViewModelProvider = appViewModelProvider;
    this.paletteProvider = paletteProvider;
    this.analyticsProvider = analyticsProvider;
    this.userSupportProvider = userSupportProvider;
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
    this.fragmentsViewModelProvider = fragmentsViewModelProvider;
    this.accountViewModelProvider = accountViewModelProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.userPreferencesProvider = userPreferencesProvider;
  }

  /**
   * Passes its arguments through unchanged. Null providers are not rejected here and surface only
   * as a failure when injectMembers calls get().
   */
  public static MembersInjector<AppOverlayView> create(
      Provider<StateFlow> bytebotFlowProvider, Provider<BackupService> backupServiceProvider,
      Provider<AppViewModel> appViewModelProvider, Provider<PaletteColors> paletteProvider,
      Provider<Analytics> analyticsProvider, Provider<UserSupport> userSupportProvider,
      Provider<AccountRepository> accountRepositoryProvider,
      Provider<TermsPrivacyListener> termsPrivacyListenerProvider,
      Provider<FragmentsViewModel> fragmentsViewModelProvider,
      Provider<AccountsViewModel> accountViewModelProvider,
      Provider<ColorStates> colorStatesProvider, Provider<UserPreferences> userPreferencesProvider) {
    return new AppOverlayView_MembersInjector(bytebotFlowProvider, backupServiceProvider, appViewModelProvider, paletteProvider, analyticsProvider, userSupportProvider, accountRepositoryProvider, termsPrivacyListenerProvider, fragmentsViewModelProvider, accountViewModelProvider, colorStatesProvider, userPreferencesProvider);
  }

  @Override
  public void injectMembers(AppOverlayView instance) {
    injectBytebotFlow(instance, bytebotFlowProvider.get());
    injectBackupService(instance, backupServiceProvider.get());
    injectAppViewModel(instance, appViewModelProvider.get());
    injectPalette(instance, paletteProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectUserSupport(instance, userSupportProvider.get());
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
    injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
    injectAccountViewModel(instance, accountViewModelProvider.get());
    injectColorStates(instance, colorStatesProvider.get());
    injectUserPreferences(instance, userPreferencesProvider.get());
  }

  /**
   * Stores the flow object itself, so the overlay and any other holder of that object see the same
   * flow.
   */
  public static void injectBytebotFlow(AppOverlayView instance, StateFlow bytebotFlow) {
    instance.bytebotFlow = bytebotFlow;
  }

  /**
   * Plain field write with no null check; the same holds for every setter below.
   */
  public static void injectBackupService(AppOverlayView instance, BackupService backupService) {
    instance.backupService = backupService;
  }

  public static void injectAppViewModel(AppOverlayView instance, AppViewModel appViewModel) {
    instance.appViewModel = appViewModel;
  }

  /**
   * The method and the field are named palette, while the provider field is paletteProvider; the
   * three names must match for generated and hand-written calls to line up.
   */
  public static void injectPalette(AppOverlayView instance, PaletteColors palette) {
    instance.palette = palette;
  }

  public static void injectAnalytics(AppOverlayView instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectUserSupport(AppOverlayView instance, UserSupport userSupport) {
    instance.userSupport = userSupport;
  }

  public static void injectAccountRepository(AppOverlayView instance,
      AccountRepository accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * The overlay receives the listener object itself, so anything the overlay reports through it
   * reaches whoever supplied that listener.
   */
  public static void injectTermsPrivacyListener(AppOverlayView instance,
      TermsPrivacyListener termsPrivacyListener) {
    instance.termsPrivacyListener = termsPrivacyListener;
  }

  public static void injectFragmentsViewModel(AppOverlayView instance,
      FragmentsViewModel fragmentsViewModel) {
    instance.fragmentsViewModel = fragmentsViewModel;
  }

  /**
   * Injected after fragmentsViewModel; the setters are independent, so this order matters only
   * when a provider fails partway.
   */
  public static void injectAccountViewModel(AppOverlayView instance,
      AccountsViewModel accountViewModel) {
    instance.accountViewModel = accountViewModel;
  }

  public static void injectColorStates(AppOverlayView instance, ColorStates colorStates) {
    instance.colorStates = colorStates;
  }

  /**
   * The final step of injectMembers; after it returns, all twelve fields hold provider values.
   */
  public static void injectUserPreferences(AppOverlayView instance,
      UserPreferences userPreferences) {
    instance.userPreferences = userPreferences;
  }
}
