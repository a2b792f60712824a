/*
 * Field injector for AppConstraintLayout. It holds one provider per dependency, and injectMembers
 * pulls a value from each and writes it straight into the layout's fields. Instances come only
 * from create, since the constructor is private. The static inject methods set a single field and
 * work without an injector instance.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.viewmodel.AppViewModel;

import dagger.internal.Provider;
import dagger.MembersInjector;

public final class AppConstraintLayout_MembersInjector implements MembersInjector {
    /**
     * Each provider is queried again on every injectMembers call. Whether that gives a new or a
     * shared object depends on the provider.
     */
    private final Provider overlayPositioningProvider;

    private final Provider overlaysViewModelProvider;

    private final Provider appViewModelProvider;

    private final Provider headerBarProvider;

    private AppConstraintLayout_MembersInjector(Provider overlayPositioningProvider,
            Provider overlaysViewModelProvider, Provider appViewModelProvider,
                                                Provider headerBarProvider) {
        this.overlayPositioningProvider = overlayPositioningProvider;
        this.overlaysViewModelProvider = overlaysViewModelProvider;
        this.appViewModelProvider = appViewModelProvider;
        this.headerBarProvider = headerBarProvider;
    }

    public void injectMembers(Object instance) {
        // Untyped entry point; an argument that is not an AppConstraintLayout fails with
        // ClassCastException.
        injectMembers((AppConstraintLayout) instance);
    }

    /**
     * The order is overlay positioning, overlays view model, app view model, then header bar. Each
     * result is cast, so a provider of the wrong type fails here.
     */
    public void injectMembers(AppConstraintLayout instance) {
        injectOverlayPositioning(instance, (OverlayPositioning) overlayPositioningProvider.get());
        injectOverlaysViewModel(instance, (OverlaysViewModel) overlaysViewModelProvider.get());
        injectAppViewModel(instance, (AppViewModel) appViewModelProvider.get());
        injectHeaderBar(instance, (HeaderBar) headerBarProvider.get());
    }

    public static MembersInjector create(
            Provider overlayPositioningProvider,
            Provider overlaysViewModelProvider,
            Provider appViewModelProvider,
            Provider headerBarProvider) {
        return new AppConstraintLayout_MembersInjector(overlayPositioningProvider, overlaysViewModelProvider, appViewModelProvider, headerBarProvider);
    }

    public static void injectHeaderBar(AppConstraintLayout instance, HeaderBar headerBar) {
        // Plain field write with no null check; the field must be visible from this package.
        instance.headerBar = headerBar;
    }

    public static void injectOverlayPositioning(AppConstraintLayout instance,
            OverlayPositioning overlayPositioning) {
        instance.overlayPositioning = overlayPositioning;
    }

    public static void injectOverlaysViewModel(AppConstraintLayout instance,
            OverlaysViewModel overlaysViewModel) {
        instance.overlaysViewModel = overlaysViewModel;
    }

    public static void injectAppViewModel(AppConstraintLayout instance, AppViewModel appViewModel) {
        instance.appViewModel = appViewModel;
    }
}
