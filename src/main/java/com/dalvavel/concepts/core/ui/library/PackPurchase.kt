/*
 * Pairs a PurchaseStatus with the string id of one pack purchase.
 */
package com.dalvavel.concepts.core.ui.library

import com.dalvavel.concepts.core.PurchaseStatus

data class PackPurchase(
    val status: PurchaseStatus,
    val id: String)
