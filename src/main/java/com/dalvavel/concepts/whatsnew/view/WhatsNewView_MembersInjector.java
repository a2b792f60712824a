/*
 * Fills the four dependency fields of a WhatsNewView from providers. create stores one provider
 * per dependency. injectMembers asks each provider for a value and writes it through the static
 * inject methods, in this order: view model, colors, analytics, store subscription source. The
 * static setters assign straight to the view's fields, so those fields must be reachable from this
 * package.
 */
package com.dalvavel.concepts.whatsnew.view;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.whatsnew.model.WhatsNewViewModel;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WhatsNewView_MembersInjector implements MembersInjector<WhatsNewView> {
    private final Provider<Analytics> analyticsProvider;
    private final Provider<ColorStates> colorsProvider;
    private final Provider<StoreSubscriptionSource> storeSubscriptionSourceProvider;
    private final Provider<WhatsNewViewModel> viewModelProvider;

    /**
     * Parameters follow the create order (view model, colors, analytics, source), not the order
     * the fields are declared in, so arguments must be passed in that order.
     */
    private WhatsNewView_MembersInjector(Provider<WhatsNewViewModel> viewModelProvider, Provider<ColorStates> colorsProvider, Provider<Analytics> analyticsProvider, Provider<StoreSubscriptionSource> storeSubscriptionSourceProvider) {
        this.viewModelProvider = viewModelProvider;
        this.colorsProvider = colorsProvider;
        this.analyticsProvider = analyticsProvider;
        this.storeSubscriptionSourceProvider = storeSubscriptionSourceProvider;
    }

    public static MembersInjector<WhatsNewView> create(Provider<WhatsNewViewModel> viewModelProvider, Provider<ColorStates> colorsProvider, Provider<Analytics> analyticsProvider, Provider<StoreSubscriptionSource> storeSubscriptionSourceProvider) {
        return new WhatsNewView_MembersInjector(viewModelProvider, colorsProvider, analyticsProvider, storeSubscriptionSourceProvider);
    }

    /**
     * Each static setter can also be used alone to set one field without touching the providers.
     */
    public static void injectAnalytics(WhatsNewView whatsNewView, Analytics analytics) {
        whatsNewView.analytics = analytics;
    }

    public static void injectColors(WhatsNewView whatsNewView, ColorStates colorStates) {
        whatsNewView.colors = colorStates;
    }

    public static void injectStoreSubscriptionSource(WhatsNewView whatsNewView, StoreSubscriptionSource storeSubscriptionSource) {
        whatsNewView.storeSubscriptionSource = storeSubscriptionSource;
    }

    public static void injectViewModel(WhatsNewView whatsNewView, WhatsNewViewModel whatsNewViewModel) {
        whatsNewView.viewModel = whatsNewViewModel;
    }

    public void injectMembers(WhatsNewView whatsNewView) {
        // get() is called anew on every injection; the provider decides whether that yields a
        // fresh or a shared instance.
        injectViewModel(whatsNewView, viewModelProvider.get());
        injectColors(whatsNewView, colorsProvider.get());
        injectAnalytics(whatsNewView, analyticsProvider.get());
        injectStoreSubscriptionSource(whatsNewView, storeSubscriptionSourceProvider.get());
    }
}
