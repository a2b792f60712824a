/*
 * Drives an onboarding store screen. It keeps the latest purchase results pushed in through
 * setIapsResults and merges them with connectivity into the iaps flow that the UI observes. It
 * also answers the UI's questions about button labels, enabled state and description text from
 * that same state. User actions become one-shot Events that are added to mutableStoreEvents; the
 * UI collects them from storeEvents and acknowledges each one through consumeEvent. Call
 * updateDynamicButtonText after results arrive and before dynamicButtonText, because that is the
 * only place the lateinit userBrushPacks and yearlyDiscount are filled.
 */
package com.dalvavel.concepts.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.extensions.asDecimal
import com.dalvavel.concepts.extensions.calculateDiscount
import com.dalvavel.concepts.store.BrushPack.BrushPackAirbrushes
import com.dalvavel.concepts.store.BrushPack.BrushPackCrossHatching
import com.dalvavel.concepts.store.BrushPack.BrushPackExteriorWalls
import com.dalvavel.concepts.store.BrushPack.BrushPackHalftones
import com.dalvavel.concepts.store.BrushPack.BrushPackInkBlot
import com.dalvavel.concepts.store.BrushPack.BrushPackMemphisPatterns
import com.dalvavel.concepts.store.BrushPack.BrushPackPastels
import com.dalvavel.concepts.store.BrushPack.BrushPackPencils
import com.dalvavel.concepts.store.BrushPack.BrushPackPens
import com.dalvavel.concepts.store.BrushPack.BrushPackSprayPaints
import com.dalvavel.concepts.store.BrushPack.BrushPackTilingPatterns
import com.dalvavel.concepts.store.BrushPack.BrushPackWaterful
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.ObjectPackSku
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Store.FreeTrialType
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.Subscription.SubMonthly
import com.dalvavel.concepts.store.Subscription.SubYearly
import com.dalvavel.concepts.store.isSubscription
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.store.view.StoreBannerView
import com.dalvavel.concepts.store.view.StoreBannerView.State.NotVisible
import com.dalvavel.concepts.store.view.StoreBannerView.State.Visible
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import java.text.NumberFormat
import java.util.Locale
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.SharingStarted
import java.util.UUID
import timber.log.Timber

