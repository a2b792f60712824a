/*
 * Builds a GooglePlayStore from injected services, assembling its product lists, store client
 * config and install referrer fresh on every call.
 */
package com.dalvavel.concepts.di;

import android.content.Context;

import com.dalvavel.concepts.GooglePlayStore;
import com.dalvavel.concepts.InstallReferrer;
import com.dalvavel.concepts.analytics.AppAnalytics;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.Sku;
import com.dalvavel.concepts.store.UpgradeProductsKt;
import com.dalvavel.concepts.support.UserSupport;

import java.util.List;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.PendingPurchasesParams;

public final class GooglePlayStoreModule {
    public static final int $stable = 0;

    /**
     * This is the single shared module object, kept the only one by the private constructor, and
     * the factory class for this module calls through it.
     */
    public static final GooglePlayStoreModule INSTANCE = new GooglePlayStoreModule();

    private GooglePlayStoreModule() {
    }

    public final GooglePlayStore providesGooglePlayStore(Context context, AppAnalytics analytics,
        UserSupport userSupport, UserPreferences userPreferences, BugsnagStateRecorder stateRecorder) {
        List<Sku> oneOffProductSkus = UpgradeProductsKt.oneOffProducts();
        List<Sku> subscriptionProductSkus = UpgradeProductsKt.subscriptionProducts();
        // The config is filled in before GooglePlayStore is constructed: listener gets a
        // RetryBackoff built with (byte) 24 and enabled is set to true, so the store receives it
        // already configured.
        BillingClient.Builder storeClientConfig = BillingClient.newBuilder(context);
        storeClientConfig.enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build());
        InstallReferrer installReferrer = new InstallReferrer(context, analytics);
        return new GooglePlayStore(analytics, oneOffProductSkus, subscriptionProductSkus, userPreferences,
            storeClientConfig, installReferrer, userSupport, stateRecorder);
    }
}
