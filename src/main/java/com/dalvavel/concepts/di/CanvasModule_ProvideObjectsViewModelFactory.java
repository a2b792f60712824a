/*
 * Builds an ObjectsViewModel from twelve inputs: a context, the objects repository, color states,
 * upgrades, the overlays view model, persisted UI state, two account status flows, analytics, user
 * preferences, an age checker and the store content configuration. create() captures one provider
 * per input. get() resolves all twelve and passes them by position to the static
 * provideObjectsViewModel, which forwards to CanvasModule.INSTANCE and null-checks the result. If
 * the persistence provider is the ObjectsUIStatePersistence factory in this package, one get()
 * here also runs that factory's preferences lookup.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.objects.ObjectsViewModel;
import com.dalvavel.concepts.objects.data.ObjectsRepository;
import com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.view.extensions.ColorStates;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.internal.Preconditions;

public final class CanvasModule_ProvideObjectsViewModelFactory
    implements Provider<ObjectsViewModel> {
  private final Provider<Context> contextProvider;

  private final Provider<ObjectsRepository> objectsRepositoryProvider;

  private final Provider<ColorStates> colorStatesProvider;

  private final Provider<Upgrades> upgradesProvider;

  private final Provider<OverlaysViewModel> overlaysViewModelProvider;

  private final Provider<ObjectsUIStatePersistence> objectsUIStatePersistenceProvider;

  /**
   * Has the same type as connectionAvailabilityProvider, so the compiler cannot tell them apart.
   * Only their positions in create(), the constructor and get() keep each flow going to the right
   * module parameter.
   */
  private final Provider<Flow> accountStateFlowProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The second AccountStatusFlow input sits in the ninth slot, after analytics, in every argument
   * list. Swapping it with accountStateFlowProvider would still compile but would silently
   * exchange the two flows.
   */
  private final Provider<Flow> connectionAvailabilityProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<AgeChecker> ageCheckerProvider;

  private final Provider<StoreContentConfiguration> storeContentConfigurationProvider;

  /**
   * Only create() calls this constructor. Its parameter order mirrors the module method, and for
   * the two AccountStatusFlow parameters that order is the only thing binding each provider to its
   * role.
   */
  private CanvasModule_ProvideObjectsViewModelFactory(Provider<Context> contextProvider,
      Provider<ObjectsRepository> objectsRepositoryProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ObjectsUIStatePersistence> objectsUIStatePersistenceProvider,
      Provider<Flow> accountStateFlowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> connectionAvailabilityProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AgeChecker> ageCheckerProvider,
      Provider<StoreContentConfiguration> storeContentConfigurationProvider) {
    this.contextProvider = contextProvider;
    this.objectsRepositoryProvider = objectsRepositoryProvider;
    this.colorStatesProvider = colorStatesProvider;
    this.upgradesProvider = upgradesProvider;
    this.overlaysViewModelProvider = overlaysViewModelProvider;
    this.objectsUIStatePersistenceProvider = objectsUIStatePersistenceProvider;
    this.accountStateFlowProvider = accountStateFlowProvider;
    this.analyticsProvider = analyticsProvider;
    this.connectionAvailabilityProvider = connectionAvailabilityProvider;
    this.userPreferencesProvider = userPreferencesProvider;
    this.ageCheckerProvider = ageCheckerProvider;
    this.storeContentConfigurationProvider = storeContentConfigurationProvider;
  }

  public static CanvasModule_ProvideObjectsViewModelFactory create(
      Provider<Context> contextProvider,
      Provider<ObjectsRepository> objectsRepositoryProvider,
      Provider<ColorStates> colorStatesProvider,
      Provider<Upgrades> upgradesProvider,
      Provider<OverlaysViewModel> overlaysViewModelProvider,
      Provider<ObjectsUIStatePersistence> objectsUIStatePersistenceProvider,
      Provider<Flow> accountStateFlowProvider,
      Provider<Analytics> analyticsProvider,
      Provider<Flow> connectionAvailabilityProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<AgeChecker> ageCheckerProvider,
      Provider<StoreContentConfiguration> storeContentConfigurationProvider) {
    return new CanvasModule_ProvideObjectsViewModelFactory(contextProvider, objectsRepositoryProvider, colorStatesProvider, upgradesProvider, overlaysViewModelProvider, objectsUIStatePersistenceProvider, accountStateFlowProvider, analyticsProvider, connectionAvailabilityProvider, userPreferencesProvider, ageCheckerProvider, storeContentConfigurationProvider);
  }

  /**
   * Accepts ready values for callers that bypass the providers. The twelve arguments reach the
   * module in the same order, and the view model is null-checked and returned as is.
   */
  public static ObjectsViewModel provideObjectsViewModel(Context context,
      ObjectsRepository objectsRepository, ColorStates colorStates, Upgrades upgrades,
      OverlaysViewModel overlaysViewModel,
      ObjectsUIStatePersistence objectsUIStatePersistence, Flow accountStateFlow,
      Analytics analytics, Flow connectionAvailability,
      UserPreferences userPreferences, AgeChecker ageChecker,
      StoreContentConfiguration storeContentConfiguration) {
    ObjectsViewModel objectsViewModel = CanvasModule.INSTANCE.provideObjectsViewModel(context, objectsRepository, colorStates, upgrades, overlaysViewModel, objectsUIStatePersistence, accountStateFlow, analytics, connectionAvailability, userPreferences, ageChecker, storeContentConfiguration);
    Preconditions.checkNotNull(objectsViewModel);
    return objectsViewModel;
  }

  @Override
  public ObjectsViewModel get() {
    // All twelve providers are queried left to right on every call. A failure in any provider
    // stops the call before the later providers run and before the module is reached.
    return provideObjectsViewModel(contextProvider.get(), objectsRepositoryProvider.get(), colorStatesProvider.get(), upgradesProvider.get(), overlaysViewModelProvider.get(), objectsUIStatePersistenceProvider.get(), accountStateFlowProvider.get(), analyticsProvider.get(), connectionAvailabilityProvider.get(), userPreferencesProvider.get(), ageCheckerProvider.get(), storeContentConfigurationProvider.get());
  }
}
