/*
 * Backs the store screen: it mirrors in-app purchase results and network availability into flows,
 * and derives button labels, enabled states and subscription texts from the latest results. It
 * also runs a queue of one-shot UI events. configure and setUpgrades must run before the flows or
 * texts are read, and updateDynamicButtonText must run once SKUs are loaded before
 * dynamicButtonText is used. Store actions arrive through the StoreListener methods and go on to
 * the listener given in configure; buy also starts watching for a finished subscription purchase.
 * Events are read from storeEvents one at a time and removed with consumeEvent.
 */
package com.dalvavel.concepts.viewmodel

import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.AccountRepository
import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.extensions.asDecimal
import com.dalvavel.concepts.extensions.calculateDiscount
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.Product
import com.dalvavel.concepts.store.Sku
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Subscription
import com.dalvavel.concepts.store.Upgrades
import com.dalvavel.concepts.store.isSubscription
import com.dalvavel.concepts.store.view.StoreBannerView
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.add
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber
import java.util.HashMap
import java.util.Locale
import java.util.UUID
import com.dalvavel.concepts.store.BrushPack as StoreBrushPack

/**
 * Serves as the screen's state holder and as a StoreListener, so views can call it directly;
 * couponRepository is only used to redeem coupon codes.
 */
class StoreViewModel(
    private val couponRepository: AccountRepository,
) : ViewModel(), StoreListener {

    /**
     * Set only by configure; reading it earlier throws because it is lateinit.
     */
    lateinit var storeContentConfiguration: StoreContentConfiguration
        private set

    /**
     * Nullable so clearSubscriptions can drop it; forwarded calls do nothing while it is null.
     */
    private var listener: StoreListener? = null
    private lateinit var assetBrushPacks: List<BrushPack>
    private var supportAccounts: Boolean = false
    /**
     * True from a buy of a subscription SKU until the upgrades flow reports a subscription
     * purchase; it gates the single SubscriptionPurchased event.
     */
    internal var buyingSubscription: Boolean = false
    /**
     * Latest purchase results, replaced whole on each upgrades emission; every purchase and price
     * query reads its current value.
     */
    internal val mutableIaps = MutableStateFlow(IAPResults.empty(false))
    /**
     * Starts true, so until the first report arrives networkAvailable treats the network as up.
     */
    val connectivity = MutableStateFlow(true)
    /**
     * Pending one-shot events in arrival order; storeEvents shows only the head and consumeEvent
     * removes entries by id.
     */
    private val _storeEvents = MutableStateFlow(listOf<Event>())
    private val networkAvailable: Boolean get() = connectivity.value

    /**
     * Filled by updateDynamicButtonText; dynamicButtonText throws for brush pack SKUs if that has
     * not run yet.
     */
    private lateinit var userBrushPacks: Map<Sku, String>
    private lateinit var upgrades: Upgrades
    /**
     * Stays null until both subscription prices parse, and while null no discount text is shown.
     */
    private var yearlyDiscount: Int? = null

    init {
        Timber.d("Instance created")
    }

    fun configure(
        storeContentConfiguration: StoreContentConfiguration,
        brushPacks: List<BrushPack>,
        supportAccounts: Boolean,
        listener: StoreListener,
        connectivityObserver: Connectivity,
    ) {
        this.storeContentConfiguration = storeContentConfiguration
        this.assetBrushPacks = brushPacks
        this.supportAccounts = supportAccounts
        this.listener = listener
        // The collection lasts until viewModelScope is cancelled when the ViewModel is cleared,
        // and copies only the available flag.
        viewModelScope.launch {
            connectivityObserver.connectivity
                .collect {
                    Timber.d("connectivity: $it")
                    connectivity.value = it.available
                }

        }
    }

    fun setUpgrades(upgrades: Upgrades) {
        this.upgrades = upgrades
        // Must be called before iaps is collected or any free-trial text is requested, since those
        // read the lateinit upgrades.
        viewModelScope.launch {
            upgrades.flow()
                .collect { results ->
                    mutableIaps.value = results
                    // Only a purchase started through buy emits the event, and the flag is reset
                    // so later emissions do not emit it again.
                    if (buyingSubscription) {
                        if (results.purchases.any { it.sku.isSubscription }) {
                            buyingSubscription = false
                            _storeEvents.add { Event.SubscriptionPurchased }
                        }
                    }
                }
        }
    }

    fun clearSubscriptions() {
        listener = null
    }

    override fun onCleared() {
        super.onCleared()
        clearSubscriptions()
    }

    /**
     * Matches an exact SKU in the purchase list; an active subscription does not count here.
     */
    private fun purchased(sku: Sku): Boolean {
        return mutableIaps.value.purchases.any { purchase -> purchase.sku == sku }
    }

    /**
     * Any one of the three conditions unlocks paid content, which buttonText and buttonEnabled use
     * to hide prices.
     */
    private fun purchasedSub(): Boolean {
        val results = mutableIaps.value
        return when {
            results.isSubscriber -> true
            results.isBytebot -> true
            results.purchases.any {
                it.sku == Subscription.SubMonthly || it.sku == Subscription.SubYearly
            } -> true
            else -> false
        }
    }

    /**
     * Recomputed whenever purchases or connectivity change, and identical consecutive triples are
     * dropped. The banner state is built inside combine, so upgrades must already be set when this
     * is collected.
     */
    val iaps: Flow<Triple<IAPResults, Boolean, StoreBannerView.State>> = combine(mutableIaps, connectivity) { iaps, net ->
        Triple(iaps, net, createTrialState(iaps))
    }
        .distinctUntilChanged()

    /**
     * Emits the head of the queue each time the list changes and is not empty. Adding to the tail
     * while the head is still unconsumed emits the same head again, so collectors should track
     * event ids.
     */
    val storeEvents: Flow<Event> = _storeEvents
            .asStateFlow()
            .filter { it.isNotEmpty()}
            .map { it.first() }

    /**
     * Subscribers never see the banner; otherwise it shows whenever upgrades offers a week or
     * month trial.
     */
    private fun createTrialState(iaps: IAPResults): StoreBannerView.State {
        return when {
            iaps.isSubscriber -> StoreBannerView.State.NotVisible
            upgrades.freeTrialType() != Store.FreeTrialType.None ->
                StoreBannerView.State.Visible(R.color.link_color, R.drawable.store_trial_icon)
            else -> StoreBannerView.State.NotVisible
        }
    }

    /**
     * Labels follow a fixed priority: own purchase, then subscription unlock, then live price,
     * then the no-store or no-internet text. For example, an unowned brush pack with no
     * subscription, the network up and a listed price of 2.99 returns that price string; with the
     * network down it returns the upper-cased no_internet text.
     */
    fun buttonText(context: Context, sku: Sku): String {
        return when (sku) {
            StoreBrushPack.BrushPackAirbrushes,
            StoreBrushPack.BrushPackCrossHatching,
            StoreBrushPack.BrushPackExteriorWalls,
            StoreBrushPack.BrushPackHalftones,
            StoreBrushPack.BrushPackInkBlot,
            StoreBrushPack.BrushPackMemphisPatterns,
            StoreBrushPack.BrushPackPastels,
            StoreBrushPack.BrushPackPencils,
            StoreBrushPack.BrushPackPens,
            StoreBrushPack.BrushPackSprayPaints,
            StoreBrushPack.BrushPackWaterful,
            StoreBrushPack.BrushPackTilingPatterns,
            Product.Essentials,
            Product.Pdf -> {

                val purchased = purchased(sku)
                val purchasedSubscription = purchasedSub()

                when {
                    purchased -> context.getString(R.string.button_purchased).uppercase(Locale.getDefault())
                    purchasedSubscription -> context.getString(R.string.button_unlocked)
                        .uppercase(Locale.getDefault())
                    networkAvailable -> {
                        val iapSku = mutableIaps.value.skus.firstOrNull { it.sku == sku
                        }
                        // A SKU missing from the loaded list shows the no_store text; prices are
                        // shown as supplied, not upper-cased.
                        iapSku?.price ?: context.getString(R.string.no_store).uppercase(Locale.getDefault())
                    }
                    else -> context.getString(R.string.no_internet).uppercase(Locale.getDefault())
                }
            }
            Subscription.SubMonthly,
            Subscription.SubYearly -> {
                val purchased = purchased(sku)
                val purchasedSubscription = purchasedSub()

                when {
                    // The subscriber's own plan shows as active; the other plan falls through to
                    // the unlocked text.
                    purchased -> context.getString(R.string.store_subscription_button_active)
                    purchasedSubscription -> context.getString(R.string.button_unlocked)
                        .uppercase(Locale.getDefault())
                    networkAvailable -> {
                        val iapSku = mutableIaps.value.skus.firstOrNull { it.sku == sku
                        }
                        // The cast holds because only subscription SKUs reach this branch; the
                        // price fills the monthly or yearly template.
                        iapSku?.let { context.getString(priceString(sku as Subscription), it.price) }
                            ?: context.getString(R.string.no_store).uppercase(Locale.getDefault())
                    }
                    else -> context.getString(R.string.no_internet).uppercase(Locale.getDefault())
                }

            }
        }
    }

    /**
     * All four must hold; for example, an unpurchased pack with a loaded price is still disabled
     * for any subscriber or while offline.
     */
    fun buttonEnabled(sku: Sku) = priceAvailable(sku) && !purchased(sku)
            && !purchasedSub() && networkAvailable

    /**
     * False both when the SKU is absent and when its price is null.
     */
    private fun priceAvailable(sku: Sku): Boolean {
        return mutableIaps.value.skus.firstOrNull { it.sku == sku }?.price != null
    }


    @StringRes
    private fun priceString(sku: Subscription): Int {
        return when (sku) {
            is Subscription.SubMonthly -> R.string.price_monthly
            is Subscription.SubYearly -> R.string.price_yearly
        }
    }

    // region StoreListener
    override fun buy(sku: Sku) {
        // Set on every purchase, so buying a non-subscription clears a stale flag.
        buyingSubscription = sku.isSubscription
        // Dropped once the listener has been cleared.
        listener?.buy(sku)
    }

    override fun restore() {
        listener?.restore()
    }

    override fun manageSubscriptions() {
        listener?.manageSubscriptions()
    }

    override fun openTerms() {
        listener?.openTerms()
    }

    override fun openPrivacyPolicy() {
        listener?.openPrivacyPolicy()
    }

    override fun openMainStore() {
        listener?.openMainStore()
    }
    // endregion

    fun updateDynamicButtonText() {
        // Only brush pack SKUs can match asset packs, which also makes the cast below hold.
        val skus = mutableIaps.value.skus.filter { it.sku is StoreBrushPack }
        // Maps each store brush pack sku to the name of the matching asset brush pack
        val packNames = HashMap<Sku, String>()
        // Each asset pack takes the first SKU whose assetId equals its id. Packs with no loaded
        // SKU get no entry, and if two packs map to one SKU the later name wins.
        assetBrushPacks.forEach { assetBrushPack ->
            val sku = skus
                    .firstOrNull { assetBrushPack.id == (it.sku as StoreBrushPack).assetId }
            sku?.sku?.let { packNames[it] = assetBrushPack.name }
        }
        // Replaced as a whole, so SKUs that drop out of the results lose their names.
        userBrushPacks = packNames

        val yearlySub = mutableIaps.value.skus.firstOrNull { it.sku == Subscription.SubYearly }?.price?.asDecimal()
        val monthlySub = mutableIaps.value.skus.firstOrNull { it.sku == Subscription.SubMonthly }?.price?.asDecimal()

        // If either price is missing or does not parse, the previous discount is kept.
        if (yearlySub != null && monthlySub != null) {
            yearlyDiscount = calculateDiscount(yearlySub, monthlySub)
        }
    }

    /**
     * Returns the asset pack name for brush packs, and a discount line only for the yearly plan
     * shown to non-subscribers. Null means no extra text, including when no discount was computed.
     */
    fun dynamicButtonText(context: Context, sku: Sku, isSubscriber: Boolean): String? {
        return when (sku) {
            is StoreBrushPack -> userBrushPacks[sku]
            is Subscription -> {
                if (sku is Subscription.SubYearly && !isSubscriber) {
                    yearlyDiscount?.let { context.getString(R.string.store_yearly_discount, it) }
                } else {
                    null
                }
            }
            else -> null
        }
    }

    fun subDescriptionAString(context: Context): String {
        // With accounts, the text mentions the trial: a week passes 7 and a month passes 30, both
        // into the trial label and as the day count.
        return if (supportAccounts) {
            when (upgrades.freeTrialType()) {
                Store.FreeTrialType.None -> context.resources.getString(R.string.store_subscriptions_description_a_account)
                Store.FreeTrialType.Week -> context.resources.getString(R.string.store_subscriptions_description_a_account_trial,
                        context.resources.getString(R.string.store_trial_text, "7"),
                        "7")
                Store.FreeTrialType.Month ->
                    context.resources.getString(R.string.store_subscriptions_description_a_account_trial,
                            context.resources.getString(R.string.store_trial_text, "30"),
                            "30")
            }
        } else {
            context.resources.getString(R.string.store_subscriptions_description_a)
        }

    }

    fun subDescriptionCString(context: Context): String {
        // Both trial cases use the trial template, with the day count first and the store name
        // second.
        return when (upgrades.freeTrialType()) {
            Store.FreeTrialType.None -> context.resources.getString(R.string.store_subscriptions_description_c, context.resources.getString(R.string.store_name))
            Store.FreeTrialType.Week -> context.resources.getString(R.string.store_subscriptions_description_c_trial, "7", context.resources.getString(R.string.store_name))
            Store.FreeTrialType.Month -> context.resources.getString(R.string.store_subscriptions_description_c_trial, "30", context.resources.getString(R.string.store_name))
        }
    }

    fun subBannerTitle(context: Context): String {
        return when (upgrades.freeTrialType()) {
            // No trial gives an empty title rather than null.
            Store.FreeTrialType.None -> ""
            Store.FreeTrialType.Week -> context.resources.getString(R.string.store_trial_text, "7")
            Store.FreeTrialType.Month -> context.resources.getString(R.string.store_trial_text, "30")
        }
    }

    /**
     * Only the accounts setting chooses the template; the store name fills it in both cases.
     */
    fun subDescriptionDString(context: Context): String = context.getString(
            if (supportAccounts) {
                R.string.onboarding_store_recurring
            } else {
                R.string.onboarding_store_recurring_no_accounts
            },
            context.getString(R.string.store_name))

    /**
     * Each object is created once, so its id is fixed. Queuing the same object twice gives two
     * entries with one id, and consumeEvent removes both. Each SubmitFailed instance gets a fresh
     * id.
     */
    sealed class Event(val id: String = UUID.randomUUID().toString()) {
        object NoNetwork: Event()
        object EnterCouponCode: Event()
        object SubscriptionPurchased: Event()
        object SubmittingCouponCode: Event()
        object SubmitSuccess: Event()
        data class SubmitFailed(@StringRes val errorMsg: Int): Event()
    }

    fun openCouponCode() {
        // When offline, a NoNetwork event is queued instead of the coupon entry event.
        if (connectivity.value) {
            _storeEvents.add { Event.EnterCouponCode }
        } else {
            _storeEvents.add { Event.NoNetwork }
        }
    }

    fun submitCouponCode(code: String) {
        if (connectivity.value) {
            // SubmittingCouponCode is queued before the request starts. The result event follows
            // when redeemCoupon returns, and the launch is cancelled along with the ViewModel.
            _storeEvents.add { Event.SubmittingCouponCode }
            viewModelScope.launch {
                val result = couponRepository.redeemCoupon(code)
                _storeEvents.add {
                    if (result.success) {
                        Event.SubmitSuccess
                    } else {
                        Event.SubmitFailed(result.errorMsg!!)
                    }
                }
            }
        } else {
            _storeEvents.add { Event.NoNetwork }
        }
    }

    /**
     * Removes every queued entry with this id, which lets storeEvents move on to the next event.
     */
    fun consumeEvent(id: String) {
        _storeEvents.update { value ->
            value.filter { it.id != id }
        }
    }
}
