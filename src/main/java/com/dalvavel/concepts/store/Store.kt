/*
 * The app store behind purchases (Google Play: GooglePlayStore; Upgrades wraps one and adds the
 * account, coupon, cache and trial rules). Products and purchases are fetched on request; buying
 * starts the store's own flow and finished purchases are reported through the purchases-completed
 * flow. Availability says whether the store connection is ready, failed, or asks for purchases to
 * be fetched again.
 */
package com.dalvavel.concepts.store

import androidx.fragment.app.FragmentActivity
import com.dalvavel.concepts.store.model.TransactionSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface Store {

    /** The free trial offered with subscriptions. */
    enum class FreeTrialType {
        None, Week, Month;

        /** Length of the trial in days, or null when there is none. */
        fun duration(): Int? = when (this) {
            None -> null
            Week -> 7
            Month -> 30
        }
    }

    enum class Availability {
        /** Not connected yet. */
        Idle,
        OnReady,
        OnFailed,
        /** An earlier purchase query failed in a way worth retrying: fetch purchases again. */
        OnRefreshPurchases
    }

    data class SubscriptionsConfig(
        val hasSubscriptions: Boolean,
        val hasOneOffs: Boolean,
        val freeTrialType: FreeTrialType
    )

    sealed class PurchasesResult {
        data class Success(val purchases: List<IAPPurchase>) : PurchasesResult()

        /** The store could not say (for example a failed query); nothing is known to be owned. */
        data object Unknown : PurchasesResult()
    }

    fun freeTrialTypeFlow(): Flow<FreeTrialType>

    fun availabilityFlow(): StateFlow<Availability>?

    fun assumeOnlineIfProducts(): Boolean

    fun subscriptionsConfig(): SubscriptionsConfig

    fun appStarted(activity: FragmentActivity)

    fun buySubscription(subscription: Subscription, source: TransactionSource, activity: FragmentActivity)

    fun buyProduct(sku: Sku, source: TransactionSource, activity: FragmentActivity)

    fun buyBrushPack(s: String, source: TransactionSource, activity: FragmentActivity)

    suspend fun getProducts(skus: List<String>): List<IAPSku>

    suspend fun getPurchases(): PurchasesResult

    fun restorePurchases(activity: FragmentActivity)

    fun setPurchasesCompletedFlow(rxFlow: MutableStateFlow<List<Sku>>)

    fun overrideFreeTrial(type: FreeTrialType)

    fun shutdown()
}
