/*
 * Wraps another Analytics sink. The generic event methods forward unchanged after null checks. The
 * two purchase methods build a fixed set of string fields, append saved promotion details from
 * UserPreferences and log the result through this wrapper. The hasAccount flag is shared state set
 * from outside and copied into each purchase event as "true" or "false".
 */
package com.dalvavel.concepts.analytics;

import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.AnalyticsEvent;
import com.dalvavel.concepts.prefs.UserPreferences;
import com.dalvavel.concepts.store.model.TransactionSource;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Analytics wrapper that adds account and promotion details to purchase events.
 */
public final class AppAnalytics implements Analytics {
    public static final int $stable = 8;
    private final Analytics analytics;
    private final UserPreferences userPreferences;

    /**
     * Starts false, so purchase events logged before setHasAccount report "hasAccount" as "false".
     */
    private boolean hasAccount;

    public AppAnalytics(Analytics analytics, UserPreferences userPreferences) {
        this.analytics = analytics;
        this.userPreferences = userPreferences;
    }

    @Override
    public void logEvent(AnalyticsEvent event) {
        // getClass() serves as a null check, throwing NullPointerException on a null event before
        // anything is forwarded.
        event.getClass();
        analytics.logEvent(event);
    }

    @Override
    public void logEvent(AnalyticsEvent event,
            Map<String, String> additionalInformation) {
        event.getClass();
        additionalInformation.getClass();
        analytics.logEvent(event, additionalInformation);
    }

    @Override
    public void logTimedEvent(AnalyticsEvent event) {
        event.getClass();
        analytics.logTimedEvent(event);
    }

    @Override
    public void endTimedEvent(AnalyticsEvent event,
            Map<String, String> additionalInformation) {
        event.getClass();
        additionalInformation.getClass();
        analytics.endTimedEvent(event, additionalInformation);
    }

    @Override
    public void endTimedEvent(AnalyticsEvent event) {
        event.getClass();
        analytics.endTimedEvent(event);
    }

    public final void setHasAccount(boolean hasAccount) {
        this.hasAccount = hasAccount;
    }

    public final void logPurchaseEvent(String identifier, String purchaseId, String store, String statusCode, TransactionSource source) {
        identifier.getClass();
        store.getClass();
        statusCode.getClass();
        source.getClass();
        // A null purchaseId is logged as "No order Id", and statusCode is stored under the
        // "referrer" key. Example: purchaseId null and store "s1" give purchaseId "No order Id"
        // and store "s1".
        Map map = MapsKt.mapOf(new Pair[]{
            new Pair("identifier", identifier),
            new Pair("purchaseId", purchaseId != null ? purchaseId : "No order Id"),
            new Pair("store", store),
            new Pair("source", source.name()),
            new Pair("referrer", statusCode),
            new Pair("hasAccount", String.valueOf(this.hasAccount)),
        });
        // addPromoDetails returns either the same map or an enlarged copy, so the reassignment is
        // needed for promotion fields to reach the event.
        map = PromoTrialsKt.addPromoDetails(this.userPreferences, map);
        logEvent(AnalyticsEvent.IAP_PURCHASED, map);
    }

    public final void logPurchaseCancelledEvent(String identifier, String store, int reason, TransactionSource source) {
        identifier.getClass();
        store.getClass();
        source.getClass();
        // The int cancellation reason becomes a decimal string under "code"; for example, reason 1
        // gives "1".
        Map map = MapsKt.mapOf(new Pair[]{
            new Pair("identifier", identifier),
            new Pair("store", store),
            new Pair("source", source.name()),
            new Pair("code", String.valueOf(reason)),
            new Pair("hasAccount", String.valueOf(this.hasAccount)),
        });
        map = PromoTrialsKt.addPromoDetails(this.userPreferences, map);
        logEvent(AnalyticsEvent.IAP_CANCELLED, map);
    }
}