class OnboardingStoreViewModel(
    private val upgrades: Upgrades,
    private val assetBrushPacks: List<BrushPack>,
    private val couponRepository: CouponRepository,
    val storeContentConfiguration: StoreContentConfiguration,
    connectivity: Flow<Connectivity.ConnectionAvailability>
) : ViewModel() {
    /**
     * Single source of purchase state: every price, purchase and subscriber check reads its
     * current value, and it starts from IAPResults.empty() until setIapsResults replaces it.
     */
    private val mutableIaps = MutableStateFlow(IAPResults.empty())
    /**
     * Stays null until both subscription prices parse in updateDynamicButtonText; a later run
     * where either price is missing leaves the previous value in place.
     */
    private var yearlyDiscount: Double? = null
    private var supportAccounts = false
    private var supportObjects = false
    /**
     * Written only by configure, so it stays false unless configure is called.
     */
    var inCanvas = false
        private set
    private val locale: Locale = Locale.getDefault()
    /**
     * Percent formatting in the default locale multiplies by 100, so a discount of 0.25 is shown
     * as "25%".
     */
    private val percentFormat: NumberFormat = NumberFormat.getPercentInstance()

    /**
     * Each data class event gets a fresh id when it is built, but the data objects are singletons,
     * so each of them keeps one id for the life of the process.
     */
    sealed class Event(val id: String = UUID.randomUUID().toString()) {
        data class BuySku(val sku: Sku, val source: TransactionSource) : Event()
        data object RestorePurchases : Event()
        data object ObjectMarketTapped : Event()
        data class SubmitFailed(@StringRes val errorMsg: Int) : Event()
        data object SubmitSuccess : Event()
        data object SubmittingCouponCode : Event()
        data object EnterCouponCode : Event()
        data object NoNetwork : Event()
        data object ManageSubscriptions : Event()
        data object SubscriptionPurchased : Event()
        data object OpenPrivacyPolicy : Event()
        data object OpenTerms : Event()
        data object OpenMainStore : Event()
    }

    /**
     * Public so that events can be added from outside; the screen collects storeEvents and passes
     * every handled event back to consumeEvent.
     */
    val mutableStoreEvents = MutableEventFlow<Event>()
    val storeEvents = mutableStoreEvents.flow

    /**
     * Started eagerly in viewModelScope with an initial value of false, so networkAvailable
     * reports offline until connectivity emits its first value.
     */
    private val mutableConnected = connectivity
        .map { connected -> connected.available }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Emits results, connectivity and banner state together, and skips an emission when all three
     * equal the previous triple.
     */
    val iaps = (combine(mutableIaps, mutableConnected) { results, connected ->
        Triple(results, connected, createTrialState(results))
    }).distinctUntilChanged()

    init {
        Timber.d("Instance created")
    }

    /**
     * The trial banner shows only for users who are not paid subscribers while a trial type other
     * than None is offered.
     */
    private fun createTrialState(results: IAPResults): StoreBannerView.State {
        return if (!results.paidSubscriber && upgrades.freeTrialType() != FreeTrialType.None) {
            Visible(
                com.dalvavel.concepts.common.R.color.link_color,
                R.drawable.store_trial_icon
            )
        } else {
            NotVisible
        }
    }

    private val networkAvailable: Boolean
        get() = mutableConnected.value

    /**
     * True only when results contain an entry for this sku and that entry has a non-null price.
     */
    private fun priceAvailable(sku: Sku): Boolean {
        return mutableIaps.value.skus.firstOrNull { it.sku == sku }?.price != null
    }

    @StringRes
    private fun priceString(subscription: Subscription) =
        when (subscription) {
            is SubMonthly -> R.string.price_monthly
            is SubYearly -> R.string.price_yearly
        }

    /**
     * A null or empty purchases list counts as not purchased; otherwise the sku must match one
     * purchase.
     */
    private fun purchased(sku: Sku) =
        mutableIaps.value.let {
            if (it.purchases.isNullOrEmpty()) {
                false
            } else {
                mutableIaps.value.purchases?.any { it.sku == sku } ?: false
            }
        }

    private fun purchasedSub() = mutableIaps.value.paidSubscriber

    /**
     * The flag set here is what lets setIapsResults later report SubscriptionPurchased for this
     * purchase flow.
     */
    private fun buyClick(sku: Sku, source: TransactionSource) {
        buyingSubscription = sku.isSubscription
        mutableStoreEvents.add(Event.BuySku(sku, source))
    }

    // Store brush pack SKUs mapped to the names of their asset packs
    private lateinit var userBrushPacks: Map<Sku, String>

    /**
     * The checks run in order: owned, then unlocked by a subscription, then price when online,
     * else no internet. A subscriber who never bought Pdf therefore sees UNLOCKED and never the
     * price.
     */
    private fun fillText(context: Context, sku: Sku, monthly: Boolean): String =
        when (sku) {
            BrushPackAirbrushes,
            BrushPackCrossHatching,
            BrushPackExteriorWalls,
            BrushPackHalftones,
            BrushPackInkBlot,
            BrushPackMemphisPatterns,
            BrushPackPastels,
            BrushPackPencils,
            BrushPackPens,
            BrushPackSprayPaints,
            BrushPackWaterful,
            BrushPackTilingPatterns,
            Product.Essentials,
            Product.Pdf -> {
                when {
                    purchased(sku) -> context.getString(R.string.button_purchased).uppercase(locale)
                    purchasedSub() -> context.getString(R.string.button_unlocked).uppercase(locale)
                    networkAvailable -> {
                        // A missing sku entry or a null price both fall back to the no-store
                        // label.
                        mutableIaps.value.skus.find { it.sku == sku }?.price
                                ?: context.getString(R.string.no_store).uppercase(locale)
                    }
                    else -> context.getString(R.string.no_internet).uppercase(locale)
                }
            }

            // A subscription already owned shows the active label and is not uppercased; otherwise
            // the price is inserted into the monthly or yearly price format.
            SubMonthly, SubYearly -> {
                when {
                    purchased(sku) -> context.getString(R.string.store_subscription_button_active)
                    purchasedSub() -> context.getString(R.string.button_unlocked).uppercase(locale)
                    networkAvailable -> {
                        mutableIaps.value.skus.find { it.sku == sku }?.let {
                            context.getString(priceString(sku as Subscription), it.price)
                        } ?: context.getString(R.string.no_store).uppercase(locale)
                    }
                    else -> context.getString(R.string.no_internet).uppercase(locale)
                }
            }

            is ObjectPackSku -> ""
        }

    /**
     * Set by buyClick and cleared once setIapsResults sees a subscription purchase, so
     * SubscriptionPurchased fires once per subscription buy.
     */
    private var buyingSubscription = false

    /**
     * All four must hold: a price is known, this sku is not owned, no paid subscription, and the
     * network is up.
     */
    fun buttonEnabled(sku: Sku) = priceAvailable(sku) && !purchased(sku) && !purchasedSub() && networkAvailable

    fun buttonText(context: Context, sku: Sku) = fillText(context, sku, false)
    fun buy(sku: Sku, source: TransactionSource) = buyClick(sku, source)

    /**
     * Set these before the description and objects queries run; until then all three flags read
     * false.
     */
    fun configure(inCanvas: Boolean, supportAccounts: Boolean, supportObjects: Boolean) {
        this.inCanvas = inCanvas
        this.supportAccounts = supportAccounts
        this.supportObjects = supportObjects
    }

    fun consumeEvent(event: Event) {
        mutableStoreEvents.consumed(event)
    }

    /**
     * Brush packs map to their asset pack name, which is null when updateDynamicButtonText found
     * no match. Yearly shows the discount label only when monthly is false and a discount was
     * computed.
     */
    fun dynamicButtonText(context: Context, sku: Sku, monthly: Boolean): String? {
        return when (sku) {
            is com.dalvavel.concepts.store.BrushPack -> userBrushPacks[sku]
            is SubYearly -> {
                if (!monthly && yearlyDiscount != null) {
                    context.getString(R.string.store_yearly_discount, percentFormat.format(yearlyDiscount!!))
                } else {
                    null
                }
            }
            else -> null
        }
    }

    fun manageSubscriptions() {
        mutableStoreEvents.add(Event.ManageSubscriptions)
    }

    fun objectMarketTapped() {
        mutableStoreEvents.add(Event.ObjectMarketTapped)
    }

    fun objectsDescription(context: Context) =
        if (upgrades.hasSubscriptions()) {
            context.resources.getString(R.string.store_objects_description)
        } else {
            context.resources.getString(R.string.store_objects_description_no_subs)
        }

    /**
     * Connectivity is checked when the call is made; offline, the UI gets NoNetwork instead of the
     * coupon entry.
     */
    fun openCouponCode() {
        if (networkAvailable) {
            mutableStoreEvents.add(Event.EnterCouponCode)
        } else {
            mutableStoreEvents.add(Event.NoNetwork)
        }
    }

    fun openMainStore() {
        mutableStoreEvents.add(Event.OpenMainStore)
    }

    fun openPrivacyPolicy() {
        mutableStoreEvents.add(Event.OpenPrivacyPolicy)
    }

    fun openTerms() {
        mutableStoreEvents.add(Event.OpenTerms)
    }

    fun restore() {
        mutableStoreEvents.add(Event.RestorePurchases)
    }

    /**
     * The new results replace the old ones before the check. If a subscription buy is pending and
     * any subscription purchase is now listed, one SubscriptionPurchased event follows. Later
     * updates do not repeat it, because the flag is cleared.
     */
    fun setIapsResults(results: IAPResults) {
        mutableIaps.value = results

        if (buyingSubscription && results.purchases?.firstOrNull { it.sku.isSubscription } != null) {
            buyingSubscription = false
            mutableStoreEvents.add(Event.SubscriptionPurchased)
        }
    }

    fun showObjects(): Boolean = supportObjects

    /**
     * The trial length is passed as the text argument "7" or "30"; with no trial the title is
     * empty.
     */
    fun subBannerTitle(context: Context) =
        when (upgrades.freeTrialType()) {
            FreeTrialType.None -> ""
            FreeTrialType.Week -> context.resources.getString(R.string.store_trial_text, "7")
            FreeTrialType.Month -> context.resources.getString(R.string.store_trial_text, "30")
        }

    fun subDescriptionCString(context: Context): String =
        when (upgrades.freeTrialType()) {
            FreeTrialType.None -> {
                context.resources.getString(
                    R.string.store_subscriptions_description_c,
                    context.resources.getString(R.string.store_name)
                )
            }
            FreeTrialType.Week -> {
                context.resources.getString(
                    R.string.store_subscriptions_description_c_trial,
                    "7",
                    context.resources.getString(R.string.store_name)
                )
            }
            FreeTrialType.Month -> {
                context.resources.getString(
                    R.string.store_subscriptions_description_c_trial,
                    "30",
                    context.resources.getString(R.string.store_name)
                )
            }
        }

    fun subDescriptionDString(context: Context): String {
        // The recurring-billing wording depends on supportAccounts, so it needs configure to have
        // been called first.
        val id = if (supportAccounts) R.string.onboarding_store_recurring else R.string.onboarding_store_recurring_no_accounts
        return context.getString(id, context.getString(R.string.store_name))
    }

    /**
     * SubmittingCouponCode is sent at once. The result event arrives later from a coroutine in
     * viewModelScope, which stops if the ViewModel is cleared.
     */
    fun submitCouponCode(code: String) {
        if (networkAvailable) {
            mutableStoreEvents.add(Event.SubmittingCouponCode)
            viewModelScope.launch {
                val result = couponRepository.redeemCoupon(code)
                val accountError = result.accountError
                mutableStoreEvents.add(
                    if (accountError != null) Event.SubmitFailed(accountError.stringRes) else Event.SubmitSuccess
                )
            }
        } else {
            mutableStoreEvents.add(Event.NoNetwork)
        }
    }

    fun updateDynamicButtonText() {
        // This local list holds only the store entries whose sku is a brush pack; it hides the
        // assetBrushPacks constructor property, which is reached below through the qualified this.
        val assetBrushPacks = mutableIaps.value.skus.filter { skus -> skus.sku is com.dalvavel.concepts.store.BrushPack }
        // Each asset pack is matched to a store brush pack whose assetId equals the pack id's
        // string value. Packs without a match are dropped, and if two packs map to the same sku,
        // toMap keeps the last one.
        userBrushPacks =
            this@OnboardingStoreViewModel.assetBrushPacks.mapNotNull { pack ->
                assetBrushPacks.find { pack.id.stringValue == (it.sku as com.dalvavel.concepts.store.BrushPack).assetId }?.sku?.let {
                    it to pack.name
                }
            }.toMap()

        // The discount is computed only when both prices exist and parse as decimals.
        val dYearly = mutableIaps.value.skus.find { it.sku == SubYearly }?.price?.asDecimal()
        val dMonthly = mutableIaps.value.skus.find { it.sku == SubMonthly }?.price?.asDecimal()
        if (dYearly != null && dMonthly != null) {
            yearlyDiscount = dYearly.calculateDiscount(dMonthly)
        }
    }
}
