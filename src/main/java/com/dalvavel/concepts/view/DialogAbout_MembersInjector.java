/*
 * Fills the injectable fields of a DialogAbout from ten dependency providers. create wraps the
 * providers in an injector. injectMembers then calls get() on each provider once and passes the
 * result to the matching static inject method, which writes it straight into the dialog's field.
 * Fields are set in the fixed order shown in injectMembers, so any provider with side effects runs
 * in that order. The static inject methods also work alone, to set one field without the rest.
 */
package com.dalvavel.concepts.view;

import com.dalvavel.concepts.common.privacy.TermsPrivacyListener;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.AppUpdateChecker;
import com.dalvavel.concepts.support.ConceptsLinks;
import com.dalvavel.concepts.viewmodel.AppViewModel;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import kotlinx.coroutines.flow.Flow;
import dagger.internal.Provider;
import dagger.MembersInjector;

public final class DialogAbout_MembersInjector implements MembersInjector<DialogAbout> {
    /**
     * The providers are held instead of their values, so nothing is resolved until injectMembers
     * runs.
     */
    private final Provider<AppUpdateChecker> appUpdateCheckerProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Engine> engineProvider;
    private final Provider<FragmentsViewModel> fragmentsViewModelProvider;
    private final Provider<TermsPrivacyListener> termsPrivacyListenerProvider;
    private final Provider<ConceptsLinks> conceptsLinksProvider;
    private final Provider<AppViewModel> appViewModelProvider;
    private final Provider<UserPreferences> userPreferencesProvider;
    /**
     * Typed with the raw AccountStatusFlow, matching the raw parameter of injectConnectivityFlow.
     */
    private final Provider<Flow> connectivityFlowProvider;
    private final Provider<String> websiteUrlProvider;

    /**
     * Private, so create is the only way to build an injector; each argument is stored unchanged.
     */
    private DialogAbout_MembersInjector(
            Provider appUpdateCheckerProvider,
            Provider analyticsProvider,
            Provider engineProvider,
            Provider fragmentsViewModelProvider,
            Provider termsPrivacyListenerProvider,
            Provider conceptsLinksProvider,
            Provider appViewModelProvider,
            Provider userPreferencesProvider,
            Provider connectivityFlowProvider,
            Provider websiteUrlProvider
    ) {
        this.appUpdateCheckerProvider = appUpdateCheckerProvider;
        this.analyticsProvider = analyticsProvider;
        this.engineProvider = engineProvider;
        this.fragmentsViewModelProvider = fragmentsViewModelProvider;
        this.termsPrivacyListenerProvider = termsPrivacyListenerProvider;
        this.conceptsLinksProvider = conceptsLinksProvider;
        this.appViewModelProvider = appViewModelProvider;
        this.userPreferencesProvider = userPreferencesProvider;
        this.connectivityFlowProvider = connectivityFlowProvider;
        this.websiteUrlProvider = websiteUrlProvider;
    }

    /**
     * All parameters share the raw DependencyProvider type, so swapping two arguments still
     * compiles; the mismatch only shows up as a wrong-typed value when injectMembers runs.
     */
    public static MembersInjector<DialogAbout> create(
            Provider appUpdateCheckerProvider,
            Provider analyticsProvider,
            Provider engineProvider,
            Provider fragmentsViewModelProvider,
            Provider termsPrivacyListenerProvider,
            Provider conceptsLinksProvider,
            Provider appViewModelProvider,
            Provider userPreferencesProvider,
            Provider connectivityFlowProvider,
            Provider websiteUrlProvider
    ) {
        return new DialogAbout_MembersInjector(
                appUpdateCheckerProvider,
                analyticsProvider,
                engineProvider,
                fragmentsViewModelProvider,
                termsPrivacyListenerProvider,
                conceptsLinksProvider,
                appViewModelProvider,
                userPreferencesProvider,
                connectivityFlowProvider,
                websiteUrlProvider
        );
    }

    /**
     * Each static inject method assigns one field directly with no check, so a null from a
     * provider is stored as null.
     */
    public static void injectAnalytics(DialogAbout instance, Analytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectAppUpdateChecker(DialogAbout instance, AppUpdateChecker appUpdateChecker) {
        instance.appUpdateChecker = appUpdateChecker;
    }

    public static void injectAppViewModel(DialogAbout instance, AppViewModel appViewModel) {
        instance.appViewModel = appViewModel;
    }

    public static void injectConceptsLinks(DialogAbout instance, ConceptsLinks conceptsLinks) {
        instance.conceptsLinks = conceptsLinks;
    }

    public static void injectConnectivityFlow(DialogAbout instance, Flow connectivityFlow) {
        instance.connectivityFlow = connectivityFlow;
    }

    public static void injectEngine(DialogAbout instance, Engine engine) {
        instance.engine = engine;
    }

    public static void injectFragmentsViewModel(DialogAbout instance, FragmentsViewModel fragmentsViewModel) {
        instance.fragmentsViewModel = fragmentsViewModel;
    }

    public static void injectTermsPrivacyListener(DialogAbout instance, TermsPrivacyListener termsPrivacyListener) {
        instance.termsPrivacyListener = termsPrivacyListener;
    }

    public static void injectUserPreferences(DialogAbout instance, UserPreferences userPreferences) {
        instance.userPreferences = userPreferences;
    }

    /**
     * The website address comes from its provider as a plain String.
     */
    public static void injectWebsiteUrl(DialogAbout instance, String websiteUrl) {
        instance.websiteUrl = websiteUrl;
    }

    /**
     * Until this runs, this injector sets none of the dialog's fields; each call resolves every
     * provider again.
     */
    @Override
    public void injectMembers(DialogAbout instance) {
        injectAppUpdateChecker(instance, appUpdateCheckerProvider.get());
        injectAnalytics(instance, analyticsProvider.get());
        injectEngine(instance, engineProvider.get());
        injectFragmentsViewModel(instance, fragmentsViewModelProvider.get());
        injectTermsPrivacyListener(instance, termsPrivacyListenerProvider.get());
        injectConceptsLinks(instance, conceptsLinksProvider.get());
        injectAppViewModel(instance, appViewModelProvider.get());
        injectUserPreferences(instance, userPreferencesProvider.get());
        injectConnectivityFlow(instance, connectivityFlowProvider.get());
        injectWebsiteUrl(instance, websiteUrlProvider.get());
    }
}
