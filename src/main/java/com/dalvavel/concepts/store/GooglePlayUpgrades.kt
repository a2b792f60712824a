/*
 * Wraps the Play billing client to buy one-off products, brush packs and subscriptions, and to
 * publish what the user owns as IAPResults on a replaying subject. A successful connection clears
 * four nullable lists, then starts two async product queries and two synchronous purchase queries;
 * each result fills one list and calls publishWhenGotAll, which emits only once all four are set.
 * Failed setup publishes only cached purchases and schedules a reconnect through ReconnectHandler.
 * Live purchases are handed to Caching, and its cached entries are merged into every published
 * purchase list.
 */
package com.dalvavel.concepts.store

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.SkuDetails
import com.android.billingclient.api.SkuDetailsParams
import com.dalvavel.concepts.analytics.Analytics
import com.dalvavel.concepts.analytics.AnalyticsEvent
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.support.UserSupport
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject
import java.lang.ref.WeakReference
import timber.log.Timber

class GooglePlayUpgrades(
		context: Context,
		userPreferences: UserPreferences,
		private val analytics: Analytics,
		private val userSupport: UserSupport?
) : Upgrades, BillingClientStateListener, PurchasesUpdatedListener {

	override fun connectToBilling() {
		billingClient.startConnection(this)
	}

	override fun buyProduct(sku: Sku, activity: Activity) {
		buy(sku.toStoreSkuId(), BillingClient.SkuType.INAPP, activity)
	}

	override fun buyBrushPack(assetId: String, activity: Activity) {
		val sku = mapBrushAssetPackIdToSku(assetId)
		buy(sku, BillingClient.SkuType.INAPP, activity)
	}

	override fun buySubscription(sku: Sku, activity: Activity) {
		buy(sku.toStoreSkuId(), BillingClient.SkuType.SUBS, activity)
	}

	/**
	 * Holds the code that launchBillingFlow returned for the latest purchase; onPurchasesUpdated
	 * acts only when its own code equals this one.
	 */
	private var purchaseResponseCode = 0
	private fun buy(skuId: String, productType: String, activity: Activity) {
		Timber.d("buy $skuId, $productType")
		val params = BillingFlowParams.newBuilder().setSku(skuId).setType(productType).build()
		purchaseResponseCode = billingClient.launchBillingFlow(activity, params)
	}

	/**
	 * A BehaviorSubject replays the latest IAPResults, so an observer that subscribes late still
	 * gets the current state.
	 */
	private val purchasesSubject: BehaviorSubject<IAPResults> = BehaviorSubject.create()
	override fun subject(): Subject<IAPResults> {
		return purchasesSubject
	}

	/**
	 * The no-argument Handler binds to the creating thread's Looper, so this object must be built
	 * on a thread that has one.
	 */
	private val reconnectHandler = ReconnectHandler(this)

	@SuppressLint("SwitchIntDef")
	override fun onBillingSetupFinished(responseCode: Int) {
		Timber.d("onBillingSetupFinished $responseCode")
		when (responseCode) {
			BillingClient.BillingResponse.OK -> {
				connected = true
				refreshProductsAndPurchases()
				reconnectHandler.removeCallbacks(null)
			}
			else -> {
				// Offline: publish the cached purchases and try to reconnect later
				connected = false
				// Offline results carry no item info or pack prices, only the cached purchases, so
				// the UI can still unlock owned content.
				val purchases = mutableListOf<IAPPurchase>()
				caching.addCached(purchases) { it.storeSkuIdToSku() }
				val containsSubscription = purchases.any { it.sku is Subscription }
				val proPack = containsSubscription || purchases.any { it.sku == Product.Essentials }
				purchasesSubject.onNext(IAPResults(listOf(), purchases, purchasedBrushPacks(purchases), proPack, containsSubscription, mapOf()))
				// Every failed setup schedules one more connection attempt 20 seconds later.
				reconnectHandler.sendEmptyMessageDelayed(ReconnectHandler.ReconnectToBilling, 20000)
			}
		}
	}

	override fun onBillingServiceDisconnected() {
		Timber.e("onBillingServiceDisconnected")
		reconnectHandler.sendEmptyMessageDelayed(ReconnectHandler.ReconnectToBilling, 10000)
	}

	override fun refreshProductsAndPurchases() {
		Timber.d("updateIAPs ($connected)")
		// When not connected, nothing runs, so a RetryFetchPurchases message fired while offline
		// does nothing.
		if (connected) {
			// Clearing all four lists makes publishWhenGotAll wait for this round's results rather
			// than mixing them with the previous round's.
			subs = null
			subsPurchases = null
			iaps = null
			iapsPurchases = null

			getProducts(oneOffProducts().map { it.toStoreSkuId() }, BillingClient.SkuType.INAPP)
			getProducts(subscriptionProducts().map { it.toStoreSkuId() }, BillingClient.SkuType.SUBS)
			getPurchases(BillingClient.SkuType.INAPP)
			getPurchases(BillingClient.SkuType.SUBS)
		}
	}

	/**
	 * Even on an error code an empty list is stored, so the round still completes and publishes
	 * without these items.
	 */
	private fun getProducts(productIds: List<String>, productType: String) {
		billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().apply {
			setSkusList(productIds)
			setType(productType)
		}.build()) { responseCode, skuDetailsList ->
			if (responseCode == BillingClient.BillingResponse.OK) {
				setProducts(productType, skuDetailsList)
			} else {
				Timber.e("Got response code $responseCode from querySkuDetailsAsync")
				setProducts(productType, emptyList())
			}
		}
	}

	/**
	 * queryPurchases answers synchronously. On failure an empty list is still stored so publishing
	 * is not blocked. For retryable codes one refresh is scheduled; hasMessages stops the INAPP
	 * and SUBS failures from queuing two.
	 */
	private fun getPurchases(productType: String) {
		val purchaseResult = billingClient.queryPurchases(productType)
		if (purchaseResult.responseCode == BillingClient.BillingResponse.OK) {
			setPurchases(productType, purchaseResult.purchasesList)
		} else {
			Timber.e("Got response code ${purchaseResult.responseCode} from queryPurchases")
			setPurchases(productType, emptyList())  // For initialization of purchases
			if (purchaseResult.responseCode.shouldRetry() && !reconnectHandler.hasMessages(ReconnectHandler.RetryFetchPurchases)) {
				reconnectHandler.sendEmptyMessageDelayed(ReconnectHandler.RetryFetchPurchases, 10000)
			}
		}
	}

	private var subs: List<IAPSku>? = null
	private var subsPurchases: List<IAPPurchase>? = null
	private var iaps: List<IAPSku>? = null
	private var iapsPurchases: List<IAPPurchase>? = null
	private var connected = false
	private val billingClient = BillingClient.newBuilder(context).setListener(this).build()
	/**
	 * Pro pack ids plus every brush pack id from the map's keys, handed to Caching.
	 */
	private val knownSkus = listOf(GooglePlayStore.proPacks,
			GooglePlayStore.brushPackIdMap.keys).flatten()
	private val caching = Caching(userPreferences, knownSkus, "GPU")

	private fun setProducts(skuType: String, list: List<SkuDetails>) {
		Timber.d("setProducts $skuType, $list")
		when (skuType) {
			BillingClient.SkuType.SUBS -> subs = list.map { IAPSku(it.sku.storeSkuIdToSku(), it.price) }
			BillingClient.SkuType.INAPP -> iaps = list.map { IAPSku(it.sku.storeSkuIdToSku(), it.price) }
		}
		publishWhenGotAll()
	}

	private fun setPurchases(skuType: String, list: List<Purchase>) {
		Timber.d("setPurchases $skuType, $list")
		Timber.d(list.joinToString { it.originalJson })
		// Stays null for an unrecognised skuType, so nothing reaches the cache then; otherwise it
		// holds pairs of raw store SKU id and order id.
		var skuIdsToHash: List<Pair<String, String>>? = null
		when (skuType) {
			BillingClient.SkuType.SUBS -> {
				subsPurchases = list.map { IAPPurchase(it.sku.storeSkuIdToSku(), it.orderId) }
				skuIdsToHash = list.map { it.sku to it.orderId }
			}
			BillingClient.SkuType.INAPP -> {
				iapsPurchases = list.map { IAPPurchase(it.sku.storeSkuIdToSku(), it.orderId) }
				skuIdsToHash = list.map { it.sku to it.orderId }
			}
		}
		skuIdsToHash?.let {
			caching.generateHashes(it)
		}
		publishWhenGotAll()
	}

	/**
	 * Emits on whichever of the four results arrives last; every earlier call returns at the first
	 * null list.
	 */
	private fun publishWhenGotAll() {
		// Make sure itemInfo has been retreived before getting their purchases (for the price)
		val subs = subs ?: return
		val iaps = iaps ?: return
		val subsPurchases = subsPurchases ?: return
		val iapsPurchases = iapsPurchases ?: return

		val itemInfo = subs.toMutableList()
		itemInfo += iaps

		val purchases = subsPurchases.toMutableList()
		purchases += iapsPurchases
		// Cached purchases are merged into the live ones, so an item known only from the cache
		// still counts as owned.
		caching.addCached(purchases) { it.storeSkuIdToSku() }

		userSupport?.logPurchases(purchases)

		val containsSubscription = purchases.any { it.sku is Subscription }
		// A subscription implies the pro pack; without one, only owning Essentials sets it.
		val proPack = containsSubscription || purchases.any { it.sku == Product.Essentials }
		// Prices are built only for BrushPack items, keyed through brushPackIdMap.
		val packPrices = buildPackPrices(GooglePlayStore.brushPackIdMap,
				itemInfo.filter { it.sku is BrushPack })

		purchasesSubject.onNext(IAPResults(itemInfo,
				purchases,
				purchasedBrushPacks(purchases),
				proPack,
				containsSubscription,
				packPrices))
	}

	override fun onPurchasesUpdated(responseCode: Int, purchases: MutableList<Purchase>?) {
		Timber.d("onPurchasesUpdated $responseCode, $purchases")
		// purchaseResponseCode is the original responseCode from starting the purchase
		if (responseCode == purchaseResponseCode) {
			// Logs the first purchased SKU, or an empty identifier when the list is null or empty.
			val identifier = if (purchases?.isNotEmpty() == true) {
				purchases[0].sku
			} else {
				""
			}
			analytics.logEvent(AnalyticsEvent.IAP_PURCHASED, mapOf("identifier" to identifier))
			// The lists are not cleared here, so each of these two calls publishes at once: the
			// first emission has new INAPP purchases but the previous SUBS purchases.
			this.getPurchases(BillingClient.SkuType.INAPP)
			this.getPurchases(BillingClient.SkuType.SUBS)
		}
	}

	/**
	 * Only these three codes count as temporary and worth retrying; any other failure is not
	 * retried.
	 */
	private fun Int.shouldRetry(): Boolean {
		return when (this) {
			BillingClient.BillingResponse.SERVICE_DISCONNECTED,
			BillingClient.BillingResponse.SERVICE_UNAVAILABLE,
			BillingClient.BillingResponse.BILLING_UNAVAILABLE -> true
			else -> false
		}
	}

	/**
	 * The WeakReference keeps pending delayed messages from holding the upgrades object alive; if
	 * it has been collected, the message is ignored.
	 */
	private class ReconnectHandler(upgrades: GooglePlayUpgrades) : Handler() {
		private val upgradesRef = WeakReference(upgrades)

		companion object {
			const val ReconnectToBilling: Int = 1
			const val RetryFetchPurchases: Int = 2
		}

		override fun handleMessage(msg: Message) {
			super.handleMessage(msg)
			when (msg.what) {
				ReconnectToBilling -> upgradesRef.get()?.connectToBilling()
				// A fetch retry runs a full refresh, which also queries products again.
				RetryFetchPurchases -> upgradesRef.get()?.refreshProductsAndPurchases()
			}
		}
	}
}
