/*
 * Builds a tree of nested dependency containers. A singleton component sits at the root, an
 * activity-retained component hangs off it, and activity and fragment components hang below that,
 * with view, view-with-fragment, service and view-model components branching from the matching
 * level. Each builder receives references to every enclosing component, takes its required runtime
 * object through a setter that rejects null, and checks that requirement in build() before
 * constructing the implementation with fresh module instances. The fragment component's
 * SwitchingProvider creates each binding by integer id, pulling inputs from the singleton,
 * activity and fragment levels.
 */
package com.dalvavel.concepts;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AppDisplayWindow;
import com.dalvavel.concepts.core.Canvas;
import com.dalvavel.concepts.core.CanvasController;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.CanvasElements;
import com.dalvavel.concepts.di.ActivityModule;
import com.dalvavel.concepts.di.CanvasApisModule;
import com.dalvavel.concepts.di.CanvasApisModule_ProvidePexelsApiFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideColorWheelViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideLayersViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideOptionsPositioningFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvidePrecisionViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideSelectedColorViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolBarViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelAnimationFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory;
import com.dalvavel.concepts.di.CanvasFragmentUIModule_ProvideToolWheelViewFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasControllerFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasElementsFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideCanvasFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideControlsViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideDisplayWindowFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideExportViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideLayoutDataPersistenceFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideObjectsUIStatePersistenceFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideObjectsViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvidePdfImportViewModelFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideSnakeCaseGsonFactory;
import com.dalvavel.concepts.di.CanvasModule_ProvideToolControlsStateFactory;
import com.dalvavel.concepts.di.HapticsModule_ProvideHapticsFactory;
import com.dalvavel.concepts.di.InterstitialModule;
import com.dalvavel.concepts.di.ObjectsModule_ProvideObjectsRepositoryFactory;
import com.dalvavel.concepts.di.OverlayModule;
import com.dalvavel.concepts.di.SnakeCaseGson;
import com.dalvavel.concepts.di.ThemeModule;
import com.dalvavel.concepts.di.XRModule;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;
import com.dalvavel.concepts.importsupport.ImportExport;
import com.dalvavel.concepts.objects.AgeChecker;
import com.dalvavel.concepts.objects.api.PexelsApi;
import com.dalvavel.concepts.objects.data.ObjectsRepository;
import com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.StoreContentConfiguration;
import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.toolwheel.ToolControlsState;
import com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView;
import com.dalvavel.concepts.toolwheel.colorwheel.colors.PaletteColors;
import com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning;
import com.dalvavel.concepts.toolwheel.view.SelectedColorView;
import com.dalvavel.concepts.toolwheel.view.ToolWheelView;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import java.util.Objects;
import unnamed.DefaultGson;
import unnamed.DependencyProvider;
import unnamed.DrawingNameHolder;
import unnamed.NullChecks;
import unnamed.SavedStateHolder;
import unnamed.SavedStateStore;
import unnamed.ValueFlow;
import unnamed.ViewModelLifecycleHandle;

