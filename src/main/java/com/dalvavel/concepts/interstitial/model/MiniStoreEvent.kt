/*
 * Models a closed set of events as a sealed hierarchy: cases without data are single-instance data
 * objects, and cases with a payload are data classes compared by their fields. Because the class
 * is sealed, a when over it can cover every case without an else branch.
 */
package com.dalvavel.concepts.interstitial.model

import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.support.ConceptsLinks

sealed class MiniStoreEvent {
  data class OpenLearnMoreProFeature(val link: ConceptsLinks.Link) : MiniStoreEvent()
  data object AskUsAnything : MiniStoreEvent()
  data object CreateYourTeam : MiniStoreEvent()
  data object OpenLearnMoreProFeatures : MiniStoreEvent()
  data object OpenTermsOfService : MiniStoreEvent()
  data object OpenPrivacyPolicy : MiniStoreEvent()
  data class OpenManageSubscriptionWebLink(val link: String) : MiniStoreEvent()
  data class OpenManageSubscriptionNativeLink(val link: String) : MiniStoreEvent()
  data class OpenManageSubscriptionNotification(val msg: Int) : MiniStoreEvent()
  data object OpenPricing : MiniStoreEvent()
  data object OpenPaymentAgreement : MiniStoreEvent()
  data object SendInfoToColleague : MiniStoreEvent()
  data object Dismiss : MiniStoreEvent()
  data class OpenStore(
    val transactionSource: TransactionSource
  ) : MiniStoreEvent()
  /**
   * Unlike OpenStore, this case also carries the Sku to buy, alongside the TransactionSource.
   */
  data class Buy(
    val sku: Sku,
    val transactionSource: TransactionSource
  ) : MiniStoreEvent()
}
