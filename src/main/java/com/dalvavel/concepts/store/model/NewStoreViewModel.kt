/*
 * Builds the store screen's state from purchase results, the cloud licence source, the free-trial
 * type and fixed configuration, and turns UI events into one-shot store events. The
 * purchase-result and connectivity flows become eager StateFlows, so each upstream is collected
 * once and shared by the page pricing, the footer, the default page and the purchase stage. These
 * are combined into storeState, which starts when it is first collected. uiEvent is the single
 * entry point for UI actions. It shares _chosenGroup, buyingSubscription, transactionSource and
 * ignoreFirstSwipe with the flows, and StoreOpened is expected before the other events of a
 * session. submitCouponCode redeems a code asynchronously and reports the outcome through the same
 * event flow.
 */
package com.dalvavel.concepts.store.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.isSubscription
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update

import timber.log.Timber

/**
 * packageName only selects nativeStore, and redeemCoupon is suspended inside viewModelScope by
 * submitCouponCode.
 */
internal class NewStoreViewModel(
    packageName: String,
    iapResultsFlow: Flow<IAPResults>,
    licenseSourceFlow: Flow<CloudAccountLicenseSource>,
    freeTrialType: Flow<Store.FreeTrialType>,
    private val analytics: Analytics,
    private val storeContentConfiguration: StoreContentConfiguration,
    connectionAvailability: Flow<Connectivity.ConnectionAvailability>,
    private val redeemCoupon: suspend (String) -> CouponRepository.CouponResult
) : ViewModel() {

    /**
     * Set by StoreOpened so that the first GroupChangedSwipe after opening does not overwrite
     * _chosenGroup; that swipe is still logged to analytics.
     */
    private var ignoreFirstSwipe: Boolean = false

    /**
     * Starts as false until connectionAvailability emits, so a coupon submitted before the first
     * emission is answered with NoNetwork.
     */
    private val mutableConnected = connectionAvailability
        .map { it.available }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val nativeStore = StoreSubscriptionSource.fromPackageName(packageName)

    /**
     * Starts from IAPResults.empty(), so pricing and the default page are first computed as for a
     * user with no purchases.
     */
    private val iapResults = iapResultsFlow.stateIn(viewModelScope, SharingStarted.Eagerly, IAPResults.empty())

    private val networkAvailable
        get() = mutableConnected.value

    /**
     * Branch order matters: the paid-subscriber checks run before the trial type. A paid
     * subscriber flagged both monthly and yearly gets the monthly text. A non-subscriber with a
     * Month trial gets the long-trial strap, with None gets no strap, and with any other trial
     * type gets the default.
     */
    private val _subscriptionPage = combine(
        iapResults, freeTrialType
    ) { iap, freeTrialType ->
        val pricing = when {
            iap.paidSubscriber && iap.monthlySubscriber -> subscriptionPricingSubscriberMonthly
            iap.paidSubscriber && iap.yearlySubscriber -> subscriptionPricingSubscriberYearly
            // A paid subscriber with neither local monthly nor yearly flag is shown the
            // account-unlocked text.
            iap.paidSubscriber -> subscriptionPricingSubscriberAccount
            freeTrialType == Store.FreeTrialType.Month -> subscriptionPricingLongTrial
            freeTrialType == Store.FreeTrialType.None -> subscriptionPricingNoTrial
            else -> subscriptionPricingDefault
        }
        StoreGroupContent(subscriptionPageStatic, pricing)
    }

    /**
     * A purchased Essentials takes precedence over the subscription-unlocked text, because the
     * first branch excludes essentials. Coupon-code configuration only applies when neither branch
     * matched, swapping the buy button for a redeem button.
     */
    private val _oneOffsPage = iapResults.map { iap ->
        val pricing = when {
            iap.paidSubscriber && !iap.essentials -> oneOffsPricingSubscriber
            iap.essentials -> oneOffsPricingEssentials
            storeContentConfiguration.showCouponCode -> oneOffsPricingSimbans
            else -> oneOffsPricingDefault
        }

        StoreGroupContent(oneOffsPageStatic, pricing)
    }

    /**
     * This MutableStateFlow is not kept anywhere, so it emits freePricingDefault once and the free
     * page never changes.
     */
    private val _freePage = MutableStateFlow(freePricingDefault).map { pricing ->
        StoreGroupContent(freePageStatic, pricing)
    }

    /**
     * The footer arguments are positional: subscription shown unless hidden, and the subscription
     * link only for a subscriber when configured. Business and restore come straight from
     * configuration. The fifth flag is true when subscription is not hidden and the user is a
     * local subscriber or iap.subscriber is null. The last argument is the subscription source.
     */
    private val _footer = combine(iapResults, licenseSourceFlow) { iapResults, licenseSource ->
        iapResults to licenseSource
    }.map { (iap, licenseSource) ->
        val localStoreAndConceptsSubscriber = iap.monthlySubscriber || iap.yearlySubscriber
        Footer(
            !storeContentConfiguration.hideSubscription,
            (localStoreAndConceptsSubscriber || iap.paidSubscriber) && (storeContentConfiguration.showSubscriptionLink),
            storeContentConfiguration.showBusiness,
            storeContentConfiguration.showRestorePurchases,
            !storeContentConfiguration.hideSubscription && (localStoreAndConceptsSubscriber || iap.subscriber == null),
            determineStoreSubscriptionSource(licenseSource, localStoreAndConceptsSubscriber)
        )
    }

    /**
     * A local monthly or yearly subscriber is attributed to nativeStore whatever the cloud licence
     * says. Otherwise the cloud source is mapped, with null and None giving no source.
     */
    private fun determineStoreSubscriptionSource(
        accountLicenseSource: CloudAccountLicenseSource?,
        localStoreSubscriber: Boolean
    ) =
        if (localStoreSubscriber) {
            nativeStore
        } else {
            when (accountLicenseSource) {
                null,
                CloudAccountLicenseSource.None -> null

                CloudAccountLicenseSource.Teams -> StoreSubscriptionSource.Teams
                CloudAccountLicenseSource.AppStore -> StoreSubscriptionSource.Apple
                CloudAccountLicenseSource.WindowsStore -> StoreSubscriptionSource.Windows
                CloudAccountLicenseSource.PlayStore -> StoreSubscriptionSource.Play
                // Internal and campaign licences both map to the Concepts source.
                CloudAccountLicenseSource.PurchaseSourceInternal, CloudAccountLicenseSource.PurchaseSourceCampaign -> StoreSubscriptionSource.Concepts
            }
        }

    val storeName
        get() = storeContentConfiguration.storeName

    /**
     * Depends only on configuration, so the strap-line resource is fixed for the life of the
     * instance.
     */
    private fun proShopStrapLine() = if (storeContentConfiguration.hideSubscription)
        R.string.pro_shop_intro_no_sub
    else
        R.string.pro_shop_intro

    /**
     * null means the user has made no choice, and _activeGroup then falls back to the default
     * page. StoreClosed resets it to null.
     */
    private val _chosenGroup = MutableStateFlow<StorePage?>(null)
    private val _activeGroup = combine(_chosenGroup, defaultPage()) { user, default ->
        user ?: default
    }

    /**
     * Every branch yields Subscription except one: with coupon-code configuration and no
     * subscriber or essentials, the store opens on Essentials. Each call builds a new flow; it is
     * called once, when _activeGroup is initialised.
     */
    private fun defaultPage(): Flow<StorePage> =
        iapResults.map { iap ->
            when {
                iap.subscriber != null -> StorePage.Subscription
                iap.essentials -> StorePage.Subscription
                storeContentConfiguration.showCouponCode -> StorePage.Essentials
                else -> StorePage.Subscription
            }
        }

    /**
     * UI page indices are resolved against this list, and storeState looks the active group up in
     * it. Its order therefore has to line up with the page list built by _pages. An index outside
     * the list throws in the GroupChanged handlers.
     */
    private val availablePages = if (storeContentConfiguration.hideSubscription)
        listOf(StorePage.Essentials, StorePage.Basic) else
        StorePage.entries

    /**
     * The hideSubscription check here matches the one for availablePages, so both lists have the
     * same length: two pages when subscription is hidden, three otherwise.
     */
    private val _pages = (
            if (storeContentConfiguration.hideSubscription)
                combine(_oneOffsPage, _freePage) { oneOffs, free ->
                    listOf(oneOffs, free)
                } else
                combine(_subscriptionPage, _oneOffsPage, _freePage) { subscription, oneOffs, free ->
                    listOf(subscription, oneOffs, free)
                })

    /**
     * True only after a Monthly or Yearly buy tap in the current session; reset by StoreOpened.
     */
    private val buyingSubscription = MutableStateFlow(false)

    private val _pleaseWait = MutableStateFlow(false)
    val pleaseWait = _pleaseWait.asStateFlow()

    /**
     * Captured on StoreOpened and attached to every BuyProduct event until the next open.
     */
    private var transactionSource = TransactionSource.None

    /**
     * Both conditions are needed: an existing subscription purchase alone leaves the store front
     * showing unless a subscription buy was tapped since the store opened.
     */
    private val _storeStage = combine(
        buyingSubscription, iapResults.map { it.purchases }
    ) { buying, purchases ->
        when (buying && purchases.any { it.sku.isSubscription }) {
            true -> StoreStage.SubscriptionPurchased
            false -> StoreStage.StoreFront
        }
    }

    /**
     * indexOf returns -1 when the active group is not available, and maxOf clamps that to 0.
     * Example: with hideSubscription, the default Subscription page is not in the two-entry list,
     * so the pager shows index 0, Essentials. The initial value has no pages and a footer built
     * from configuration alone, until all four flows have emitted.
     */
    val storeState: StateFlow<StoreState> = combine(
        _storeStage,
        _pages,
        _activeGroup,
        _footer
    ) { stage, pages, activeGroup, footer ->
        StoreState(
            stage,
            StoreFrontState(
                pages,
                maxOf(0, availablePages.indexOf(activeGroup)),
                proShopStrapLine(),
                footer, nativeStore
            )
        )
    }.stateIn(
        viewModelScope, SharingStarted.Lazily,
        StoreState(
            StoreStage.StoreFront,
            StoreFrontState(
                emptyList(),
                0,
                proShopStrapLine(),
                storeContentConfiguration.toFooter(),
                nativeStore
            )
        )
    )

    /**
     * Events are queued with add, and the UI hands each handled event back through consumeEvent.
     */
    private val _storeEvents = MutableEventFlow<NewStoreEvent>()
    val storeEvents = _storeEvents.flow

    fun consumeEvent(event: NewStoreEvent) {
        _storeEvents consumed event
    }

    fun uiEvent(uiEvent: UIEvent) {
        Timber.d("uiEvent $uiEvent")

        when (uiEvent) {
            is UIEvent.AskUsAnything -> {
                _storeEvents add NewStoreEvent.OpenAskUsAnything
            }
            is UIEvent.BuyTapped -> {
                // In coupon-code mode the Essentials button opens coupon entry instead of starting
                // a purchase, which is why oneOffsPricingSimbans reuses BuyButton.Essentials.
                if (uiEvent.buyButton == BuyButton.Essentials && storeContentConfiguration.showCouponCode) {
                    _storeEvents add NewStoreEvent.OpenCouponCodeEntry
                } else {
                    // An Essentials purchase sets the flag to false, so the purchased stage is
                    // only reached through a subscription buy.
                    buyingSubscription.update { uiEvent.buyButton == BuyButton.Monthly || uiEvent.buyButton == BuyButton.Yearly }
                    _storeEvents add NewStoreEvent.BuyProduct(uiEvent.buyButton.toSku(), transactionSource)
                    analytics.logEvent(AnalyticsEvent.PURCHASE_BUTTON)
                }
            }
            is UIEvent.EnterCouponCodeTapped -> {
                _storeEvents add NewStoreEvent.OpenCouponCodeEntry
            }
            is UIEvent.EnterpriseTeamsSalesTapped -> {
                _storeEvents add NewStoreEvent.OpenTeamsSales
            }
            is UIEvent.FullComparisonTapped -> {
                _storeEvents add NewStoreEvent.OpenFullComparisonLink
            }
            is UIEvent.GroupChangedSwipe -> {
                // The page is looked up before the ignore check, so an out-of-range index throws
                // even on the ignored swipe, and the ignored swipe is still logged.
                val page = availablePages[uiEvent.index]
                when (ignoreFirstSwipe) {
                    true -> ignoreFirstSwipe = false
                    false -> _chosenGroup.update { page }
                }

                analytics.logEvent(AnalyticsEvent.SHOW_STORE_PAGE, mapOf("page" to page.name))
            }
            is UIEvent.GroupChangedTap -> {
                // Taps are not subject to ignoreFirstSwipe; only swipes are.
                _chosenGroup.update { availablePages[uiEvent.index] }
            }
            is UIEvent.LearnTapped -> {
                _storeEvents add NewStoreEvent.OpenLearn
            }
            is UIEvent.ManageSubscriptionsTapped -> {
                // Concepts reaches the else branch and gets the Concepts text. A null source and
                // Play open the native link, and Teams opens a web link.
                when (uiEvent.storeSubscriptionSource) {
                    StoreSubscriptionSource.Concepts,
                    StoreSubscriptionSource.Apple,
                    StoreSubscriptionSource.Windows,
                    StoreSubscriptionSource.Galaxy -> _storeEvents add NewStoreEvent.OpenManageSubscriptionNotification(
                        when (uiEvent.storeSubscriptionSource) {
                            StoreSubscriptionSource.Apple -> R.string.manage_subscription_apple
                            StoreSubscriptionSource.Galaxy -> R.string.manage_subscription_samsung
                            StoreSubscriptionSource.Windows -> R.string.manage_subscription_windows
                            else -> R.string.manage_subscription_concepts
                        }
                    )
                    null,
                    StoreSubscriptionSource.Play -> _storeEvents add NewStoreEvent.OpenManageSubscriptionNativeLink(
                        R.string.manage_subscription_play
                    )
                    StoreSubscriptionSource.Teams -> _storeEvents add NewStoreEvent.OpenManageSubscriptionWebLink(
                        R.string.manage_subscription_teams
                    )
                }.run {  }
            }
            is UIEvent.MoreInfoTapped -> {
                _storeEvents add NewStoreEvent.OpenMoreInfoLink
            }
            is UIEvent.PrivacyPolicyTapped -> {
                _storeEvents add NewStoreEvent.OpenPrivacyPolicy
            }
            is UIEvent.StartSketching -> {
                _storeEvents add NewStoreEvent.Close
            }
            is UIEvent.StoreClosed -> {
                analytics.logEvent(AnalyticsEvent.CLOSE_STORE)
                // Clearing the choice makes the next open start from firstPage, if given, or from
                // the default page.
                _chosenGroup.update { null }
                _storeEvents add NewStoreEvent.Close
            }
            is UIEvent.StoreOpened -> {
                // transactionSource and the reset flags are set before anything else, so later buy
                // taps in this session use the new source.
                transactionSource = uiEvent.transactionSource
                ignoreFirstSwipe = true
                buyingSubscription.update { false }
                analytics.logEvent(AnalyticsEvent.SHOW_STORE, mapOf("source" to uiEvent.transactionSource.name))
                uiEvent.firstPage?.let { firstPage ->
                    _chosenGroup.update { firstPage }
                }
            }
            is UIEvent.TermsTapped -> {
                _storeEvents add NewStoreEvent.OpenTerms
            }
            is UIEvent.RestorePurchasesTapped -> {
                _storeEvents add NewStoreEvent.RestorePurchases
            }
        }
    }

    /**
     * The network check reads the current StateFlow value without waiting. pleaseWait is raised
     * before launching and lowered on success or on an exception.
     */
    fun submitCouponCode(code: String) {
        if (networkAvailable) {
            _pleaseWait.update { true }
            viewModelScope.launch {
                try {
                    val submitted = redeemCoupon(code)
                    // pleaseWait is lowered before the result event is queued, so the UI can drop
                    // the waiting state before reacting to the result.
                    _pleaseWait.update { false }
                    // A non-null accountError becomes SubmitFailed carrying its stringRes;
                    // otherwise SubmitSuccess is sent.
                    _storeEvents add (submitted.accountError?.run { NewStoreEvent.SubmitFailed(stringRes) }
                        ?: NewStoreEvent.SubmitSuccess)
                } catch (e: Exception) {
                    // An exception from redeemCoupon only clears pleaseWait; no event is queued.
                    _pleaseWait.update { false }
                }
            }
        } else {
            _storeEvents add NewStoreEvent.NoNetwork
        }
    }

    companion object {
        /**
         * Mirrors the footer built in _footer with no purchase data: the link depends on
         * configuration only, the fifth flag is just not hideSubscription, and there is no
         * subscription source. storeState uses it for its initial value.
         */
        fun StoreContentConfiguration.toFooter() = Footer(
            !hideSubscription, showSubscriptionLink, showBusiness, showRestorePurchases,
            !hideSubscription, null
        )

        /**
         * The first bullet of each static page passes true as its third argument, which the other
         * bullets leave unset.
         */
        private val subscriptionPageStatic = StoreGroupStaticContent(
            R.string.grouping_tab_everything,
            R.string.grouping_everything_strap,
            -6325270L,
            listOf(
                BulletPoint(
                    R.drawable.feature_every_feature,
                    R.string.feature_every_platform, true
                ),
                BulletPoint(
                    R.drawable.feature_all_brushes,
                    R.string.feature_all_brushes
                ),
                BulletPoint(
                    R.drawable.feature_objects,
                    R.string.feature_all_objects
                ),
                BulletPoint(
                    R.drawable.feature_all_existing_future_features,
                    R.string.feature_all_future
                )
            )
        )

        /**
         * Only the yearly button carries the discount subtext and the extra styling arguments.
         */
        private val subscriptionPricingDefault = Pricing(
            PricingStrapLine(
                R.string.grouping_pricing_strap_everything,
                R.string.grouping_pricing_strap_everything_suffix
            ),
            listOf(
                PricingButton(DynamicText.SubscriptionMonthly, null, BuyButton.Monthly),
                PricingButton(
                    DynamicText.SubscriptionYearly,
                    DynamicText.SubscriptionDiscountSubText,
                    BuyButton.Yearly,
                    -1,
                    0xFF9F7BEA.toInt()
                )
            ),
            null,
            R.string.grouping_footer_everything
        )

        /**
         * copy replaces only the first property, the strap line, keeping the buttons and footer
         * text of the default.
         */
        private val subscriptionPricingLongTrial =
            subscriptionPricingDefault.copy(
                PricingStrapLine(
                    R.string.grouping_pricing_strap_everything_long_trial,
                    R.string.grouping_pricing_strap_everything_suffix
                )
            )
        /**
         * Passing null as the first property removes the strap line while keeping both buy
         * buttons.
         */
        private val subscriptionPricingNoTrial =
            subscriptionPricingDefault.copy(null)

        /**
         * Subscriber pricing has no buttons and shows text only; the yearly and account variants
         * below are derived from it.
         */
        private val subscriptionPricingSubscriberMonthly =
            Pricing(
                null,
                listOf(),
                NoButtonText(
                    R.string.store_subscription_subscribed,
                    R.string.store_subscription_subscribed_subtext_monthly,
                    DynamicText.SubscriptionManage
                ),
                R.string.grouping_footer_everything
            )
        /**
         * Differs from the monthly variant only in its subtext. The safe call is needed because
         * noButtonText is nullable.
         */
        private val subscriptionPricingSubscriberYearly =
            subscriptionPricingSubscriberMonthly.copy(
                noButtonText = subscriptionPricingSubscriberMonthly.noButtonText?.copy(
                    subText = R.string.store_subscription_subscribed_subtext_yearly
                )
            )
        /**
         * Drops the subtext and switches the dynamic text; the non-null assertion holds because
         * the monthly variant sets noButtonText.
         */
        private val subscriptionPricingSubscriberAccount =
            subscriptionPricingSubscriberMonthly.copy(
                noButtonText = subscriptionPricingSubscriberMonthly.noButtonText!!.copy(
                    subText = null,
                    dynamicText = DynamicText.AccountSubscriptionUnlocked
                )
            )

        private val oneOffsPageStatic = StoreGroupStaticContent(
            R.string.grouping_tab_essentials,
            R.string.grouping_essentials_strap,
            0xFF389DCE,
            listOf(
                BulletPoint(
                    R.drawable.feature_core_feature,
                    R.string.feature_core_features, true
                ),
                BulletPoint(
                    R.drawable.feature_selection,
                    R.string.feature_selection
                ),
                BulletPoint(
                    R.drawable.feature_precision,
                    R.string.feature_precision
                ),
                BulletPoint(
                    R.drawable.feature_infinite_layers,
                    R.string.feature_infinite_layers
                ),
                BulletPoint(
                    R.drawable.feature_import_export,
                    R.string.feature_import_export
                )
            )
        )
        private val oneOffsPricingDefault = Pricing(
            null,
            listOf(
                PricingButton(
                    DynamicText.Essentials,
                    DynamicText.EssentialsSubText,
                    BuyButton.Essentials,
                    -1,
                    0xFF389DCE.toInt()
                )
            ),
            null,
            R.string.grouping_footer_essentials
        )
        /**
         * Uses BuyButton.Essentials so that uiEvent routes a tap to coupon entry when
         * showCouponCode is set.
         */
        private val oneOffsPricingSimbans = Pricing(
            null,
            listOf(
                PricingButton(
                    DynamicText.RedeemCoupon,
                    null,
                    BuyButton.Essentials,
                    -1,
                    0xFF389DCE.toInt()
                ),
            ),
            null,
            R.string.grouping_pricing_strap_only_simbans
        )

        /**
         * Shown when a paid subscriber has not bought Essentials separately; no buttons are
         * offered.
         */
        private val oneOffsPricingSubscriber = Pricing(
            null,
            listOf(),
            NoButtonText(
                R.string.store_essentials_unlocked_via_subscription,
                dynamicText = DynamicText.EssentialsUnlockedSubscription
            ),
            R.string.grouping_footer_essentials
        )
        /**
         * Shown once Essentials is purchased, even for a subscriber.
         */
        private val oneOffsPricingEssentials = Pricing(
            null,
            listOf(),
            NoButtonText(
                R.string.store_essentials_purchased,
                dynamicText = DynamicText.EssentialsPurchased
            ),
            R.string.grouping_footer_essentials
        )

        private val freePageStatic = StoreGroupStaticContent(
            R.string.grouping_tab_free,
            R.string.grouping_free_strap,
            0xFF496D6F,
            listOf(
                BulletPoint(
                    R.drawable.feature_infinite_canvas,
                    R.string.feature_infinite_canvas, true
                ),
                BulletPoint(
                    R.drawable.feature_unlimited_drawings,
                    R.string.feature_unlimited_drawings
                ),
                BulletPoint(
                    R.drawable.feature_basic_brushes,
                    R.string.feature_basic_brushes
                ),
                BulletPoint(
                    R.drawable.feature_five_layers,
                    R.string.feature_five_layers
                ),
                BulletPoint(
                    R.drawable.feature_five_imports,
                    R.string.feature_five_imports
                )
            )
        )
        /**
         * The free page offers no buttons, only text.
         */
        private val freePricingDefault = Pricing(
            null,
            listOf(
            ),
            NoButtonText(
                R.string.store_free_already_yours,
            ),
            R.string.grouping_footer_free
        )
    }
}
