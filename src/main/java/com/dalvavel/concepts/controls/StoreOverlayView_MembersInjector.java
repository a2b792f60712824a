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

import unnamed.DependencyProvider;
import unnamed.HostActivity;
import unnamed.MembersInjector;

public final class StoreOverlayView_MembersInjector implements MembersInjector<StoreOverlayView> {
    /**
     * The providers are untyped, so the only type check is the cast made in injectMembers.
     */
    private final DependencyProvider colorStatesProvider;
    private final DependencyProvider upgradesProvider;
    private final DependencyProvider activityProvider;
    private final DependencyProvider fragmentsViewModelProvider;
    private final DependencyProvider notificationsViewModelProvider;
    private final DependencyProvider conceptsLinksProvider;
    private final DependencyProvider userSupportProvider;

    /**
     * Private, so create is the only way in. All seven arguments share one type, so swapping two
     * still compiles and only fails at a cast in injectMembers.
     */
    private StoreOverlayView_MembersInjector(DependencyProvider colorStatesProvider, DependencyProvider upgradesProvider, DependencyProvider activityProvider, DependencyProvider fragmentsViewModelProvider, DependencyProvider notificationsViewModelProvider, DependencyProvider conceptsLinksProvider, DependencyProvider userSupportProvider) {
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
        injectActivity(instance, (HostActivity) activityProvider.get());
        injectFragmentsViewModel(instance, (FragmentsViewModel) fragmentsViewModelProvider.get());
        injectNotificationsViewModel(instance, (NotificationsViewModel) notificationsViewModelProvider.get());
        injectConceptsLinks(instance, (ConceptsLinks) conceptsLinksProvider.get());
        injectUserSupport(instance, (UserSupport) userSupportProvider.get());
    }

    /**
     * Returns the raw MembersInjector type, so callers get no compile-time check that it targets
     * StoreOverlayView.
     */
    public static MembersInjector create(DependencyProvider colorStatesProvider, DependencyProvider upgradesProvider, DependencyProvider activityProvider, DependencyProvider fragmentsViewModelProvider, DependencyProvider notificationsViewModelProvider, DependencyProvider conceptsLinksProvider, DependencyProvider userSupportProvider) {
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

    public static void injectActivity(StoreOverlayView instance, HostActivity activity) {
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
