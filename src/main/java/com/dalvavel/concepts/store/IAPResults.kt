/*
 * Holds one snapshot of store data (SKUs, purchases, owned brush packs and entitlement flags) and
 * derives subscription flags from it. For example, with subscriber = Trial, paidSubscriber
 * defaults to false and trial becomes true.
 */
package com.dalvavel.concepts.store

data class IAPResults(
  val skus: List<IAPSku>,
  val purchases: List<IAPPurchase>,
  val purchasedBrushPacks: List<BrushPack>,
  val essentials: Boolean,
  val pdf: Boolean,
  val subscriber: Subscriber?,
  val paidSubscriber: Boolean = subscriber != null && subscriber != Subscriber.Trial
) {
  /**
   * The cast is safe because the filter keeps only ObjectPackSku purchases.
   */
  val purchasedObjectPackIds: List<String> =
    purchases.filter { it.sku is ObjectPackSku }.map { (it.sku as ObjectPackSku).packMarketId }

  /**
   * A caller that passes paidSubscriber explicitly can make trial false even for a Trial
   * subscriber.
   */
  val trial: Boolean = subscriber != null && !paidSubscriber

  val proEnabled: Boolean
    get() = essentials || subscriber != null

  val monthlySubscriber: Boolean
    get() = purchases.any { it.sku == Subscription.SubMonthly }

  val yearlySubscriber: Boolean
    get() = purchases.any { it.sku == Subscription.SubYearly }

  companion object {
    /**
     * Represents having no store data: every list is empty and every flag is false.
     */
    fun empty() =
      IAPResults(
        skus = listOf(),
        purchases = listOf(),
        purchasedBrushPacks = listOf(),
        essentials = false,
        pdf = false,
        subscriber = null,
        paidSubscriber = false
      )
  }
}
