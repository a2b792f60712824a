/*
 * Defines the closed set of store actions, from closing and opening links to restoring and buying.
 * Cases with no payload are data objects, and cases that need a message, link, email or product
 * carry it as data-class fields. Because the class is sealed, a when over StoreEvent can be
 * exhaustive.
 */
package com.dalvavel.concepts.store.model

import androidx.annotation.StringRes
import com.dalvavel.concepts.store.Sku

sealed class StoreEvent {
    data object Close : StoreEvent()
    data object NoNetwork : StoreEvent()
    data object SubmitSuccess : StoreEvent()
    /**
     * errorMessage is a string resource id, not display text.
     */
    data class SubmitFailed(@StringRes val errorMessage: Int) : StoreEvent()
    data class EmailTo(val email: String) : StoreEvent()
    data object OpenPrivacyPolicy : StoreEvent()
    data object OpenTerms : StoreEvent()
    data object OpenCouponCodeEntry : StoreEvent()
    data object OpenMoreInfoLink : StoreEvent()
    data class OpenManageSubscriptionNotification(@StringRes val msg: Int) : StoreEvent()
    data class OpenManageSubscriptionWebLink(val link: String) : StoreEvent()
    data class OpenManageSubscriptionNativeLink(val link: String) : StoreEvent()
    data object RestorePurchases : StoreEvent()
    data object OpenTeamsSales : StoreEvent()
    data object OpenFullComparisonLink : StoreEvent()
    data object OpenFullFeaturesLink : StoreEvent()
    data object OpenChinaPaymentAgreement : StoreEvent()
    data object OpenAskUsAnything : StoreEvent()
    data object OpenLearn : StoreEvent()
    data class BuyProduct(val sku: Sku, val source: TransactionSource) : StoreEvent()
}
