/*
 * Holds, as string constants, the key names used for store analytics event parameters. INSTANCE is
 * the only object, because the constructor is private, and it carries no state.
 */
package com.dalvavel.concepts.store;

public final class StoreAnalytics {
    public static final com.dalvavel.concepts.store.StoreAnalytics INSTANCE;
    public final static java.lang.String ANALYTICS_HAS_ACCOUNT = "hasAccount";
    public final static java.lang.String ANALYTICS_KEY_ERROR_CODE = "code";
    public final static java.lang.String ANALYTICS_KEY_PRODUCT_ID = "identifier";
    public final static java.lang.String ANALYTICS_KEY_PURCHASE_ID = "purchaseId";
    public final static java.lang.String ANALYTICS_KEY_REFERRER = "referrer";
    public final static java.lang.String ANALYTICS_KEY_SOURCE = "source";
    public final static java.lang.String ANALYTICS_KEY_STORE = "store";
    public final static int $stable = 0;

    private StoreAnalytics() {
    }

    static {
        INSTANCE = new com.dalvavel.concepts.store.StoreAnalytics();
    }
}
