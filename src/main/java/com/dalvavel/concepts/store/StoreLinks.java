/*
 * Holds two constant web addresses for managing subscriptions, one for the Play store and one for
 * team accounts. INSTANCE exists only as a singleton and holds no state.
 */
package com.dalvavel.concepts.store;

public final class StoreLinks {
    public static final com.dalvavel.concepts.store.StoreLinks INSTANCE;
    public final static java.lang.String MANAGE_SUBSCRIPTION_PLAY = "https://play.google.com/store/account/subscriptions?";
    public final static java.lang.String MANAGE_SUBSCRIPTION_TEAMS = "https://store.example/account";
    public final static int $stable = 0;

    private StoreLinks() {
    }

    static {
        INSTANCE = new com.dalvavel.concepts.store.StoreLinks();
    }
}
