/*
 * Wires the app's activity-level and view-level dependencies on top of the dependency injection
 * library it plainly uses. The activity component keeps one provider field per activity binding,
 * and each of these is a SwitchingProvider that builds its object by switching on an integer id.
 * Objects come from three layers of state: singleton bindings reached through singletonCImpl,
 * activity-retained view models through activityRetainedCImpl, and activity bindings through the
 * activity's own provider fields. One activity binding can therefore pull another; for example,
 * the header bar needs the XR feature, and overlay positioning needs overlay sizing. The view
 * component builds nothing itself; it fills in views that already exist from those same providers.
 */
package com.dalvavel.concepts;

import android.view.View;
import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.accounts.AccountsViewModel;
import com.dalvavel.concepts.accounts.view.AccountSignUpView;
import com.dalvavel.concepts.accounts.view.AccountSignUpView_MembersInjector;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView;
import com.dalvavel.concepts.accounts.view.AccountSignedOutView_MembersInjector;
import com.dalvavel.concepts.analytics.Logs;
import com.dalvavel.concepts.backup.BackupService;
import com.dalvavel.concepts.backup.BackupViewModel;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay_MembersInjector;
import com.dalvavel.concepts.common.UserRating;
import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.controller.LoadingManager;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.devmode.DevModePopup;
import com.dalvavel.concepts.di.ActivityModule_ProvideAccountAlertDialogsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideActivityFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideAirActionsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideAlertDialogsFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideCanvasViewModelFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideColorStatesFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideFragmentsViewModelFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideMiniStoreFactory;
import com.dalvavel.concepts.di.ActivityModule_ProvideNotificationsViewModelFactory;
import com.dalvavel.concepts.di.AgeCheckerModule_ProvidesAgeCheckerFactory;
import com.dalvavel.concepts.di.BytebotModule_ProvidesBytebotFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory;
import com.dalvavel.concepts.di.KeyboardShortcutsModule_ProvideShortcutEntryFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideBlankingViewFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideDrawingNameFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideHeaderBarFactory;
import com.dalvavel.concepts.di.MainActivityUIModule_ProvideImmersivenessFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideDeveloperElementFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlayPositioningFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlaySizingFactory;
import com.dalvavel.concepts.di.OverlayModule_ProvideOverlaysViewModelFactory;
import com.dalvavel.concepts.di.ThemeModule_ProvideThemeFlowFactory;
import com.dalvavel.concepts.di.VendorStylusModule_ProvidesVendorStylusFactory;
import com.dalvavel.concepts.di.XRModule_ProvideXrFeatureFactory;
import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.AppOverlayView_MembersInjector;
import com.dalvavel.concepts.dialog.OverlaySizing;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.gallery.GalleryRepository;
import com.dalvavel.concepts.gallery.effects.BlurBackground;
import com.dalvavel.concepts.images.ImageLoader;
import com.dalvavel.concepts.keyboard.shortcuts.KeyboardShortcutsFormatter;
import com.dalvavel.concepts.keyboardshortcuts.ShortcutEntry;
import com.dalvavel.concepts.ml.MLSettingsEventListener_Factory;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.privacy.ShowTermsPrivacy;
import com.dalvavel.concepts.reminder.model.PurchaseReminderViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialEndViewModel;
import com.dalvavel.concepts.reversetrial.ReverseTrialStartViewModel;
import com.dalvavel.concepts.sensors.DeviceAccelerometer;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView;
import com.dalvavel.concepts.sharing.view.AcceptShareOverlayView_MembersInjector;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel;
import com.dalvavel.concepts.sharing.viewmodel.AcceptShareViewModel_Factory;
import com.dalvavel.concepts.store.Store;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.utility.Connectivity;
import com.dalvavel.concepts.view.AppConstraintLayout;
import com.dalvavel.concepts.view.AppConstraintLayout_MembersInjector;
import com.dalvavel.concepts.view.CollapsableSection;
import com.dalvavel.concepts.view.CollapsableSection_MembersInjector;
import com.dalvavel.concepts.view.HeaderBar;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import java.util.List;
import unnamed.ConnectionAvailability;
import unnamed.DependencyProvider;
import unnamed.JsonConverter;
import unnamed.ObservableValue;
import unnamed.ValueFlow;

/**
 * Outer holder for the nested component classes; only the activity and view components appear
 * here.
 */
public final class DaggerApp_HiltComponents_SingletonC {

