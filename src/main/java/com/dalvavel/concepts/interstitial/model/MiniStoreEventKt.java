/*
 * Maps each subscription source to the event that lets the user manage that subscription: Play
 * gets a native link, Teams a web link, and Galaxy, Windows, Apple and Concepts each get a
 * notification built from its own string resource.
 */
package com.dalvavel.concepts.interstitial.model;

import com.dalvavel.concepts.store.R;
import com.dalvavel.concepts.store.model.StoreSubscriptionSource;

import kotlin.NoWhenBranchMatchedException;

public final class MiniStoreEventKt {
    public static final MiniStoreEvent fromStoreSource(StoreSubscriptionSource source) {
        switch (source) {
            case Play:
                return new MiniStoreEvent.OpenManageSubscriptionNativeLink("https://play.google.com/store/account/subscriptions?");
            case Galaxy:
                return new MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_samsung);
            case Teams:
                return new MiniStoreEvent.OpenManageSubscriptionWebLink("https://vendor.example/account");
            case Windows:
                return new MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_windows);
            case Apple:
                return new MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_apple);
            case Concepts:
                return new MiniStoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_concepts);
            // This branch runs for any StoreSubscriptionSource constant not listed above, so a new
            // constant with no case fails at run time rather than at compile time.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
