/*
 * Fills the dependency fields of a StoreOverlayView from seven providers held by one injector
 * instance. A caller builds the injector through create, then calls injectMembers on each view.
 * That method asks every provider for a value, casts it to the field's type and hands it to the
 * matching static setter. The static setters can also be called on their own to set a single
 * field. The injector keeps no state besides the providers, so one instance can serve many views.
 */
package com.dalvavel.concepts.controls;

import com.dalvavel.concepts.store.Upgrades;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.support.UserSupport;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;
import com.dalvavel.concepts.viewmodel.NotificationsViewModel;

import dagger.internal.Provider;
import androidx.appcompat.app.AppCompatActivity;
import dagger.MembersInjector;

public final class StoreOverlayView_MembersInjector implements MembersInjector<StoreOverlayView> {
    /**
     * The providers are untyped, so the only type check is the cast made in injectMembers.
     */
    private final Provider colorStatesProvider;
    private final Provider upgradesProvider;
    private final Provider activityProvider;
    private final Provider fragmentsViewModelProvider;
    private final Provider notificationsViewModelProvider;
    private final Provider conceptsLinksProvider;
    private final Provider userSupportProvider;

    /**
     * Private, so create is the only way in. All seven arguments share one type, so swapping two
     * still compiles and only fails at a cast in injectMembers.
     */
    private StoreOverlayView_MembersInjector(Provider colorStatesProvider, Provider upgradesProvider, Provider activityProvider, Provider fragmentsViewModelProvider, Provider notificationsViewModelProvider, Provider conceptsLinksProvider, Provider userSupportProvider) {
        this.colorStatesProvider = colorStatesProvider;
        this.upgradesProvider = upgradesProvider;
        this.activityProvider = activityProvider;
        this.fragmentsViewModelProvider = fragmentsViewModelProvider;
        this.notificationsViewModelProvider = notificationsViewModelProvider;
        this.conceptsLinksProvider = conceptsLinksProvider;
        this.userSupportProvider = userSupportProvider;
    }

    /**
     * Each provider is queried once per call, in the order below. If a provider returns the wrong
     * type, the cast throws ClassCastException, leaving the earlier fields set and the later ones
     * untouched. A null from a provider is stored as is.
     */
    @Override public void injectMembers(StoreOverlayView instance) {
        injectColorStates(instance, (ColorStates) colorStatesProvider.get());
        injectUpgrades(instance, (Upgrades) upgradesProvider.get());
        injectActivity(instance, (AppCompatActivity) activityProvider.get());
        injectFragmentsViewModel(instance, (FragmentsViewModel) fragmentsViewModelProvider.get());
        injectNotificationsViewModel(instance, (NotificationsViewModel) notificationsViewModelProvider.get());
        injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
        injectUserSupport(instance, (UserSupport) userSupportProvider.get());
    }

    /**
     * Returns the raw MembersInjector type, so callers get no compile-time check that it targets
     * StoreOverlayView.
     */
    public static MembersInjector create(Provider colorStatesProvider, Provider upgradesProvider, Provider activityProvider, Provider fragmentsViewModelProvider, Provider notificationsViewModelProvider, Provider conceptsLinksProvider, Provider userSupportProvider) {
        return new StoreOverlayView_MembersInjector(colorStatesProvider, upgradesProvider, activityProvider, fragmentsViewModelProvider, notificationsViewModelProvider, conceptsLinksProvider, userSupportProvider);
    }

    /**
     * Writes the field directly, so the field must be visible to this package; any earlier value
     * is overwritten without a check.
     */
    public static void injectColorStates(StoreOverlayView instance, ColorStates colorStates) {
        instance.colorStates = colorStates;
    }

    public static void injectUpgrades(StoreOverlayView instance, Upgrades upgrades) {
        instance.upgrades = upgrades;
    }

    public static void injectActivity(StoreOverlayView instance, AppCompatActivity activity) {
        instance.activity = activity;
    }

    public static void injectFragmentsViewModel(StoreOverlayView instance,
            FragmentsViewModel fragmentsViewModel) {
        instance.fragmentsViewModel = fragmentsViewModel;
    }

    public static void injectNotificationsViewModel(StoreOverlayView instance,
            NotificationsViewModel notificationsViewModel) {
        instance.notificationsViewModel = notificationsViewModel;
    }

    public static void injectConceptsLinks(StoreOverlayView instance, ConceptsLinks conceptsLinks) {
        instance.conceptsLinks = conceptsLinks;
    }

    public static void injectUserSupport(StoreOverlayView instance, UserSupport userSupport) {
        instance.userSupport = userSupport;
    }
}
