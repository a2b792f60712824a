/*
 * Purchase query outcome: the purchases or null, plus a retry flag.
 */
package com.dalvavel.concepts.store

import com.android.billingclient.api.Purchase

data class GetPurchasesResult(val purchases: List<Purchase>?, val retry: Boolean)
