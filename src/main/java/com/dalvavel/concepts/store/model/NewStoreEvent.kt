/*
 * Lists every store event. Events with no arguments are singleton data objects. Purchase,
 * subscription-management and failure events are data classes that carry their values.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.store.Sku

/**
 * Because the class is sealed, all subclasses are declared here, so a when over NewStoreEvent can
 * be exhaustive without an else branch.
 */
sealed class NewStoreEvent {

    /**
     * Buy event from a purchase CTA.
     * @param sku Sku to purchase.
     * @param source Where the user was before the purchase.
     */
    data class BuyProduct(val sku: Sku, val source: TransactionSource) : NewStoreEvent()

    data object Close : NewStoreEvent()
    data object OpenAskUsAnything : NewStoreEvent()
    data object OpenCouponCodeEntry : NewStoreEvent()
    data object OpenFullComparisonLink : NewStoreEvent()
    data object OpenLearn : NewStoreEvent()
    data object OpenMoreInfoLink : NewStoreEvent()
    data object OpenPrivacyPolicy : NewStoreEvent()
    data object OpenTeamsSales : NewStoreEvent()
    data object OpenTerms : NewStoreEvent()
    /**
     * Each of these three events carries one Int, and two instances are equal when that Int
     * matches.
     */
    data class OpenManageSubscriptionNativeLink(val link: Int) : NewStoreEvent()
    data class OpenManageSubscriptionWebLink(val link: Int) : NewStoreEvent()
    data class OpenManageSubscriptionNotification(val msg: Int) : NewStoreEvent()

    // Restore Subscription events
    data object RestorePurchases : NewStoreEvent()
    data object SubmitSuccess : NewStoreEvent()
    data object NoNetwork : NewStoreEvent()
    /**
     * SubmitFailed is the only restore outcome that carries a value.
     */
    data class SubmitFailed(val errorMessage: Int) : NewStoreEvent()
}
