/*
 * Connects the app's Store interface to Google Play Billing. It opens the billing connection at
 * construction, queries product details and prices, runs one purchase flow at a time, and turns
 * owned purchases into IAPPurchase records. Purchase results arrive in onPurchasesUpdated, which
 * acknowledges new purchases, reports them to analytics and to the purchases-completed flow, and
 * clears the in-progress product. Consumers learn when to re-read purchases through the
 * availability StateFlow rather than through direct callbacks. The free trial type comes from an
 * override or from the saved install referrer, and it decides which store product ids are bought
 * and priced. Failed setups and purchase fetches are retried through a main-looper Handler with
 * capped backoff.
 */
package com.dalvavel.concepts

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.fragment.app.FragmentActivity
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.InAppMessageParams
import com.android.billingclient.api.InAppMessageResult
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.dalvavel.concepts.analytics.AppAnalytics
import com.dalvavel.concepts.analytics.StateRecorder
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.IAPPurchase
import com.dalvavel.concepts.store.IAPSku
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.store.PurchaseException
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.acknowledge
import com.dalvavel.concepts.store.getProducts
import com.dalvavel.concepts.store.getPurchases
import com.dalvavel.concepts.store.mapBrushAssetPackIdToSku
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.storeSkuIdToSku
import com.dalvavel.concepts.store.toStoreSkuId
import com.dalvavel.concepts.support.UserSupport
import com.dalvavel.concepts.utility.addAll
import java.io.InvalidObjectException
import java.lang.ref.WeakReference
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class GooglePlayStore(
    private val analytics: AppAnalytics,
    private val oneOffProducts: List<Sku>,
    private val subscriptionProducts: List<Sku>,
    private val prefs: UserPreferences,
    billingClientBuilder: BillingClient.Builder,
    private val installReferrer: InstallReferrer,
    private val userSupport: UserSupport,
    private val stateRecorder: StateRecorder,
) : Store, BillingClientStateListener, PurchasesUpdatedListener {

    /**
     * Store product id of the billing flow in progress, or null when none is running. buy refuses
     * to start while it is set, and billingFlowFinished is the only place that clears it.
     */
    private var buyingSku: String? = null

    /**
     * Counts reconnects scheduled since the last successful setup. It is reset to 0 on OK and caps
     * scheduleReconnect at MAX_CONNECTION_ATTEMPTS.
     */
    private var connectionAttempts = 0

    /**
     * Stays null until setPurchasesCompletedFlow is called. Completed purchases reported before
     * then are dropped.
     */
    private var purchasesCompleted: MutableStateFlow<List<Sku>>? = null

    /**
     * Comma-separated referrer key/values. It is loaded from prefs at construction, replaced once
     * the referrer callback fires, and sent with every purchase analytics event.
     */
    private var referrerKeyValues = ""

    /**
     * Source of the most recent buy call. It is reused by the purchase and cancel analytics events
     * that follow.
     */
    private var source = TransactionSource.None

    /**
     * Registering this object as the listener is what routes every purchase result to
     * onPurchasesUpdated.
     */
    private val billingClient: BillingClient = billingClientBuilder.setListener(this).build()

    /**
     * Runs on the main thread. Acknowledgement coroutines and the free-trial combine run here, so
     * they share the main thread with the Handler callbacks.
     */
    private val scope = CoroutineScope(Dispatchers.Main)

    /**
     * Posts reconnect and purchase-refresh retries on the main looper. It holds this store only
     * weakly.
     */
    private val reconnectHandler = ReconnectHandler(this)

    /**
     * Event channel for consumers. OnReady follows a successful setup, OnFailed follows a setup or
     * retriable query failure, and OnRefreshPurchases asks callers to run getPurchases again.
     */
    private val availability = MutableStateFlow<Store.Availability>(Store.Availability.Idle)

    // Free trial type forced through overrideFreeTrial, null when not overridden
    private val overriddenFreeTrialTypeFlow = MutableStateFlow<Store.FreeTrialType?>(null)

    // Whether the install referrer qualifies for the long free trial
    private val hasLongFreeTrialFlow = MutableStateFlow(false)

    // The override wins, otherwise the referrer decides between month and week trial
    private val whichFreeTrialTypeFlow: StateFlow<Store.FreeTrialType> =
        combine(overriddenFreeTrialTypeFlow, hasLongFreeTrialFlow) { preferenceType, isLongFreeTrial ->
            preferenceType ?: if (isLongFreeTrial) Store.FreeTrialType.Month else Store.FreeTrialType.Week
        }.stateIn(scope, SharingStarted.Eagerly, Store.FreeTrialType.None)

    /**
     * Snapshot of the combined flow at call time. Until the eagerly started combine coroutine has
     * run on the main dispatcher, it reads the initial None.
     */
    private val whichFreeTrial: Store.FreeTrialType
        get() = whichFreeTrialTypeFlow.value

    /**
     * Loads the saved referrer before connecting, so the trial type already reflects an earlier
     * install. The referrer service is contacted only until one callback has saved
     * keyRecordedPlayReferrer.
     */
    init {
        referrerKeyValues = prefs.loadString("keyPlayReferrer", "")
        hasLongFreeTrialFlow.update { isLongFreeTrialAvailable(referrerKeyValues) }
        connectToBilling()
        if (!prefs.loadBool("keyRecordedPlayReferrer", false)) {
            // When the callback fires, it persists the flag and the string, so later launches skip
            // this branch and reuse the stored value.
            installReferrer.connectToReferrer { referrerKeyValues ->
                this.referrerKeyValues = referrerKeyValues
                prefs.saveBool("keyRecordedPlayReferrer", true)
                prefs.saveString("keyPlayReferrer", referrerKeyValues)
                // Updating this flow makes the combine re-emit, so a qualifying referrer switches
                // the trial type from Week to Month unless an override is set.
                hasLongFreeTrialFlow.update { isLongFreeTrialAvailable(referrerKeyValues) }
            }
        }
    }

    /**
     * Exposes the combined flow, so an override or a referrer change is seen by collectors without
     * another call.
     */
    override fun freeTrialTypeFlow(): StateFlow<Store.FreeTrialType> = whichFreeTrialTypeFlow

    override fun availabilityFlow(): StateFlow<Store.Availability> = availability.asStateFlow()

    override fun assumeOnlineIfProducts(): Boolean = true

    /**
     * Built from the trial snapshot at call time, so a later override needs a new call to take
     * effect.
     */
    override fun subscriptionsConfig(): Store.SubscriptionsConfig =
        Store.SubscriptionsConfig(true, true, whichFreeTrial)

    /**
     * Checks the comma separated referrer key/values for a preload medium combined with
     * a "concepts_hp_" campaign.
     */
    private fun isLongFreeTrialAvailable(referrerString: String): Boolean =
        referrerString.split(',').map { it.trim() }
            .run { contains("utm_medium=preload") && any { code -> code.startsWith("utm_campaign=concepts_hp_") } }

    override fun appStarted(activity: FragmentActivity) {
        val params = InAppMessageParams.newBuilder()
            .addInAppMessageCategoryToShow(InAppMessageParams.InAppMessageCategoryId.TRANSACTIONAL)
            .build()
        // Asks Play to show transactional in-app messages over the activity. A subscription status
        // update is only logged, and no purchase refresh is triggered here.
        billingClient.showInAppMessages(activity, params) { result ->
            if (result.responseCode == InAppMessageResult.InAppMessageResponseCode.SUBSCRIPTION_STATUS_UPDATED) {
                Timber.d("subscription status updated")
            }
        }
    }

    /**
     * Play keeps purchases with the account, so restoring asks the collectors to read them again
     * (getPurchases) through OnRefreshPurchases, as a completed purchase does.
     */
    override fun restorePurchases(activity: FragmentActivity) {
        availability.update { Store.Availability.OnRefreshPurchases }
    }

    override fun buySubscription(subscription: Subscription, source: TransactionSource, activity: FragmentActivity) {
        // The store id depends on the current trial type, so the same Subscription can map to
        // different products. The !! throws NullPointerException if there is no mapping.
        val sku = subscription.toStoreSkuId(whichFreeTrial)!!
        buy(sku, BillingClient.ProductType.SUBS, source, activity)
    }

    override fun buyProduct(sku: Sku, source: TransactionSource, activity: FragmentActivity) {
        val storeSkuId = sku.toStoreSkuId(whichFreeTrial)!!
        buy(storeSkuId, BillingClient.ProductType.INAPP, source, activity)
    }

    override fun buyBrushPack(s: String, source: TransactionSource, activity: FragmentActivity) {
        // Brush packs are mapped by asset pack id alone, without the trial type, and are bought as
        // one-time products.
        buy(s.mapBrushAssetPackIdToSku(), BillingClient.ProductType.INAPP, source, activity)
    }

    /**
     * Starts an asynchronous product-details query and then launches the purchase UI. buyingSku
     * and source are set before the query so that the cancel analytics and the duplicate guard see
     * them immediately.
     */
    private fun buy(sku: String, skuType: String, source: TransactionSource, activity: Activity) {
        val currentSku = buyingSku
        if (currentSku != null) {
            Timber.i("buy $sku ignored, billing flow for $currentSku in progress")
            return
        }
        this.source = source
        buyingSku = sku

        Timber.d("buy $sku, $skuType")
        val product = QueryProductDetailsParams.Product.newBuilder()
            .setProductId(sku)
            .setProductType(skuType)
            .build()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(listOf(product))
            .build()

        // Every failure path in this callback calls billingFlowFinished. Otherwise buyingSku would
        // stay set and block all later purchases.
        billingClient.queryProductDetailsAsync(params) { billingResult, productDetailsResult ->
            val responseCode = billingResult.responseCode
            if (responseCode == BillingClient.BillingResponseCode.OK) {
                val productDetails = productDetailsResult.productDetailsList.firstOrNull()
                if (productDetails != null) {
                    launchBillingFlow(productDetails, activity)
                } else {
                    Timber.e(PurchaseException("buy", "empty sku details"))
                    billingFlowFinished()
                }
            } else {
                Timber.i("buy: queryProductDetails failed, response code: $responseCode (${billingResult.debugMessage})")
                billingFlowFinished()
                // Only connection-type failures signal OnFailed. Other error codes just end the
                // flow silently apart from the log.
                if (isRetriableConnectionError(billingResult)) {
                    availability.update { Store.Availability.OnFailed }
                }
            }
        }
    }

    private fun launchBillingFlow(product: ProductDetails, activity: Activity) {
        // In-app products have no subscription offers, so the token is null and none is set.
        // Subscriptions always use their first offer.
        val token = product.subscriptionOfferDetails?.get(0)?.offerToken
        val productDetailsParams = BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(product)
            .apply {
                if (token != null) {
                    setOfferToken(token)
                }
            }
            .build()
        val flowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(listOf(productDetailsParams))
            .build()
        val billingResult = billingClient.launchBillingFlow(activity, flowParams)
        val launchResultOK = billingResult.responseCode == BillingClient.BillingResponseCode.OK
        Timber.d("launchBillingFlow result ok: $launchResultOK (${billingResult.debugMessage})")
        // A non-OK launch means the purchase UI never opened and onPurchasesUpdated will not be
        // called for it, so the guard is released here. On OK it stays set until that callback.
        if (!launchResultOK) {
            billingFlowFinished()
        }
    }

    /**
     * Runs three sequential product queries: requested object packs, fixed one-off products, and
     * subscriptions. Ids that do not map to a store id or back to a Sku are dropped, and the three
     * lists are concatenated in that order.
     */
    override suspend fun getProducts(skus: List<String>): List<IAPSku> {
        // An empty request skips the object-pack query entirely instead of sending an empty
        // product list.
        val objectPacks = if (skus.isEmpty()) {
            emptyList()
        } else {
            billingClient.getProducts(
                skus.mapNotNull { ObjectPackSku(it).toStoreSkuId(whichFreeTrial) },
                BillingClient.ProductType.INAPP
            )
        }
        val oneTime = billingClient.getProducts(
            oneOffProducts.mapNotNull { it.toStoreSkuId(whichFreeTrial) },
            BillingClient.ProductType.INAPP
        )
        val subscriptions = billingClient.getProducts(
            subscriptionProducts.mapNotNull { it.toStoreSkuId(whichFreeTrial) },
            BillingClient.ProductType.SUBS
        )
        // With an override of None, no subscription is marked as having a free trial.
        val hasFreeTrial = whichFreeTrial != Store.FreeTrialType.None

        return (objectPacks + oneTime + subscriptions).mapNotNull { productDetails ->
            productDetails.productId.storeSkuIdToSku()?.let { sku ->
                val price = productDetails.price()
                IAPSku(sku, price.first, price.second, hasFreeTrial && sku is Subscription)
            }
        }
    }

    /**
     * Returns formatted price and currency code. A one-time offer wins. Otherwise the first
     * subscription offer's last pricing phase is used, so earlier phases such as a free trial do
     * not set the shown price. ("", "") is returned when neither exists.
     */
    private fun ProductDetails.price(): Pair<String, String> {
        val oneTimePrice = oneTimePurchaseOfferDetails?.let { Pair(it.formattedPrice, it.priceCurrencyCode) }
        val offers = subscriptionOfferDetails
        if (oneTimePrice == null) {
            // Subscriptions take the last pricing phase of their first offer
            if (!offers.isNullOrEmpty()) {
                val pricingPhase = offers[0].pricingPhases.pricingPhaseList.lastOrNull()
                if (pricingPhase != null) {
                    return Pair(pricingPhase.formattedPrice, pricingPhase.priceCurrencyCode)
                }
                return Pair("", "")
            }
            return Pair("", "")
        }
        return oneTimePrice
    }

    /**
     * Fetches in-app and subscription purchases and returns only purchased ones, one IAPPurchase
     * per product id. It also starts acknowledgement of any that are unacknowledged.
     */
    override suspend fun getPurchases(): Store.PurchasesResult {
        val inappPurchases = billingClient.getPurchases(BillingClient.ProductType.INAPP)
        val subPurchases = billingClient.getPurchases(BillingClient.ProductType.SUBS)
        // The hasMessages check keeps repeated calls from stacking refreshes. At most one retry is
        // pending, and it fires 10 s later as OnRefreshPurchases.
        if ((inappPurchases.retry || subPurchases.retry) &&
            !reconnectHandler.hasMessages(ReconnectHandler.RETRY_FETCH_PURCHASES)
        ) {
            reconnectHandler.sendEmptyMessageDelayed(ReconnectHandler.RETRY_FETCH_PURCHASES, 10000L)
        }
        val inappList = inappPurchases.purchases
        val subList = subPurchases.purchases
        // If either query returned no list, the whole result is Unknown rather than a partial
        // list.
        if (inappList != null && subList != null) {
            val purchases = inappList + subList
            Timber.i("getPurchases: ${purchases.size} purchases, states ${purchases.map { it.purchaseState }}")
            return Store.PurchasesResult.Success(
                purchases.filter { isPurchased(it) }.map { purchase ->
                    if (!purchase.isAcknowledged) {
                        // Acknowledgement is launched in the background and does not delay or
                        // change the returned list.
                        acknowledgePurchase(purchase)
                    }
                    purchase.products.mapNotNull { productId ->
                        productId.storeSkuIdToSku()?.let { sku ->
                            logPurchase(purchase, sku)
                            IAPPurchase(
                                sku,
                                purchase.orderId ?: "No order id",
                                purchase.originalJson,
                                purchase.signature
                            )
                        }
                    }
                }.flatten()
            )
        }
        return Store.PurchasesResult.Unknown
    }

    /**
     * Applies only to subscriptions. Blank receipt JSON or a blank signature is logged as an error
     * and ends the check before the order id is examined.
     */
    private fun logPurchase(
        purchase: Purchase,
        sku: Sku
    ) {
        if (sku is Subscription) {
            if (purchase.originalJson.isBlank()) {
                Timber.e(InvalidObjectException("Purchase json"), "sku: $sku, purchase has missing receipt, order id: ${purchase.orderId}")
                return
            }

            if (purchase.signature.isBlank()) {
                Timber.e(InvalidObjectException("Purchase signature"), "sku: $sku, purchase has missing signature, order id: ${purchase.orderId}")
                return
            }

            val orderId = purchase.orderId
            // A null order id is skipped. Non-null ids without the expected prefix are written
            // both to the state recorder and to the support log.
            if (orderId != null && !orderId.startsWith("GPA")) {
                val code = sku.code()
                stateRecorder.record("invalidOrderId", "sku $code, ${purchase.orderId}")
                userSupport.log("invalidOrderId", "sku $code, ${purchase.orderId}")
            }
        }
    }

    private fun billingFlowFinished() {
        buyingSku = null
    }

    private fun isRetriableConnectionError(billingResult: BillingResult): Boolean =
        isRetriableResponseCode(billingResult.responseCode)

    /**
     * These four codes count as connection problems. They drive reconnects, the OnFailed signal
     * after a query, and acknowledgement retries.
     */
    private fun isRetriableResponseCode(responseCode: Int): Boolean = when (responseCode) {
        BillingClient.BillingResponseCode.SERVICE_DISCONNECTED,
        BillingClient.BillingResponseCode.SERVICE_UNAVAILABLE,
        BillingClient.BillingResponseCode.ERROR,
        BillingClient.BillingResponseCode.NETWORK_ERROR -> true
        else -> false
    }

    /**
     * Called by the billing client after startConnection.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        Timber.i("onBillingSetupFinished ${billingResult.responseCode} (${billingResult.debugMessage})")
        if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
            connectionAttempts = 0
            availability.update { Store.Availability.OnReady }
            // Connected, so drop any pending reconnect or retry
            reconnectHandler.removeCallbacksAndMessages(null)
        } else {
            availability.update { Store.Availability.OnFailed }
            // A non-retriable setup failure leaves the store in OnFailed with no further
            // reconnect.
            if (isRetriableConnectionError(billingResult)) {
                scheduleReconnect()
            }
        }
    }

    /**
     * Handles the outcome of every billing flow. billingFlowFinished runs last for all codes, so
     * the cancel events above still read the buyingSku being bought.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: List<Purchase>?) {
        Timber.d("onPurchasesUpdated ${billingResult.responseCode} (${billingResult.debugMessage}), $purchases")
        when (billingResult.responseCode) {
            BillingClient.BillingResponseCode.OK -> {
                purchases?.forEach { purchase ->
                    if (!isPurchased(purchase)) {
                        Timber.i("onPurchasesUpdated ${purchase.products} in state ${purchase.purchaseState}, not granted")
                        return@forEach
                    }
                    // Only unacknowledged purchases are logged and reported as completed, so a
                    // purchase already acknowledged elsewhere is not counted twice here.
                    if (!purchase.isAcknowledged) {
                        analytics.logPurchaseEvent(
                            purchase.products.joinToString(","),
                            purchase.orderId,
                            "play",
                            referrerKeyValues,
                            source
                        )
                        acknowledgePurchase(purchase)
                        notifyPurchaseCompleted(purchase.products.mapNotNull { it.storeSkuIdToSku() })
                    }
                }
                // Also refresh current local purchases.
                availability.update { Store.Availability.OnRefreshPurchases }
            }
            BillingClient.BillingResponseCode.USER_CANCELED -> {
                Timber.d("onPurchasesUpdated USER_CANCELED")
                logPurchaseCancelledEvent(billingResult.responseCode)
            }
            // The user already owns the product, so callers are asked to reload purchases instead
            // of treating this as a new grant.
            BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED -> {
                Timber.d("onPurchasesUpdated ITEM_ALREADY_OWNED, refreshing purchases")
                logPurchaseCancelledEvent(billingResult.responseCode)
                // Purchase already owned, refresh current local purchases.
                availability.update { Store.Availability.OnRefreshPurchases }
            }
            else -> {
                Timber.i("onPurchasesUpdated failed, response code: ${billingResult.responseCode} (${billingResult.debugMessage})")
                logPurchaseCancelledEvent(billingResult.responseCode)
            }
        }
        billingFlowFinished()
    }

    override fun onBillingServiceDisconnected() {
        Timber.i("onBillingServiceDisconnected")
    }

    // Retries retriable failures with a doubling delay, at most MAX_ACKNOWLEDGE_ATTEMPTS times in total
    private fun acknowledgePurchase(purchase: Purchase) {
        scope.launch {
            var retryIn = ACKNOWLEDGE_BASE_DELAY_MS.milliseconds
            var attempt = 0
            var acknowledging = true
            while (acknowledging) {
                val result = billingClient.acknowledge(purchase.purchaseToken)
                val responseCode = result.responseCode
                val retry = isRetriableResponseCode(responseCode) && attempt < MAX_ACKNOWLEDGE_ATTEMPTS - 1
                when {
                    responseCode == BillingClient.BillingResponseCode.OK -> {
                        Timber.d("Purchase acknowledgement successful")
                        acknowledging = false
                    }
                    // ITEM_NOT_OWNED is not retried. It triggers a purchase refresh instead.
                    responseCode == BillingClient.BillingResponseCode.ITEM_NOT_OWNED -> {
                        Timber.d("Purchase acknowledgement ITEM_NOT_OWNED, refreshing purchases")
                        availability.update { Store.Availability.OnRefreshPurchases }
                        acknowledging = false
                    }
                    retry -> {
                        Timber.w("Purchase acknowledgement failed (code $responseCode), retrying in ${retryIn.inWholeMilliseconds}ms")
                        delay(retryIn)
                        retryIn *= 2
                        attempt++
                    }
                    else -> {
                        Timber.e(
                            PurchaseException(
                                "Purchase acknowledgement unsuccessful",
                                "result code: $responseCode (${result.debugMessage}), products: ${purchase.products}, state: ${purchase.purchaseState}"
                            )
                        )
                        acknowledging = false
                    }
                }
            }
        }
    }

    /**
     * Delay is 2000 ms shifted left by the attempt count and capped at 30000: 2 s, 4 s, 8 s, 16 s,
     * then 30 s instead of 32 s. A sixth scheduling call gives up.
     */
    private fun scheduleReconnect() {
        if (connectionAttempts >= MAX_CONNECTION_ATTEMPTS) {
            Timber.w(PurchaseException("Giving up reconnecting to billing", "after $connectionAttempts attempts"))
            return
        }

        val reconnectDelayMs = minOf(
            BASE_RECONNECT_DELAY_MS shl connectionAttempts,
            MAX_RECONNECT_DELAY_MS
        )
        connectionAttempts++
        reconnectHandler.sendEmptyMessageDelayed(ReconnectHandler.RECONNECT_TO_BILLING, reconnectDelayMs)
    }

    private fun connectToBilling() {
        billingClient.startConnection(this)
    }

    /**
     * Posts to the main looper and keeps only a weak reference, so a pending message neither keeps
     * the store alive nor does anything once it is collected.
     */
    class ReconnectHandler(upgrades: GooglePlayStore) : Handler(Looper.getMainLooper()) {

        companion object {
            const val RECONNECT_TO_BILLING = 1
            const val RETRY_FETCH_PURCHASES = 2
        }

        private val upgradesRef = WeakReference(upgrades)

        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

            when (msg.what) {
                RECONNECT_TO_BILLING -> upgradesRef.get()?.connectToBilling()
                // A purchase fetch retry is only a signal. Consumers must call getPurchases
                // themselves.
                RETRY_FETCH_PURCHASES -> upgradesRef.get()?.availability?.update { Store.Availability.OnRefreshPurchases }
            }
        }
    }

    /**
     * Only PURCHASED counts as owned. PENDING and unspecified states are excluded everywhere this
     * is used.
     */
    private fun isPurchased(purchase: Purchase) = purchase.purchaseState == Purchase.PurchaseState.PURCHASED

    private fun logPurchaseCancelledEvent(code: Int) {
        // Reports an empty product id when no flow was in progress.
        analytics.logPurchaseCancelledEvent(buyingSku ?: "", "play", code, source)
    }

    /**
     * Releases only the install referrer connection.
     */
    override fun shutdown() {
        installReferrer.shutdown()
    }

    override fun setPurchasesCompletedFlow(rxFlow: MutableStateFlow<List<Sku>>) {
        this.purchasesCompleted = rxFlow
    }

    private fun notifyPurchaseCompleted(skus: List<Sku>) {
        // Hands the skus to the flow's addAll helper. With no flow set, nothing happens.
        purchasesCompleted?.addAll { skus }
    }

    override fun overrideFreeTrial(type: Store.FreeTrialType) {
        // The combine re-emits, so later product ids, prices and free-trial flags use this type.
        // Passing None disables the trial flag on subscriptions.
        overriddenFreeTrialTypeFlow.update { type }
    }

    /**
     * Reconnect and acknowledgement limits and delays, in milliseconds, used by scheduleReconnect
     * and acknowledgePurchase.
     */
    private companion object {
        const val MAX_CONNECTION_ATTEMPTS = 5
        const val MAX_ACKNOWLEDGE_ATTEMPTS = 3
        const val ACKNOWLEDGE_BASE_DELAY_MS = 2000L
        const val BASE_RECONNECT_DELAY_MS = 2000L
        const val MAX_RECONNECT_DELAY_MS = 30000L
    }
}