  /**
   * The activity component gives the activity layer of the graph. Each package-visible provider
   * field below is read by SwitchingProvider.get and by ViewCImpl, so every field must be assigned
   * before the first lookup that touches it. A null field fails with a NullPointerException at the
   * moment of that lookup, not when the component is built.
   */
  public static final class ActivityCImpl extends App_HiltComponents.ActivityC {
    /**
     * Bindings shared by several activity cases and view injectors, such as color states,
     * fragments view model, XR feature and terms/privacy listener, are reached through these
     * fields instead of being built inline.
     */
    DependencyProvider provideColorStatesProvider;
    DependencyProvider provideFragmentsViewModelProvider;
    DependencyProvider provideHeaderBarProvider;
    DependencyProvider provideKeyboardShortcutsProvider;
    DependencyProvider provideNotificationsViewModelProvider;
    DependencyProvider provideOverlaySizingProvider;
    DependencyProvider provideShortcutEntryProvider;
    DependencyProvider provideXrFeatureProvider;
    DependencyProvider showTermsPrivacyProvider;

    /**
     * A self-reference that has the same shape as the other component links, so code can refer to
     * this component the same way it refers to the singleton and retained ones.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Link to the application-wide component; each singleton binding used below is read through
     * one of its provider fields.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Link to the activity-retained component; only DevModePopup (case 17) reads from it, to get
     * the reminder, reverse-trial and what's-new view models.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    // Creates the activity-scoped binding selected by id.
    public static final class SwitchingProvider<T> implements DependencyProvider {
      /**
       * The three component references let one provider class reach bindings at every scope level,
       * so an activity binding can depend on singleton and retained ones.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      /**
       * Selects which branch of get runs. The valid range is 0 to 29; any other value reaches the
       * default branch and throws.
       */
      private final int id;

      /**
       * Ids are fixed when the provider is created, so a provider always builds the same kind of
       * object, whatever it is later asked for.
       */
      public SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.id = id;
      }

