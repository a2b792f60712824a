/*
 * Assigns seven dependencies into the fields of a StylusSettingsView. create stores one provider
 * per dependency, and each injectMembers call asks every provider for a value and writes it
 * through a static setter. The order is fixed: colour states, tool icons, state recorder,
 * fragments view model, canvas view model, stylus manager, vendor stylii. The static inject
 * methods write the view's fields directly, so those fields must stay reachable from this package,
 * and each method can also set a single dependency on its own.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.stylus.AppStylusManager;
import com.dalvavel.concepts.stylus.VendorStylii;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.CanvasViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class StylusSettingsView_MembersInjector implements MembersInjector {
   private final Provider appStylusManagerProvider;
   private final Provider bugsnagStateRecorderProvider;
   private final Provider canvasViewModelProvider;
   private final Provider colorStatesProvider;
   private final Provider toolIconsProvider;
   private final Provider vendorStyliiProvider;
   private final Provider viewModelProvider;

   /**
    * Untyped entry point that casts and delegates, so passing anything other than a
    * StylusSettingsView throws ClassCastException.
    */
   public void injectMembers(Object instance) {
      injectMembers((StylusSettingsView)instance);
   }

   /**
    * Parameter order here and in create must match, since both pass providers by position.
    * Swapping two of them would put the wrong provider behind a field and fail with
    * ClassCastException at injection time.
    */
   private StylusSettingsView_MembersInjector(Provider colorStatesProvider, Provider toolIconsProvider, Provider bugsnagStateRecorderProvider, Provider viewModelProvider, Provider canvasViewModelProvider, Provider appStylusManagerProvider, Provider vendorStyliiProvider) {
      this.colorStatesProvider = colorStatesProvider;
      this.toolIconsProvider = toolIconsProvider;
      this.bugsnagStateRecorderProvider = bugsnagStateRecorderProvider;
      this.viewModelProvider = viewModelProvider;
      this.canvasViewModelProvider = canvasViewModelProvider;
      this.appStylusManagerProvider = appStylusManagerProvider;
      this.vendorStyliiProvider = vendorStyliiProvider;
   }

   public static MembersInjector create(Provider colorStatesProvider, Provider toolIconsProvider, Provider bugsnagStateRecorderProvider, Provider viewModelProvider, Provider canvasViewModelProvider, Provider appStylusManagerProvider, Provider vendorStyliiProvider) {
      return new StylusSettingsView_MembersInjector(colorStatesProvider, toolIconsProvider, bugsnagStateRecorderProvider, viewModelProvider, canvasViewModelProvider, appStylusManagerProvider, vendorStyliiProvider);
   }

   public static void injectAppStylusManager(StylusSettingsView view, AppStylusManager appStylusManager) {
      view.appStylusManager = appStylusManager;
   }

   public static void injectBugsnagStateRecorder(StylusSettingsView view, BugsnagStateRecorder bugsnagStateRecorder) {
      view.bugsnagStateRecorder = bugsnagStateRecorder;
   }

   public static void injectCanvasViewModel(StylusSettingsView view, CanvasViewModel canvasViewModel) {
      view.canvasViewModel = canvasViewModel;
   }

   public static void injectColorStates(StylusSettingsView view, ColorStates colorStates) {
      view.colorStates = colorStates;
   }

   public static void injectToolIcons(StylusSettingsView view, ToolIcons toolIcons) {
      view.toolIcons = toolIcons;
   }

   public static void injectVendorStylii(StylusSettingsView view, VendorStylii vendorStylii) {
      view.vendorStylii = vendorStylii;
   }

   public static void injectViewModel(StylusSettingsView view, FragmentsViewModel viewModel) {
      view.viewModel = viewModel;
   }

   /**
    * Calls get on each provider every time it runs, so injecting the same view twice fetches
    * values again and overwrites the earlier ones. Whether those are the same instances is up to
    * each provider. Each result is cast to its field type before it is assigned.
    */
   public void injectMembers(StylusSettingsView view) {
      injectColorStates(view, (ColorStates)this.colorStatesProvider.get());
      injectToolIcons(view, (ToolIcons)this.toolIconsProvider.get());
      injectBugsnagStateRecorder(view, (BugsnagStateRecorder)this.bugsnagStateRecorderProvider.get());
      injectViewModel(view, (FragmentsViewModel)this.viewModelProvider.get());
      injectCanvasViewModel(view, (CanvasViewModel)this.canvasViewModelProvider.get());
      injectAppStylusManager(view, (AppStylusManager)this.appStylusManagerProvider.get());
      injectVendorStylii(view, (VendorStylii)this.vendorStyliiProvider.get());
   }
}
