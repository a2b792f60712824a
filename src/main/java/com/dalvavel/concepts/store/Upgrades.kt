/*
 * Wraps a Store and adds app-level entitlement logic on top of it. Refreshes fetch products and
 * purchases from the wrapped store, pass the purchases through Caching, and publish the result
 * into storeIAPs. featuresFlow then merges that store state with the bytebot education state, the
 * account license tier, the essentials coupon and the trial state to decide essentials and
 * subscriber status. Store availability events are collected only while appForegrounded has set
 * the foreground flag, and OnReady marks the wrapper connected and starts a full refresh.
 * Refreshes run one at a time through a single job, with at most one follow-up queued.
 */
package com.dalvavel.concepts.store

import android.icu.text.NumberFormat
import androidx.fragment.app.FragmentActivity
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.common.util.formatCurrency
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseTier
import com.dalvavel.concepts.store.model.DynamicPriceValue
import com.dalvavel.concepts.store.model.TransactionSource
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class Upgrades(
    private val store: Store,
    private val accountRepository: AccountRepository,
    couponRepository: CouponRepository,
    bytebotState: StateFlow<Bytebot.BytebotState>,
    private val caching: Caching,
    private val trials: Trials,
) : Store {

    /**
     * ProductsAndPurchases refetches the product list with objectPackIds; Purchases reuses the
     * skus already held in storeIAPs.
     */
    enum class Refresh { ProductsAndPurchases, Purchases }

    /**
     * Holds at most one refresh to run after the active job, and a queued ProductsAndPurchases is
     * never downgraded to Purchases.
     */
    private var queuedRefresh: Refresh? = null
    private var refreshJob: Job? = null

    /**
     * Null until the first successful purchase query, so knownPurchasesFlow emits nothing before
     * then.
     */
    private val knownStorePurchasesFlow = MutableStateFlow<List<Sku>?>(null)
    /**
     * Store-only state, written by runRefresh and emitOfflineState, starting from
     * IAPResults.empty().
     */
    private val storeIAPs = MutableStateFlow(IAPResults.empty())
    /**
     * The inner combine pairs license tier with the coupon flag, which is destructured as tiers.
     * The result is recomputed whenever any source emits, for each collector.
     */
    val featuresFlow: Flow<IAPResults> = combine(
        storeIAPs,
        bytebotState,
        combine(
            accountRepository.licenseTierFlow,
            couponRepository.essentialsEnabledFlow
        ) { a, b -> a to b },
        trials.active
    ) { storeIAPs, eduDiscountState, tiers, trialActive ->
        val (licenseTier, essentialsCouponEnabled) = tiers
        // With the coupon on, a placeholder Essentials purchase with empty strings is appended
        // unless the store already reports Essentials, so the list never holds two Essentials
        // entries.
        val purchases = storeIAPs.purchases.let { purchases ->
            if (essentialsCouponEnabled) {
                if (purchases.any { it.sku == Product.Essentials }) {
                    purchases
                } else {
                    purchases.toMutableList().apply {
                        add(IAPPurchase(Product.Essentials, "", "", ""))
                    }
                }
            } else {
                purchases
            }
        }
        // Side effect on every emission: while trials disallow a store trial, the wrapped store's
        // free trial type is forced to None.
        if (trials.disallowStoreTrial()) {
            store.overrideFreeTrial(Store.FreeTrialType.None)
        }
        // A non-null store subscriber always wins. Otherwise the license tier decides; for any
        // other tier, the bytebot licensed flag gives Education, then an active trial gives Trial,
        // else null. Essentials is true if bought or couponed.
        val features: IAPResults = IAPResults(
            skus = storeIAPs.skus,
            purchases = purchases,
            purchasedBrushPacks = storeIAPs.purchasedBrushPacks,
            essentials = storeIAPs.essentials || essentialsCouponEnabled,
            pdf = storeIAPs.pdf,
            subscriber = storeIAPs.subscriber ?: when (licenseTier) {
                CloudAccountLicenseTier.Enterprise, CloudAccountLicenseTier.Team -> Subscriber.Teams
                CloudAccountLicenseTier.Personal -> Subscriber.Account
                CloudAccountLicenseTier.Education -> Subscriber.Education
                else -> when {
                    eduDiscountState.licensed -> Subscriber.Education
                    trialActive -> Subscriber.Trial
                    else -> null
                }
            }
        )
        // Writes the outcome back into trials, so these fields change only while something
        // collects featuresFlow.
        trials.setSubscriber(features.paidSubscriber)
        trials.setEduUser(eduDiscountState.enabled)
        features
    }

    /**
     * False until appForegrounded(true); gates collection of availability events in init.
     */
    private val inForeground = MutableStateFlow(false)

    /**
     * Notified when IAP purchases are completed
     */
    private val purchasesCompleted = MutableStateFlow<List<Sku>>(emptyList())
    /**
     * The wrapped store is given purchasesCompleted in init and writes finished purchases into it;
     * clearPurchasesCompleted resets it to empty.
     */
    @Suppress("unused")
    val purchasesCompletedFlow = purchasesCompleted.asStateFlow()

    /**
     * Actual refresh product and purchase logic
     */
    private val loaderScope = CoroutineScope(Dispatchers.IO)

    /**
     * Listens for store connections and state changes
     */
    private val listenScope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    /**
     * Driven by availability events, and fixed to true when the store has no availability flow.
     * While it is false, refresh() publishes offline state instead.
     */
    private var connected = false

    /**
     * Products-only view of storeIAPs, shared eagerly so productPricer can read .value
     * synchronously; it is null before the first mapping runs.
     */
    private val iapProductsFlow = storeIAPs
        .map { IAPSkus(it.skus) }
        .stateIn(loaderScope, SharingStarted.Eagerly, null)

    /**
     * Percent formatter for the default locale, used for the yearly discount.
     */
    private val percentFormat = NumberFormat.getPercentInstance()

    /**
     * Pack ids passed to getProducts on full refreshes; marketPackIdsChanged replaces them.
     */
    var objectPackIds = emptyList<String>()

    init {
        if (store.availabilityFlow() != null) {
            store.availabilityFlow()?.let { flow ->
                listenScope.launch {
                    // flatMapLatest drops the availability subscription when inForeground turns
                    // false and resubscribes when it turns true. Because a StateFlow replays its
                    // current value, a store still in OnReady triggers another refresh on each
                    // return to the foreground.
                    inForeground
                        .flatMapLatest { if (it) flow else emptyFlow() }
                        .collect { state ->
                            Timber.d("Upgrades availability: $state")
                             when (state) {
                            Store.Availability.Idle -> Unit
                            Store.Availability.OnReady -> {
                                connected = true
                                refresh()
                            }
                            // Re-reads purchases only, keeping the current sku list.
                            Store.Availability.OnRefreshPurchases -> {
                                refreshPurchases()
                            }
                            // Publishes offline state built from cached purchases.
                            Store.Availability.OnFailed -> {
                                connected = false
                                connectionFailed()
                            }
                        }}
                }
            }
        } else {
            // Without an availability flow the store counts as always connected, so refresh goes
            // straight to requestRefresh.
            connected = true
        }
        // Runs in both branches, so completed purchases are always routed into purchasesCompleted.
        store.setPurchasesCompletedFlow(purchasesCompleted)
    }

    /**
     * Builds store-only entitlements from sku matches. subscriber is Store when any purchase is a
     * Subscription and null otherwise, leaving the other sources to featuresFlow.
     */
    private fun buildStoreFeatures(skus: List<IAPSku>, purchases: List<IAPPurchase>): IAPResults = IAPResults(
            skus = skus,
            purchases = purchases,
            essentials = purchases.any { it.sku == Product.Essentials },
            pdf = purchases.any { it.sku == Product.Pdf },
            purchasedBrushPacks = purchasedBrushPacks(purchases),
            subscriber = if (purchases.any { it.sku is Subscription }) Subscriber.Store else null
        )

    private fun connectionFailed() {
        Timber.d("onFailed")
        emitOfflineState()
    }

    /**
     * Keeps the current skus. Purchases come from the cache only when shouldUseCache holds; with
     * no skus loaded yet, the list is empty, so cached purchases are used.
     */
    private fun emitOfflineState() {
        Timber.d("emitOfflineState");
        val skus = storeIAPs.value.skus
        val purchases = if (skus.shouldUseCache) caching.cachedPurchases else emptyList()
        storeIAPs.update { buildStoreFeatures(skus, purchases) }
    }

    /**
     * Serializes refreshes by queueing requests while a job is active. For example, during a
     * running Purchases refresh, a Purchases request queues Purchases, and a later
     * ProductsAndPurchases request replaces it. Any further Purchases request leaves
     * ProductsAndPurchases queued.
     */
    private fun requestRefresh(refresh: Refresh) {
        if (refreshJob?.isActive == true) {
            queuedRefresh = if (queuedRefresh == Refresh.ProductsAndPurchases) {
                queuedRefresh
            } else {
                refresh
            }
            Timber.d("- refresh in progress, queued $queuedRefresh");
            return
        }
        refreshJob = loaderScope.launch {
            var refreshRequest: Refresh? = refresh
            while (refreshRequest != null) {
                runRefresh(refreshRequest)
                // Reading then clearing hands the queued request to this loop, which ends once
                // nothing is queued.
                refreshRequest = queuedRefresh
                queuedRefresh = null
            }
        }
    }

    /**
     * An Unknown result falls back to cached purchases when shouldUseCache holds, else to an empty
     * list. A Success result first clears the cache for the current skus and then hashes non-empty
     * purchases, so an empty success leaves those entries cleared.
     */
    private fun routePurchasesThroughCache(
        purchasesResult: Store.PurchasesResult,
        skus: List<IAPSku>
    ): List<IAPPurchase> {
        return when (purchasesResult) {
            is Store.PurchasesResult.Unknown -> when {
                skus.shouldUseCache -> caching.cachedPurchases
                else -> emptyList()
            }

            is Store.PurchasesResult.Success -> {
                caching.clear(skus.map { it.sku })
                when {
                    purchasesResult.purchases.isEmpty() -> emptyList()
                    else -> purchasesResult.purchases.also { purchases ->
                        caching.generateHashes(purchases)
                    }
                }
            }
        }
    }

    /**
     * Skus are resolved first because routing and feature building both need them. The account
     * repository is updated only after storeIAPs is published.
     */
    private suspend fun runRefresh(refresh: Refresh) {
        val skus = when (refresh) {
            Refresh.ProductsAndPurchases -> getProducts(objectPackIds)
            Refresh.Purchases -> storeIAPs.value.skus
        }
        val purchasesResult = getPurchases()
        val purchases = routePurchasesThroughCache(purchasesResult, skus)
        updateKnownStorePurchases(purchasesResult, purchases)
        val features = buildStoreFeatures(skus, purchases)
        storeIAPs.update { features }
        updateAccountFromPurchases(features)
    }

    /**
     * True when the store says not to assume online with products, or when no skus are loaded. For
     * example, assumeOnlineIfProducts true with three skus gives false, so the cache is skipped.
     */
    private val List<IAPSku>.shouldUseCache get() : Boolean = !assumeOnlineIfProducts() || isEmpty()

    private fun updateAccountFromPurchases(iapResults: IAPResults) {
        accountRepository.setPurchases(iapResults)
    }

    private fun updateKnownStorePurchases(
        purchasesResult: Store.PurchasesResult,
        purchases: List<IAPPurchase>
    ) {
        // Only a Success result updates known purchases; Unknown keeps the previous list.
        if (purchasesResult is Store.PurchasesResult.Success) {
            knownStorePurchasesFlow.update { purchases.map { it.sku } }
        }
    }

    fun appForegrounded(state : Boolean) = inForeground.update { state }

    override fun appStarted(activity: FragmentActivity) = store.appStarted(activity)

    override fun assumeOnlineIfProducts(): Boolean = store.assumeOnlineIfProducts()

    override fun availabilityFlow(): StateFlow<Store.Availability>? = store.availabilityFlow()

    /**
     * Dispatches by sku subtype; brush packs are bought by asset id rather than by sku.
     */
    fun buy(sku: Sku, source: TransactionSource, activity: FragmentActivity) {
        when(sku) {
            is BrushPack -> buyBrushPack(sku.assetId, source, activity)
            is Subscription -> buySubscription(sku, source, activity)
            is Product -> buyProduct(sku, source, activity)
        }
    }

    override fun buyBrushPack(
        assetId: String,
        source: TransactionSource,
        activity: FragmentActivity
    ) = store.buyBrushPack(assetId, source, activity)

    override fun buyProduct(sku: Sku, source: TransactionSource, activity: FragmentActivity) = store.buyProduct(sku, source, activity)

    override fun buySubscription(
        subscription: Subscription,
        source: TransactionSource,
        activity: FragmentActivity
    ) = store.buySubscription(subscription, source, activity)

    fun clearPurchasesCompleted() = purchasesCompleted.update { emptyList() }

    /**
     * Reads the wrapped store's config directly, so unlike subscriptionsConfig it does not depend
     * on the loaded skus.
     */
    fun freeTrialType(): Store.FreeTrialType = store.subscriptionsConfig().freeTrialType

    override fun freeTrialTypeFlow(): Flow<Store.FreeTrialType> = store.freeTrialTypeFlow()

    override suspend fun getProducts(packIds: List<String>): List<IAPSku> {
        return store.getProducts(packIds)
    }

    override suspend fun getPurchases(): Store.PurchasesResult {
        return store.getPurchases()
    }

    fun hasSubscriptions(): Boolean  = store.subscriptionsConfig().hasSubscriptions

    fun knownPurchasesFlow(): Flow<List<Sku>> = knownStorePurchasesFlow.filterNotNull()

    /**
     * Stores the ids and then refreshes, which publishes offline state if not connected.
     */
    fun marketPackIdsChanged(packIds: List<String>) {
        objectPackIds = packIds
        refresh()
    }

    override fun overrideFreeTrial(type: Store.FreeTrialType) =
        store.overrideFreeTrial(type)

    /**
     * Prices come from the latest products snapshot, and any missing piece yields an empty string
     * through orEmpty. The discount formats the second value of monthlyEquivalent as a percent, so
     * 0.25 becomes 25% in an English locale. The monthly price formats the first value as currency
     * in the snapshot's currency code.
     */
    fun productPricer(value: DynamicPriceValue) = when (value) {
        is DynamicPriceValue.Product -> iapProductsFlow.value?.skus?.find { it.sku == value.sku }?.price.orEmpty()
        is DynamicPriceValue.YearlyEquivalentDiscount -> iapProductsFlow.value?.monthlyEquivalent?.second?.let { percentFormat.format(it) }.orEmpty()
        is DynamicPriceValue.YearlyEquivalentMonthlyPrice -> iapProductsFlow.value?.monthlyEquivalent?.first?.let { monthly ->
            formatCurrency(
                locale = Locale.getDefault(),
                price = monthly.toDouble(),
                currencyCode = iapProductsFlow.value?.currencyCode.orEmpty(),
            )
        }.orEmpty()
    }

    fun productsFlow(): Flow<IAPSkus> = iapProductsFlow.filterNotNull()

    /**
     * When connected, asks for a full refresh, which may be queued behind a running one; otherwise
     * emits offline state at once.
     */
    fun refresh() {
        Timber.d("refreshing products & purchases");
        when {
            connected -> {
                Timber.d("- connected")
                requestRefresh(Refresh.ProductsAndPurchases)
            }
            else -> {
                Timber.d("- not connected")
                connectionFailed()
            }
        }
    }

    fun refreshPurchases() {
        Timber.d("refreshing purchases");
        requestRefresh(Refresh.Purchases)
    }

    override fun restorePurchases(activity: FragmentActivity) = store.restorePurchases(activity)

    override fun setPurchasesCompletedFlow(flow: MutableStateFlow<List<Sku>>) = store.setPurchasesCompletedFlow(flow)

    override fun shutdown() = store.shutdown().also {
        Timber.d("shutdown")
    }

    /**
     * Keeps the store's config only when some loaded sku has a free trial; otherwise it returns a
     * copy with freeTrialType None. Before the first product load storeIAPs holds no skus, so the
     * result is None.
     */
    override fun subscriptionsConfig(): Store.SubscriptionsConfig =
        store.subscriptionsConfig().let { config ->
            config.takeIf {
                storeIAPs.value.skus.any { it.hasFreeTrial }
            } ?: config.copy(
                freeTrialType = Store.FreeTrialType.None
            )
        }
}