/**
 * The raw DependencyProvider results are cast to concrete types and to T throughout, so the
 * unchecked, rawtypes and cast warnings are silenced for every nested class at once.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast",
    "deprecation"
})
public final class DaggerApp_HiltComponents_SingletonC {
  // Needs a SavedStateHolder before build(). Each build() creates a new InterstitialModule, so no
  // two activity-retained components share a module instance.
  public static final class ActivityRetainedCBuilder implements App_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Passed unchanged into the built component so it can reach bindings held at the root.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Stays null until savedStateHandleHolder() is called. build() hands it to
     * NullChecks.checkBuilderRequirement before it is used.
     */
    private SavedStateHolder savedStateHandleHolder;

    // Entry point that takes an extra, unused argument.
    public ActivityRetainedCBuilder(SingletonCImpl singletonCImpl, int unused) {
      this(singletonCImpl);
    }

    /**
     * The public overload routes here, so this is the only place the parent reference is assigned.
     */
    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(SavedStateHolder savedStateHandleHolder) {
      // Objects.requireNonNull throws NullPointerException at once on null, so a null holder fails
      // at this setter rather than later inside build().
      this.savedStateHandleHolder = Objects.requireNonNull(savedStateHandleHolder);
      // Returning the builder lets the setter and build() be chained in one expression.
      return this;
    }

    @Override
    public App_HiltComponents.ActivityRetainedC build() {
      NullChecks.checkBuilderRequirement(savedStateHandleHolder, SavedStateHolder.class);
      // Every call creates a separate component. Calling build() twice yields two components that
      // share the same root and the same holder.
      return new ActivityRetainedCImpl(singletonCImpl, new InterstitialModule(), savedStateHandleHolder);
    }
  }

  // Sits one level below the activity-retained component and carries both ancestors so the
  // activity component can reach bindings at either level.
  public static final class ActivityCBuilder implements App_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * The enclosing activity-retained component, forwarded unchanged to every ActivityCImpl this
     * builder creates.
     */
    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required input. It is null until activity() is called, and build() checks it before use.
     */
    private Activity activity;

    // Entry point that takes an extra, unused argument.
    public ActivityCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        int unused) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Rejects null with NullPointerException here, so the requirement check in build() only
      // catches a setter that was never called.
      this.activity = Objects.requireNonNull(activity);
      return this;
    }

    @Override
    public App_HiltComponents.ActivityC build() {
      NullChecks.checkBuilderRequirement(activity, Activity.class);
      // Four modules are instantiated fresh for each activity component. The activity is passed
      // last, after the ancestors and modules, matching the constructor's positional order.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, new ActivityModule(), new OverlayModule(), new ThemeModule(), new XRModule(), activity);
    }
  }

  // Hangs directly off the root, so a service component holds no reference to any
  // activity-retained or activity component.
  public static final class ServiceCBuilder implements App_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    // Entry point that takes an extra, unused argument.
    public ServiceCBuilder(SingletonCImpl singletonCImpl, int unused) {
      this(singletonCImpl);
    }

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // A null service throws NullPointerException here instead of being stored.
      this.service = Objects.requireNonNull(service);
      return this;
    }

    @Override
    public App_HiltComponents.ServiceC build() {
      NullChecks.checkBuilderRequirement(service, Service.class);
      // No modules are created here: the service component is built from the root reference and
      // the service alone.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Carries all four enclosing levels so the component it builds can reach root, retained,
  // activity and fragment bindings.
  public static final class ViewWithFragmentCBuilder implements App_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    // Entry point that takes an extra, unused argument.
    public ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // The view is the only runtime input, and null is rejected immediately.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewWithFragmentC build() {
      NullChecks.checkBuilderRequirement(view, View.class);
      // Arguments follow the hierarchy from root to fragment, with the view last.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Holds a reference to each ancestor so lookups from this level can reach any enclosing scope.
  public static final class ViewWithFragmentCImpl extends App_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Refers to the same object as this, kept beside the ancestor references.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    public ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // Holds the fragment-level bindings as DependencyProvider fields. SwitchingProvider reads these
  // fields through its fragmentCImpl reference when one binding needs another.
  public static final class FragmentCImpl extends App_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Refers to the same object as this.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Package-private and raw-typed, so SwitchingProvider can read it directly and cast each
     * result. Cases 1, 3 and 8 read it for the Canvas.
     */
    DependencyProvider provideCanvasProvider;

    /**
     * Read by cases 2 and 5, which both need the CanvasController.
     */
    DependencyProvider provideCanvasControllerProvider;

    /**
     * Read only by case 2, alongside the controller.
     */
    DependencyProvider provideToolControlsStateProvider;

    /**
     * Read by case 5, where it is combined with the root's DefaultGson.
     */
    DependencyProvider provideSnakeCaseGsonProvider;

    /**
     * Read by case 1, where it is combined with the root's native engine to build the Canvas.
     */
    DependencyProvider provideDisplayWindowProvider;

    /**
     * Read by cases 19 and 22, so the objects repository and the PDF import view model draw
     * CanvasElements from the same provider.
     */
    DependencyProvider provideCanvasElementsProvider;

    /**
     * Read by case 14 to build the brush presets view.
     */
    DependencyProvider provideOptionsPositioningProvider;

    /**
     * Read by both case 12 and case 13. Whether they receive the same view depends on this
     * provider.
     */
    DependencyProvider provideSelectedColorViewProvider;

    /**
     * Read by case 12 for the tool wheel animation.
     */
    DependencyProvider provideToolWheelViewProvider;

    /**
     * Read by case 13 when building the tool wheel view.
     */
    DependencyProvider provideToolWheelBrushPresetsViewProvider;

    /**
     * Read by case 18, the objects view model.
     */
    DependencyProvider provideObjectsRepositoryProvider;

    /**
     * Read by case 19 when building the objects repository.
     */
    DependencyProvider providePexelsApiProvider;

    /**
     * Read by case 18 alongside the repository.
     */
    DependencyProvider provideObjectsUIStatePersistenceProvider;

    // Creates the fragment-scoped binding selected by id.
    public static final class SwitchingProvider<T> implements DependencyProvider {
      /**
       * Root reference, used by cases that need engine, icons, preferences, analytics and similar
       * bindings.
       */
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ActivityCImpl activityCImpl;

      private final FragmentCImpl fragmentCImpl;

      /**
       * Fixed at construction and checked on every get(). Only 0 to 23 select a branch.
       */
      private final int id;

      public SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ActivityCImpl activityCImpl, FragmentCImpl fragmentCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.activityCImpl = activityCImpl;
        this.fragmentCImpl = fragmentCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // The (T) casts are unchecked and erased at runtime. If a caller declares the wrong T, the
        // ClassCastException appears at the caller's use of the value, not inside this method.
        switch (id) {
          case 0: { // com.dalvavel.concepts.core.AppDisplayWindow
            // The context is read from the root's application-context module and null-checked
            // before use. The same steps repeat in cases 7, 19 and 20.
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            NullChecks.checkNotNull(context);
            return (T) CanvasModule_ProvideDisplayWindowFactory.provideDisplayWindow(context);
          }

          case 1: // com.dalvavel.concepts.core.Canvas
            // Both inputs are fetched by calling get() at this moment, so the engine and display
            // window are obtained before the Canvas factory runs.
            return (T) CanvasModule_ProvideCanvasFactory.provideCanvas((Engine) singletonCImpl.provideNativeEngineProvider.get(), (AppDisplayWindow) fragmentCImpl.provideDisplayWindowProvider.get());

          case 2:
            // Takes inputs from three places: controller and tool state from the fragment level,
            // and the canvas view model and XR feature from the activity level.
            return (T) CanvasModule_ProvideControlsViewModelFactory.provideControlsViewModel((CanvasController) fragmentCImpl.provideCanvasControllerProvider.get(), (ToolControlsState) fragmentCImpl.provideToolControlsStateProvider.get(), (CanvasViewModel) activityCImpl.provideCanvasViewModelProvider.get(), (XRFeature) activityCImpl.provideXrFeatureProvider.get());

          case 3: // com.dalvavel.concepts.core.CanvasController
            // Trace for id 3: provideCanvasProvider.get() yields a Canvas, which is cast and
            // passed to provideCanvasController. Building a controller therefore always requests a
            // Canvas first.
            return (T) CanvasModule_ProvideCanvasControllerFactory.provideCanvasController((Canvas) fragmentCImpl.provideCanvasProvider.get());

          case 4: // com.dalvavel.concepts.toolwheel.ToolControlsState
            // Takes no inputs at all.
            return (T) CanvasModule_ProvideToolControlsStateFactory.provideToolControlsState();

          case 5:
            // Receives two differently configured Gson holders, the default one from the root and
            // the snake-case one from this fragment level, plus the controller.
            return (T) CanvasModule_ProvideLayoutDataPersistenceFactory.provideLayoutDataPersistence((DefaultGson) singletonCImpl.provideDefaultGsonProvider.get(), (SnakeCaseGson) fragmentCImpl.provideSnakeCaseGsonProvider.get(), (CanvasController) fragmentCImpl.provideCanvasControllerProvider.get());

          case 6: // com.dalvavel.concepts.di.SnakeCaseGson
            return (T) CanvasModule_ProvideSnakeCaseGsonFactory.provideSnakeCaseGson();

          case 7: {
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            NullChecks.checkNotNull(context);
            // Depends only on the checked context.
            return (T) HapticsModule_ProvideHapticsFactory.provideHaptics(context);
          }

          case 8: // com.dalvavel.concepts.core.ui.CanvasElements
            return (T) CanvasModule_ProvideCanvasElementsFactory.provideCanvasElements((Canvas) fragmentCImpl.provideCanvasProvider.get());

          case 9:
            // Takes the activity from ActivityCImpl.getActivity rather than the application
            // context, plus tool icons from the root.
            return (T) CanvasFragmentUIModule_ProvideToolBarViewFactory.provideToolBarView(ActivityCImpl.getActivity(activityCImpl), (ToolIcons) singletonCImpl.provideToolIconsProvider.get());

          case 10:
            return (T) CanvasFragmentUIModule_ProvideLayersViewFactory.provideLayersView(ActivityCImpl.getActivity(activityCImpl));

          case 11:
            return (T) CanvasFragmentUIModule_ProvidePrecisionViewFactory.providePrecisionView(ActivityCImpl.getActivity(activityCImpl));

          case 12:
            // Needs the tool wheel view and the selected color view. Requesting id 12 therefore
            // pulls in the chain behind the tool wheel view as well.
            return (T) CanvasFragmentUIModule_ProvideToolWheelAnimationFactory.provideToolWheelAnimation((ToolWheelView) fragmentCImpl.provideToolWheelViewProvider.get(), (SelectedColorView) fragmentCImpl.provideSelectedColorViewProvider.get());

          case 13: // com.dalvavel.concepts.toolwheel.view.ToolWheelView
            // Needs the activity, icons from the root, the presets view and the selected color
            // view, in that positional order.
            return (T) CanvasFragmentUIModule_ProvideToolWheelViewFactory.provideToolWheelView(ActivityCImpl.getActivity(activityCImpl), (ToolIcons) singletonCImpl.provideToolIconsProvider.get(), (ToolWheelBrushPresetsView) fragmentCImpl.provideToolWheelBrushPresetsViewProvider.get(), (SelectedColorView) fragmentCImpl.provideSelectedColorViewProvider.get());

          case 14: // com.dalvavel.concepts.toolwheel.brushoptions.view.ToolWheelBrushPresetsView
            // The presets view depends on OptionsPositioning, read through the fragment-level
            // provider.
            return (T) CanvasFragmentUIModule_ProvideToolWheelBrushPresetsViewFactory.provideToolWheelBrushPresetsView(ActivityCImpl.getActivity(activityCImpl), (OptionsPositioning) fragmentCImpl.provideOptionsPositioningProvider.get());

          case 15: // com.dalvavel.concepts.toolwheel.positioning.OptionsPositioning
            // Depends only on the activity.
            return (T) CanvasFragmentUIModule_ProvideOptionsPositioningFactory.provideOptionsPositioning(ActivityCImpl.getActivity(activityCImpl));

          case 16: // com.dalvavel.concepts.toolwheel.view.SelectedColorView
            return (T) CanvasFragmentUIModule_ProvideSelectedColorViewFactory.provideSelectedColorView(ActivityCImpl.getActivity(activityCImpl));

          case 17:
            // Palette colors come from the root, and the activity from the activity level.
            return (T) CanvasFragmentUIModule_ProvideColorWheelViewFactory.provideColorWheelView(ActivityCImpl.getActivity(activityCImpl), (PaletteColors) singletonCImpl.providePaletteProvider.get());

          case 18:
            // Twelve arguments drawn from all three levels are passed positionally. Both ValueFlow
            // casts are unchecked, so the two flows are told apart only by which provider supplies
            // them.
            return (T) CanvasModule_ProvideObjectsViewModelFactory.provideObjectsViewModel(ActivityCImpl.getActivity(activityCImpl), (ObjectsRepository) fragmentCImpl.provideObjectsRepositoryProvider.get(), (ColorStates) activityCImpl.provideColorStatesProvider.get(), (Upgrades) singletonCImpl.provideUpgradesProvider.get(), (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get(), (ObjectsUIStatePersistence) fragmentCImpl.provideObjectsUIStatePersistenceProvider.get(), (ValueFlow) singletonCImpl.provideAccountStateProvider.get(), (Analytics) singletonCImpl.provideAnalyticsProvider.get(), (ValueFlow) singletonCImpl.provideConnectionAvailabilityProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (AgeChecker) activityCImpl.providesAgeCheckerProvider.get(), (StoreContentConfiguration) singletonCImpl.provideStoreConfigProvider.get());

          case 19: { // com.dalvavel.concepts.objects.data.ObjectsRepository
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            NullChecks.checkNotNull(context);
            // Combines the checked application context with CanvasElements and PexelsApi, both
            // read from fragment-level providers.
            return (T) ObjectsModule_ProvideObjectsRepositoryFactory.provideObjectsRepository(context, (CanvasElements) fragmentCImpl.provideCanvasElementsProvider.get(), (PexelsApi) fragmentCImpl.providePexelsApiProvider.get());
          }

          case 20: { // com.dalvavel.concepts.objects.api.PexelsApi
            // The CanvasApisModule comes through FragmentCImpl.getCanvasApisModule and is passed
            // to the factory together with the checked context.
            CanvasApisModule module = FragmentCImpl.getCanvasApisModule(fragmentCImpl);
            Context context = SingletonCImpl.getApplicationContextModule(singletonCImpl).a;
            NullChecks.checkNotNull(context);
            return (T) CanvasApisModule_ProvidePexelsApiFactory.providePexelsApi(module, context);
          }

          case 21: // com.dalvavel.concepts.objects.data.ObjectsUIStatePersistence
            // Depends only on the shared preferences binding from the root.
            return (T) CanvasModule_ProvideObjectsUIStatePersistenceFactory.provideObjectsUIStatePersistence((UserPreferences) singletonCImpl.provideSharedPrefsProvider.get());

          case 22:
            // Shares the CanvasElements provider with case 19, and the color states and overlays
            // providers with case 18.
            return (T) CanvasModule_ProvidePdfImportViewModelFactory.providePdfImportViewModel((CanvasElements) fragmentCImpl.provideCanvasElementsProvider.get(), (ColorStates) activityCImpl.provideColorStatesProvider.get(), (OverlaysViewModel) activityCImpl.provideOverlaysViewModelProvider.get());

          case 23:
            // exportMemoryDiagnostics() is called directly on the fragment component each time
            // this case runs rather than read from a provider field. The activity is the last of
            // seven positional arguments.
            return (T) CanvasModule_ProvideExportViewModelFactory.provideExportViewModel((FragmentsViewModel) activityCImpl.provideFragmentsViewModelProvider.get(), (AppViewModel) singletonCImpl.provideAppViewModelProvider.get(), (UserPreferences) singletonCImpl.provideSharedPrefsProvider.get(), (DrawingNameHolder) activityCImpl.provideDrawingNameProvider.get(), (ImportExport) singletonCImpl.provideImportExportSetupProvider.get(), fragmentCImpl.exportMemoryDiagnostics(), ActivityCImpl.getActivity(activityCImpl));

          // Any id outside 0 to 23 lands here. For example, a provider built with id 24 throws
          // AssertionError carrying 24 on its first get().
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Sits below the activity component and needs a Fragment before build().
  public static final class FragmentCBuilder implements App_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    // Entry point that takes an extra, unused argument.
    public FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null is rejected with NullPointerException here, before build() can be reached with it.
      this.fragment = Objects.requireNonNull(fragment);
      return this;
    }

    @Override
    public App_HiltComponents.FragmentC build() {
      NullChecks.checkBuilderRequirement(fragment, Fragment.class);
      // A fresh CanvasApisModule is created for each fragment component, and case 20 later reads
      // it from that component.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, new CanvasApisModule(), fragment);
    }
  }

  // Carries the root, retained and activity levels but no fragment, so its component cannot reach
  // fragment-level bindings.
  public static final class ViewCBuilder implements App_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    // Entry point that takes an extra, unused argument.
    public ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      // A null view fails here with NullPointerException.
      this.view = Objects.requireNonNull(view);
      return this;
    }

    @Override
    public App_HiltComponents.ViewC build() {
      NullChecks.checkBuilderRequirement(view, View.class);
      // Passes the three ancestors and the view in hierarchy order.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Hangs off the activity-retained level and needs two inputs, a saved-state store and a
  // lifecycle handle, before build().
  public static final class ViewModelCBuilder implements App_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until savedStateHandle() is called, and checked first in build().
     */
    private SavedStateStore savedStateHandle;

    /**
     * Null until viewModelLifecycle() is called, and checked second in build().
     */
    private ViewModelLifecycleHandle viewModelLifecycle;

    // Entry point that takes an extra, unused argument.
    public ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, int unused) {
      this(singletonCImpl, activityRetainedCImpl);
    }

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateStore savedStateHandle) {
      this.savedStateHandle = Objects.requireNonNull(savedStateHandle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycleHandle viewModelLifecycle) {
      // Rejects null at once, so the later requirement check only detects a setter that was never
      // called.
      this.viewModelLifecycle = Objects.requireNonNull(viewModelLifecycle);
      return this;
    }

    @Override
    public App_HiltComponents.ViewModelC build() {
      // The saved-state store is checked before the lifecycle handle, so when both are missing the
      // store is the one reported.
      NullChecks.checkBuilderRequirement(savedStateHandle, SavedStateStore.class);
      NullChecks.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycleHandle.class);
      // Both inputs go to the constructor after the two ancestor references, in the same order
      // they were checked.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }
}
