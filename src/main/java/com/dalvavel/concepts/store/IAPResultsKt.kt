/*
 * Builds results from IAPResults data: the subscription receipt, a pack-ID-to-price map, and the
 * purchased brush packs.
 */
package com.dalvavel.concepts.store

import com.dalvavel.concepts.common.model.PackId

fun IAPResults.findSubscriptionReceipt(): SubscriptionReceipt? {
  if (subscriber == null) return null
  // This returns null if no purchase has a Subscription SKU, even when subscriber is set.
  val subPurchase = purchases.firstOrNull { it.sku is Subscription } ?: return null
  return SubscriptionReceipt(
    receiptData = subPurchase.raw,
    signature = subPurchase.signature
  )
}

fun buildPackPrices(knownPackSkus: List<BrushPack>, storeBrushPacks: List<IAPSku>): Map<PackId, String> =
  HashMap<PackId, String>().apply {
    // These two IDs are always in the map with an empty price, unless a known pack below has the
    // same asset ID and overwrites it.
    put(PackId("brush_package_00257C83-90E8-4D7F-8E9E-B2897E59E5B6"), "")
    put(PackId("brush_package_7B67E2BE-CC50-45ED-8F1A-EF7CEE07F2D7"), "")
    knownPackSkus.forEach { brushPackSku ->
      val packId = PackId(brushPackSku.assetId)
      // Known packs with no matching store SKU get " " as their price.
      val skuPrice = storeBrushPacks.firstOrNull { it.sku == brushPackSku }?.price ?: " "
      put(packId, skuPrice)
    }
  }

/**
 * Purchase order is preserved, and non-brush-pack SKUs are dropped.
 */
fun purchasedBrushPacks(purchases: List<IAPPurchase>): List<BrushPack> =
  purchases.map { it.sku }.mapNotNull { it as? BrushPack }