      /**
       * Builds a new object on each call for the chosen id. Nested dependencies are taken from
       * other providers' get at call time, so whether they are shared or rebuilt depends on how
       * those providers are set up. The (T) casts are unchecked: asking a provider for a type
       * other than the one its id builds fails only when the caller uses the result.
       */
      @Override
      public T get() {
        // The field is copied into a local so that the switch and the AssertionError both use the
        // same value.
        int id = this.id;
        switch (id) {
          case 0:
            // Alert dialogs depend on color states, which come through the activity's own provider
            // field (backed by case 1), not by calling case 1 directly.
            return (T) ActivityModule_ProvideAlertDialogsFactory.provideAlertDialogs(ActivityCImpl.activityModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl),
                (ColorStates) this.activityCImpl.provideColorStatesProvider.get());
          case 1:
            return (T) ActivityModule_ProvideColorStatesFactory.provideColorStates(ActivityCImpl.activityModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl));
          case 2:
            // The developer element takes the singleton native engine; this is the only activity
            // binding here that reads the engine.
            return (T) OverlayModule_ProvideDeveloperElementFactory.provideDeveloperElement(ActivityCImpl.overlayModule(this.activityCImpl),
                (Engine) singletonCImpl.provideNativeEngineProvider.get());
          case 3:
            // The bytebot binding gathers seven inputs, six of them singletons (JSON converter,
            // bytebot flow, preferences, analytics, logs, connectivity); only the activity itself
            // is activity-scoped.
            return (T) BytebotModule_ProvidesBytebotFactory.providesBytebot(ActivityCImpl.activity(this.activityCImpl),
                (JsonConverter) singletonCImpl.provideDefaultGsonProvider.get(),
                (ValueFlow) singletonCImpl.provideBytebotFlowProvider.get(),
                (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (Logs) singletonCImpl.logsProvider.get(),
                (Connectivity) singletonCImpl.provideConnectivityProvider.get());
          case 4:
            // The mini store depends on three activity providers (notifications view model,
            // fragments view model, terms/privacy listener) together with singletons. Each of
            // those fields must therefore be set before this case runs.
            return (T) ActivityModule_ProvideMiniStoreFactory.provideMiniStore(ActivityCImpl.activityModule(this.activityCImpl),
                (Upgrades) singletonCImpl.provideUpgradesProvider.get(),
                (NotificationsViewModel) this.activityCImpl.provideNotificationsViewModelProvider.get(),
                (FragmentsViewModel) this.activityCImpl.provideFragmentsViewModelProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get(),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(),
                (TermsPrivacyListener) this.activityCImpl.showTermsPrivacyProvider.get());
          case 5:
            // The notifications view model is built from the singleton backup view model, which
            // ties backup state into the activity.
            return (T) ActivityModule_ProvideNotificationsViewModelFactory.provideNotificationsViewModel(ActivityCImpl.activityModule(this.activityCImpl),
                (BackupViewModel) singletonCImpl.provideBackupViewModelProvider.get());
          case 6:
            return (T) ActivityModule_ProvideFragmentsViewModelFactory.provideFragmentsViewModel(ActivityCImpl.activityModule(this.activityCImpl),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
          case 7:
            // ShowTermsPrivacy is built directly with new, not through a module method. It is then
            // used as the TermsPrivacyListener in case 4 and in the view injectors.
            return (T) new ShowTermsPrivacy(ActivityCImpl.activity(this.activityCImpl),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get());
          case 8:
            // The header bar depends on the XR feature through provideXrFeatureProvider. Case 25
            // in turn derives the drawing name from the header bar, giving the chain XR feature,
            // then header bar, then drawing name.
            return (T) MainActivityUIModule_ProvideHeaderBarFactory.provideHeaderBar(ActivityCImpl.activity(this.activityCImpl),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get());
          case 9:
            // The XR feature reads user preferences along with the activity. It is a dependency of
            // cases 8, 11, 12 and 14.
            return (T) XRModule_ProvideXrFeatureFactory.provideXrFeature(ActivityCImpl.xrModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl),
                (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());
          case 10:
            return (T) MainActivityUIModule_ProvideBlankingViewFactory.provideBlankingView(ActivityCImpl.activity(this.activityCImpl),
                (BlurBackground) singletonCImpl.provideBlurBackgroundProvider.get());
          case 11:
            return (T) MainActivityUIModule_ProvideImmersivenessFactory.provideImmersiveness(ActivityCImpl.activity(this.activityCImpl),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get());
          case 12:
            // The canvas view model has the widest set of inputs in this switch: gallery,
            // analytics, rating, support, XR feature and connection availability.
            return (T) ActivityModule_ProvideCanvasViewModelFactory.provideCanvasViewModel(ActivityCImpl.activityModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl),
                (GalleryRepository) singletonCImpl.provideGalleryRepositoryProvider.get(),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (UserRating) singletonCImpl.provideUserRatingProvider.get(),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get(),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get(),
                (ConnectionAvailability) singletonCImpl.provideConnectionAvailabilityProvider.get());
          case 13:
            // The AcceptShareViewModel is created with no arguments and then filled in by
            // injectAcceptShareViewModel, so its dependencies are set after construction, not
            // passed to a constructor.
            return (T) ActivityCImpl.injectAcceptShareViewModel(this.activityCImpl, AcceptShareViewModel_Factory.newInstance());
          case 14:
            // The overlays view model combines analytics, the XR feature and the account
            // repository; AppConstraintLayout later receives it through the view component.
            return (T) OverlayModule_ProvideOverlaysViewModelFactory.provideOverlaysViewModel(ActivityCImpl.overlayModule(this.activityCImpl),
                (Analytics) singletonCImpl.provideAnalyticsProvider.get(),
                (XRFeature) this.activityCImpl.provideXrFeatureProvider.get(),
                (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
          case 15:
            // Air actions need only the activity module and no other bindings.
            return (T) ActivityModule_ProvideAirActionsFactory.provideAirActions(ActivityCImpl.activityModule(this.activityCImpl));
          case 16:
            return (T) VendorStylusModule_ProvidesVendorStylusFactory.providesVendorStylus(ActivityCImpl.activity(this.activityCImpl),
                (AppStylusManager) singletonCImpl.provideAppStylusManagerProvider.get());
          case 17:
            // DevModePopup is the one binding that mixes all three scopes: singleton app view
            // model, subscriptions config, links and loading manager, plus four retained view
            // models.
            return (T) new DevModePopup((AppViewModel) singletonCImpl.provideAppViewModelProvider.get(),
                (PurchaseReminderViewModel) activityRetainedCImpl.provideReminderViewModelProvider.get(),
                (Store.SubscriptionsConfig) singletonCImpl.provideSubscriptionsConfigProvider.get(),
                (ReverseTrialStartViewModel) activityRetainedCImpl.provideReverseTrialStartViewModelProvider.get(),
                (ReverseTrialEndViewModel) activityRetainedCImpl.provideReverseTrialEndViewModelProvider.get(),
                (WhatsNewViewModel) activityRetainedCImpl.provideWhatsNewViewModelProvider.get(),
                (ConceptsLinks) singletonCImpl.providesConceptsLinksProvider.get(),
                (LoadingManager) singletonCImpl.loadingManagerProvider.get());
          case 18:
            // The shortcuts view model needs both the shortcut entry (case 19) and the formatter
            // (case 20), and case 19 itself reads the formatter again.
            return (T) KeyboardShortcutsModule_ProvideKeyboardShortcutsViewModelFactory.provideKeyboardShortcutsViewModel((ShortcutEntry) this.activityCImpl.provideShortcutEntryProvider.get(),
                (KeyboardShortcutsFormatter) this.activityCImpl.provideKeyboardShortcutsProvider.get());
          case 19:
            return (T) KeyboardShortcutsModule_ProvideShortcutEntryFactory.provideShortcutEntry((KeyboardShortcutsFormatter) this.activityCImpl.provideKeyboardShortcutsProvider.get());
          case 20:
            return (T) KeyboardShortcutsModule_ProvideKeyboardShortcutsFactory.provideKeyboardShortcuts(ActivityCImpl.activity(this.activityCImpl));
          case 21:
            // Positioning depends on sizing (case 22), which is built from the activity. The
            // sizing provider must therefore be set before the first positioning lookup.
            return (T) OverlayModule_ProvideOverlayPositioningFactory.provideOverlayPositioning(ActivityCImpl.overlayModule(this.activityCImpl),
                (OverlaySizing) this.activityCImpl.provideOverlaySizingProvider.get());
          case 22:
            // Sizing depends only on the overlay module and the activity.
            return (T) OverlayModule_ProvideOverlaySizingFactory.provideOverlaySizing(ActivityCImpl.overlayModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl));
          case 23:
            // Account alert dialogs are tied to the singleton accounts view model; AppOverlayView
            // receives that same view model through its injector.
            return (T) ActivityModule_ProvideAccountAlertDialogsFactory.provideAccountAlertDialogs(ActivityCImpl.activityModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl),
                (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
          case 24:
            // The age checker uses the singleton user support binding together with the activity.
            return (T) AgeCheckerModule_ProvidesAgeCheckerFactory.providesAgeChecker(ActivityCImpl.activity(this.activityCImpl),
                (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
          case 25:
            // Derived entirely from the header bar, with no direct activity or module input.
            return (T) MainActivityUIModule_ProvideDrawingNameFactory.provideDrawingName((HeaderBar) this.activityCImpl.provideHeaderBarProvider.get());
          case 26:
            return (T) ActivityModule_ProvideActivityFactory.provideActivity(ActivityCImpl.activityModule(this.activityCImpl),
                ActivityCImpl.activity(this.activityCImpl));
          case 27:
            // The accelerometer is built directly from the activity.
            return (T) new DeviceAccelerometer(ActivityCImpl.activity(this.activityCImpl));
          case 28:
            {
              // The block scope lets the local copy of the activity component be used twice, for
              // the activity argument and for the inject call, without clashing with other cases.
              ActivityCImpl activityCImpl = this.activityCImpl;
              // Like case 13, the listener is created first and then injected, so its member
              // dependencies are set after construction.
              return (T) ActivityCImpl.injectMLSettingsEventListener(activityCImpl,
                  MLSettingsEventListener_Factory.newInstance(ActivityCImpl.activity(activityCImpl)));
            }
          case 29:
            // The theme flow is derived from the singleton app view model through the theme
            // module.
            return (T) ThemeModule_ProvideThemeFlowFactory.provideThemeFlow(ActivityCImpl.themeModule(this.activityCImpl),
                (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
          default:
            // Reached only when id is outside 0 to 29, which means a provider was created with an
            // id this switch does not handle; the id is carried in the error.
            throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * View component. Each inject method takes a view that already exists, sets its dependencies
   * through that view's member injector, and returns the same instance so calls can be chained.
   */
  public static final class ViewCImpl extends App_HiltComponents.ViewC {
    /**
     * Self-reference kept in the same shape as the other component links.
     */
    private final ViewCImpl viewCImpl = this;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * The view parameter is accepted but not stored; the component only keeps the three scope
     * links.
     */
    public ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Both values come from activity providers, so share overlays in one activity get their view
     * model from that activity's acceptShareViewModelProvider.
     */
    private AcceptShareOverlayView injectAcceptShareOverlayView2(AcceptShareOverlayView instance) {
      AcceptShareOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      AcceptShareOverlayView_MembersInjector.injectViewModel(instance, (AcceptShareViewModel) activityCImpl.acceptShareViewModelProvider.get());

      return instance;
    }

    /**
     * Only color states are set; the view receives nothing from singleton scope.
     */
    private AccountSignUpView injectAccountSignUpView2(AccountSignUpView instance) {
      AccountSignUpView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());

      return instance;
    }

    /**
     * Sets the same ShowTermsPrivacy-backed listener that case 7 builds for the activity.
     */
    private AccountSignedOutView injectAccountSignedOutView2(AccountSignedOutView instance) {
      AccountSignedOutView_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());

      return instance;
    }

    /**
     * Mixes activity-level positioning, overlays view model and header bar with the singleton app
     * view model. All three activity providers must be set before this runs.
     */
    private AppConstraintLayout injectAppConstraintLayout2(AppConstraintLayout instance) {
      AppConstraintLayout_MembersInjector.injectOverlayPositioning(instance, (OverlayPositioning) activityCImpl.provideOverlayPositioningProvider.get());
      AppConstraintLayout_MembersInjector.injectOverlaysViewModel(instance, (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());
      AppConstraintLayout_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AppConstraintLayout_MembersInjector.injectHeaderBar(instance, (HeaderBar) activityCImpl.provideHeaderBarProvider.get());

      return instance;
    }

    /**
     * The largest injector, with twelve members. Most come from singletons; only the terms/privacy
     * listener, fragments view model and color states come from the activity. The member injector
     * calls are independent, so their order does not matter for correctness.
     */
    private AppOverlayView injectAppOverlayView2(AppOverlayView instance) {
      AppOverlayView_MembersInjector.injectBytebotFlow(instance, (ObservableValue) singletonCImpl.provideBytebotStateFlowProvider.get());
      AppOverlayView_MembersInjector.injectBackupService(instance, (BackupService) singletonCImpl.providesBackupProvider.get());
      AppOverlayView_MembersInjector.injectAppViewModel(instance, (AppViewModel) singletonCImpl.provideAppViewModelProvider.get());
      AppOverlayView_MembersInjector.injectPalette(instance, (PaletteColors) singletonCImpl.providePaletteProvider.get());
      AppOverlayView_MembersInjector.injectAnalytics(instance, (Analytics) singletonCImpl.provideAnalyticsProvider.get());
      AppOverlayView_MembersInjector.injectUserSupport(instance, (UserSupport) singletonCImpl.helpShiftUserSupportProvider.get());
      AppOverlayView_MembersInjector.injectAccountRepository(instance, (AccountRepository) singletonCImpl.provideAccountRepoProvider.get());
      AppOverlayView_MembersInjector.injectTermsPrivacyListener(instance, (TermsPrivacyListener) activityCImpl.showTermsPrivacyProvider.get());
      AppOverlayView_MembersInjector.injectFragmentsViewModel(instance, (FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get());
      AppOverlayView_MembersInjector.injectAccountViewModel(instance, (AccountsViewModel) singletonCImpl.provideAccountsViewModelProvider.get());
      AppOverlayView_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      AppOverlayView_MembersInjector.injectUserPreferences(instance, (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

      return instance;
    }

    /**
     * The brush packs are passed as a raw List taken from the singleton provider, so the element
     * type is not checked here.
     */
    private BrushesGalleryOverlay injectBrushesGalleryOverlay2(BrushesGalleryOverlay instance) {
      BrushesGalleryOverlay_MembersInjector.injectImageLoader(instance, (ImageLoader) singletonCImpl.provideAssetsImageLoaderProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectBrushPacks(instance, (List) singletonCImpl.provideBrushPacksProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectConnectivity(instance, (Connectivity) singletonCImpl.provideConnectivityProvider.get());
      BrushesGalleryOverlay_MembersInjector.injectSubscriptionsConfig(instance, (Store.SubscriptionsConfig) singletonCImpl.provideSubscriptionsConfigProvider.get());

      return instance;
    }

    /**
     * Collapsable sections only need the activity's color states.
     */
    private CollapsableSection injectCollapsableSection2(CollapsableSection instance) {
      CollapsableSection_MembersInjector.injectColorStates(instance, (ColorStates) activityCImpl.provideColorStatesProvider.get());

      return instance;
    }
  }
}
