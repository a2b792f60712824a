/*
 * Builds the store screen's state from purchase results, license source, trial type, trial strap,
 * connectivity and store configuration, and turns UI actions into one-shot store events. Each page
 * flow picks a Pricing variant from the companion's fixed content according to purchase status.
 * storeState then combines the pages, the active page, the footer and the purchase stage into one
 * StateFlow. The page list and availablePages are filtered by the same configuration flags in the
 * same order, so a page index from the UI names the same page in both. uiEvent writes the shared
 * state that those flows read (chosen page, terms toggle, buying flag, transaction source), and
 * StoreOpened sets the source and the first-swipe skip that later swipes and purchases rely on.
 */
package com.dalvavel.concepts.store.model

import com.dalvavel.concepts.accounts.CouponRepository
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.Cloud.CloudAccountLicenseSource
import com.dalvavel.concepts.store.IAPResults
import com.dalvavel.concepts.store.R
import com.dalvavel.concepts.store.Store
import com.dalvavel.concepts.store.StoreContentConfiguration
import com.dalvavel.concepts.store.Subscriber
import com.dalvavel.concepts.utility.Connectivity
import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import timber.log.Timber
import kotlin.math.max

/**
 * Most constructor inputs are flows that are collected only while storeState is collected. The
 * exceptions are iapResultsFlow and connectionFlow, which start eagerly in viewModelScope at
 * construction.
 */
class StoreViewModel(
    private val nativeStore: StoreSubscriptionSource,
    iapResultsFlow: Flow<IAPResults>,
    licenseSourceFlow: Flow<CloudAccountLicenseSource?>,
    freeTrialTypeFlow: Flow<Store.FreeTrialType>,
    strapFlow: Flow<Int?>,
    private val analytics: Analytics,
    private val storeContentConfiguration: StoreContentConfiguration,
    connectionFlow: Flow<Connectivity.ConnectionAvailability?>,
    private val redeemCoupon: suspend (String) -> CouponRepository.CouponResult
) : ViewModel() {

    /**
     * Maps each connectivity update to a plain flag, where a null update or one not marked
     * available counts as offline. Because it is shared eagerly with false, the flag reads false
     * until the connection flow first emits.
     */
    private val mutableConnected = connectionFlow
        .map { it?.available == true }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Holds the fixed page content and every Pricing variant the page flows choose between. Each
     * variant is built once and shared by all instances.
     */
    companion object {
        private val subscriptionPageStatic = StoreGroupStaticContent(
            title = R.string.grouping_tab_everything,
            strapLine = R.string.grouping_everything_strap,
            color = -6325270L,
            bulletPoints = listOf(
                BulletPoint(
                    icon = R.drawable.feature_every_feature,
                    title = R.string.feature_every_platform,
                    bold = true
                ),
                BulletPoint(
                    icon = R.drawable.feature_all_brushes,
                    title = R.string.feature_all_brushes
                ),
                BulletPoint(
                    icon = R.drawable.feature_objects,
                    title = R.string.feature_all_objects
                ),
                BulletPoint(
                    icon = R.drawable.feature_all_existing_future_features,
                    title = R.string.feature_all_future
                )
            ),
            viewFeatures = ViewFeatures(R.string.full_comparison, true)
        )

        // It is internal rather than private, so code in the same module can read it outside this
        // class.
        internal val businessStatic = StoreGroupStaticContent(
            title = R.string.grouping_tab_business,
            strapLine = R.string.grouping_business_strap,
            color = 0xFF496D6F,
            headingTitle = R.string.grouping_business_title,
            bulletPoints = listOf(
                BulletPoint(
                    icon = R.drawable.feature_core_feature,
                    title = R.string.feature_every_tool
                ),
                BulletPoint(
                    icon = R.drawable.feature_high_priority_support,
                    title = R.string.feature_high_priority_support
                ),
                BulletPoint(
                    icon = R.drawable.feature_self_service_billing,
                    title = R.string.feature_selfservice_billing
                ),
                BulletPoint(
                    icon = R.drawable.feature_reassignable_licenses,
                    title = R.string.feature_reassignable_licenses
                ),
                BulletPoint(
                    icon = R.drawable.feature_security_audits,
                    title = R.string.feature_security_audits
                ),
                BulletPoint(
                    icon = R.drawable.feature_manual_billing,
                    title = R.string.feature_manual_billing
                )
            ),
            viewFeatures = ViewFeatures(R.string.business_features_title, false)
        )

        // Base subscription pricing for a non-subscriber: a monthly button, plus a yearly button
        // with discount subtext and its own colours. The three variants below each change one
        // field of it through copy.
        private val subscriptionPricingDefault = Pricing(
            strapLine = PricingStrapLine(
                highlightedText = R.string.grouping_pricing_strap_everything,
                suffixText = R.string.grouping_pricing_strap_everything_suffix
            ),
            buttons = listOf(
                PricingButton(
                    priceText = DynamicText.SubscriptionMonthly,
                    priceSubText = null,
                    buyButton = BuyButton.BuySku.buyButtonMonthly
                ),
                PricingButton(
                    priceText = DynamicText.SubscriptionYearly,
                    priceSubText = DynamicText.SubscriptionDiscountSubText,
                    buyButton = BuyButton.BuySku.buyButtonYearly,
                    textColor = 0xFFFFFFFF.toInt(),
                    color = 0xFF9F7BEA.toInt()
                )
            ),
            noButtonText = null,
            footerText = R.string.grouping_footer_everything
        )

        // Used when the free trial type is Month. Only the strap line's highlighted text differs
        // from the default.
        private val subscriptionPricingLongTrial: Pricing = subscriptionPricingDefault.copy(
            strapLine = PricingStrapLine(
                highlightedText = R.string.grouping_pricing_strap_everything_long_trial,
                suffixText = R.string.grouping_pricing_strap_everything_suffix
            )
        )

        // Chosen when the configuration says subscriptions don't sync; it drops the footer text.
        private val subscriptionPricingNoSyncing: Pricing = subscriptionPricingDefault.copy(
            footerText = null
        )

        // Chosen when there is no free trial: the strap line is removed and the buttons are kept.
        private val subscriptionPricingNoTrial: Pricing = subscriptionPricingDefault.copy(
            strapLine = null
        )

        // The paid-subscriber variants show no buttons, only a subscribed message. The monthly,
        // yearly and account variants differ only in subText and description.
        private val subscriptionPricingSubscriberMonthly = Pricing(
            strapLine = null,
            noButtonText = NoButtonText(
                text = R.string.store_subscription_subscribed,
                subText = R.string.store_subscription_subscribed_subtext_monthly,
                description = DynamicText.SubscriptionManage
            ),
            footerText = R.string.grouping_footer_everything,
            buttons = listOf()
        )

        // Same as monthly but with the yearly subText. noButtonText is set on the monthly variant,
        // so the ?. copy always runs.
        private val subscriptionPricingSubscriberYearly: Pricing =
            subscriptionPricingSubscriberMonthly.copy(
                noButtonText = subscriptionPricingSubscriberMonthly.noButtonText?.copy(
                    subText = R.string.store_subscription_subscribed_subtext_yearly
                )
            )

        // Used for a paid subscriber flagged neither monthly nor yearly. subText is cleared and
        // the description points to the account unlock.
        private val subscriptionPricingSubscriberAccount: Pricing =
            subscriptionPricingSubscriberMonthly.copy(
                noButtonText = subscriptionPricingSubscriberMonthly.noButtonText!!.copy(
                    subText = null,
                    description = DynamicText.AccountSubscriptionUnlocked
                )
            )

        private val oneOffsPageStatic = StoreGroupStaticContent(
            title = R.string.grouping_tab_essentials,
            strapLine = R.string.grouping_essentials_strap,
            color = 0xFF389DCE,
            bulletPoints = listOf(
                BulletPoint(
                    icon = R.drawable.feature_core_feature,
                    title = R.string.feature_core_features,
                    bold = true
                ),
                BulletPoint(
                    icon = R.drawable.feature_selection,
                    title = R.string.feature_selection
                ),
                BulletPoint(
                    icon = R.drawable.feature_precision,
                    title = R.string.feature_precision
                ),
                BulletPoint(
                    icon = R.drawable.feature_infinite_layers,
                    title = R.string.feature_infinite_layers
                ),
                BulletPoint(
                    icon = R.drawable.feature_import_export,
                    title = R.string.feature_import_export
                )
            ),
            viewFeatures = ViewFeatures(R.string.full_comparison, true)
        )

        // Essentials pricing for a buyer. At runtime oneOffsPricingDefault replaces its single
        // button's BuySku with the current terms-toggle state.
        private val oneOffsPricingStatic = Pricing(
            strapLine = null,
            buttons = listOf(
                PricingButton(
                    priceText = DynamicText.Essentials,
                    priceSubText = DynamicText.EssentialsSubText,
                    buyButton = BuyButton.BuySku.buyButtonEssentials,
                    textColor = 0xFFFFFFFF.toInt(),
                    color = 0xFF389DCE.toInt()
                )
            ),
            noButtonText = null,
            footerText = R.string.grouping_footer_essentials
        )

        // Shown when coupon entry is configured. The button keeps the essentials BuySku, and
        // uiEvent routes that BuySku to coupon entry instead of a purchase.
        private val oneOffsPricingSimbans = Pricing(
            strapLine = null,
            buttons = listOf(
                PricingButton(
                    priceText = DynamicText.RedeemCoupon,
                    priceSubText = null,
                    buyButton = BuyButton.BuySku.buyButtonEssentials,
                    textColor = 0xFFFFFFFF.toInt(),
                    color = 0xFF389DCE.toInt()
                )
            ),
            noButtonText = null,
            footerText = R.string.grouping_pricing_strap_only_simbans
        )

        // For a paid subscriber without Essentials: there are no buttons, and Essentials is
        // reported as unlocked through the subscription.
        private val oneOffsPricingSubscriber = Pricing(
            strapLine = null,
            buttons = listOf(),
            noButtonText = NoButtonText(
                text = R.string.store_essentials_unlocked_via_subscription,
                subText = null,
                description = DynamicText.EssentialsUnlockedSubscription
            ),
            footerText = R.string.grouping_footer_essentials
        )

        // For an Essentials owner, whether or not they also subscribe.
        private val oneOffsPricingEssentials = Pricing(
            strapLine = null,
            buttons = listOf(),
            noButtonText = NoButtonText(
                text = R.string.store_essentials_purchased,
                subText = null,
                description = DynamicText.EssentialsPurchased
            ),
            footerText = R.string.grouping_footer_essentials
        )

        internal val freePageStatic = StoreGroupStaticContent(
            title = R.string.grouping_tab_free,
            strapLine = R.string.grouping_free_strap,
            color = 0xFF515557,
            bulletPoints = listOf(
                BulletPoint(
                    icon = R.drawable.feature_infinite_canvas,
                    title = R.string.feature_infinite_canvas,
                    bold = true
                ),
                BulletPoint(
                    icon = R.drawable.feature_unlimited_drawings,
                    title = R.string.feature_unlimited_drawings
                ),
                BulletPoint(
                    icon = R.drawable.feature_basic_brushes,
                    title = R.string.feature_basic_brushes
                ),
                BulletPoint(
                    icon = R.drawable.feature_five_layers,
                    title = R.string.feature_five_layers
                ),
                BulletPoint(
                    icon = R.drawable.feature_five_imports,
                    title = R.string.feature_five_imports
                )
            ),
            viewFeatures = ViewFeatures(R.string.full_comparison, true)
        )

        // The free page has only this one variant, so it never shows buttons.
        private val freePricingDefault = Pricing(
            strapLine = null,
            buttons = listOf(),
            noButtonText = NoButtonText(text = R.string.store_free_already_yours),
            footerText = R.string.grouping_footer_free
        )

        // Users who are not on Teams get a learn-more button and a contact-sales footer link.
        private val businessPricingDefault = Pricing(
            strapLine = null,
            buttons = listOf(
                PricingButton(
                    priceText = DynamicText.TeamLearnMore,
                    priceSubText = null,
                    buyButton = BuyButton.TeamsSales,
                    textColor = 0xFFFFFFFF.toInt(),
                    color = 0xFF496D6F.toInt()
                )
            ),
            noButtonText = null,
            footerLink = FooterLink(
                text = R.string.or_contact_sales,
                email = "sales@company.example",
                color = 0xFF79A19C.toInt()
            )
        )

        // Chosen when the subscriber kind is Teams: a message and no buttons.
        private val businessPricingTeamsUser = Pricing(
            strapLine = null,
            buttons = listOf(),
            noButtonText = NoButtonText(
                text = R.string.business_buy_button_teams_user
            )
        )

        // Builds the footer from configuration alone, with no subscription source. It serves as
        // the initial storeState footer until the live _footer emits. It passes the same first
        // five values in the same order as _footer.
        fun toFooter(configuration: StoreContentConfiguration): Footer = Footer(
            !configuration.hideSubscription,
            configuration.showSubscriptionLink,
            configuration.showBusinessLink,
            configuration.showRestorePurchases,
            !configuration.hideSubscription,
            null
        )
    }

    /**
     * Reads the latest cached value, so it never suspends. Before the first connectivity update it
     * is false.
     */
    private val networkAvailable: Boolean get() = mutableConnected.value
    /**
     * Started eagerly so purchase status is cached from construction on. Every page sees
     * IAPResults.empty() until the first real result arrives.
     */
    private val iapResults = iapResultsFlow.stateIn(
        viewModelScope,
        SharingStarted.Eagerly,
        IAPResults.empty()
    )

    /**
     * Paid status is checked first, and monthly before yearly, so a result flagged both monthly
     * and yearly gets the monthly text. A paid result flagged neither gets the account variant.
     * For a non-subscriber, trial type Month gets the long-trial strap and None drops the strap.
     * Any other trial type gets the default, or the variant without footer text when the
     * configuration says subscriptions don't sync.
     */
    private val _subscriptionPage =
        combine(iapResults, freeTrialTypeFlow) { it, freeTrialType ->

            val pricing =
                if (it.paidSubscriber && it.monthlySubscriber) subscriptionPricingSubscriberMonthly
                else if (it.paidSubscriber && it.yearlySubscriber) subscriptionPricingSubscriberYearly
                else if (it.paidSubscriber) subscriptionPricingSubscriberAccount
                else when (freeTrialType) {
                    Store.FreeTrialType.Month -> subscriptionPricingLongTrial
                    Store.FreeTrialType.None -> subscriptionPricingNoTrial
                    else ->
                        if (storeContentConfiguration.subscriptionSyncs) subscriptionPricingDefault
                        else subscriptionPricingNoSyncing
                }

            StoreGroupContent(subscriptionPageStatic, pricing)
        }

    // The Buy Button essentials button has a toggle that's part of a completely different sub-flow
    // this encapsulates that interaction, letting the rest of the combines not have to worry about
    // this if they don't care about it.
    private val buyButtonEssentials = MutableStateFlow(
        BuyButton.BuySku.buyButtonEssentials.copy(
            termsAccepted =
                if (storeContentConfiguration.useTermsCheckboxForBuyButtons) false
                else null
        )
    )

    /**
     * The static pricing is wrapped in a flow so that combine can swap the first button's BuySku
     * for the current terms state. The static list has one button, so the result is that one
     * button carrying the updated toggle. The isEmpty guard returns an empty button list
     * unchanged.
     */
    private val oneOffsPricingDefault = combine(
        MutableStateFlow(oneOffsPricingStatic),
        buyButtonEssentials
    ) { pricing, buyButton ->
        if (pricing.buttons.isEmpty()) pricing
        else pricing.copy(buttons = listOf(pricing.buttons[0].copy(buyButton = buyButton)))
    }

    /**
     * Order matters here. A paid subscriber without Essentials sees the subscriber variant, and
     * anyone with Essentials sees the purchased variant. Otherwise coupon configuration wins over
     * the buyable default. Example: paidSubscriber true and essentials true skips the first branch
     * and lands on oneOffsPricingEssentials.
     */
    private val _oneOffsPage =
        combine(iapResults, oneOffsPricingDefault) { iapResults, pricing ->

            val resultPricing =
                if (iapResults.paidSubscriber && !iapResults.essentials) oneOffsPricingSubscriber
                else if (iapResults.essentials) oneOffsPricingEssentials
                else if (storeContentConfiguration.showCouponCode) oneOffsPricingSimbans
                else pricing

            StoreGroupContent(oneOffsPageStatic, resultPricing)
        }

    /**
     * The source never changes, so this emits a single page, which lets the combine in _pages
     * proceed.
     */
    private val _freePage = MutableStateFlow(freePricingDefault).map {
        StoreGroupContent(freePageStatic, it)
    }

    /**
     * Only the subscriber kind matters here. Any kind other than Teams, including null, gets the
     * default pricing.
     */
    private val _businessPage = iapResults.map {
        StoreGroupContent(
            businessStatic,
            if (it.subscriber == Subscriber.Teams) businessPricingTeamsUser else businessPricingDefault
        )
    }

    /**
     * Rebuilt whenever the purchase results or the license source change. combine waits for both
     * to emit before producing the first footer.
     */
    private val _footer = combine(
        iapResults,
        licenseSourceFlow,
        ::Pair
    ).map { (results, licenseSource) ->
        Footer(
            !storeContentConfiguration.hideSubscription,
            storeContentConfiguration.showSubscriptionLink,
            storeContentConfiguration.showBusinessLink,
            storeContentConfiguration.showRestorePurchases,
            !storeContentConfiguration.hideSubscription,
            determineStoreSubscriptionSource(
                licenseSource,
                results.monthlySubscriber || results.yearlySubscriber
            )
        )
    }

    /**
     * A monthly or yearly native subscription returns nativeStore and ignores the license source.
     * Otherwise the license source maps to the platform that sold it. Internal and campaign
     * sources both map to Concepts, None and null give no source, and Galaxy can come only from
     * nativeStore. Example: a yearly subscriber whose account license says AppStore still gets
     * nativeStore.
     */
    private fun determineStoreSubscriptionSource(
        source: CloudAccountLicenseSource?,
        nativeSubscription: Boolean
    ): StoreSubscriptionSource? {
        if (nativeSubscription) return nativeStore
        return when (source) {
            CloudAccountLicenseSource.WindowsStore -> StoreSubscriptionSource.Windows
            CloudAccountLicenseSource.AppStore -> StoreSubscriptionSource.Apple
            CloudAccountLicenseSource.PlayStore -> StoreSubscriptionSource.Play
            CloudAccountLicenseSource.Teams -> StoreSubscriptionSource.Teams
            CloudAccountLicenseSource.PurchaseSourceInternal,
            CloudAccountLicenseSource.PurchaseSourceCampaign -> StoreSubscriptionSource.Concepts

            CloudAccountLicenseSource.None, null -> null
        }
    }

    /**
     * Default tab when the user hasn't picked one. Paid subscribers land on Business, Essentials
     * owners and results with no subscriber kind land on Subscription, and any other subscriber
     * kind lands on Essentials.
     */
    private fun defaultPage() = iapResults.map {
        if (it.paidSubscriber) StorePage.Business
        else if (it.essentials) StorePage.Subscription
        else if (it.subscriber == null) StorePage.Subscription
        else StorePage.Essentials
    }

    /**
     * Set by taps, by swipes that aren't skipped and by StoreOpened's firstPage. A null value
     * falls back to the default page, and StoreClosed resets it to null.
     */
    private val _chosenGroup = MutableStateFlow<StorePage?>(null)
    private val _activeGroup = combine(
        _chosenGroup, defaultPage()
    ) { chosen, default ->
        chosen ?: default
    }

    /**
     * Must keep the same order and flags as the list built in _pages. Swipe and tap indices from
     * the UI index into this list, while the UI renders the _pages list.
     */
    private val availablePages = buildList {
        if (!storeContentConfiguration.hideSubscription) add(StorePage.Subscription)
        add(StorePage.Essentials)
        add(StorePage.Basic)
        if (storeContentConfiguration.showBusinessPanel) add(StorePage.Business)
    }

    /**
     * combine waits for all four page flows to emit once before producing a list.
     */
    private val _pages = combine(
        _subscriptionPage,
        _oneOffsPage,
        _freePage,
        _businessPage
    ) { subscription, oneOffs, free, business ->

        buildList {
            if (!storeContentConfiguration.hideSubscription) add(subscription)
            add(oneOffs)
            add(free)
            if (storeContentConfiguration.showBusinessPanel) add(business)
        }
    }

    /**
     * Set by StoreOpened so that the next GroupChangedSwipe leaves the chosen page alone. That
     * swipe is still logged.
     */
    private var ignoreFirstSwipe = false
    /**
     * True only after a monthly or yearly buy tap. StoreOpened resets it, and any other BuySku
     * purchase tap clears it.
     */
    private val buyingSubscription = MutableStateFlow(false)

    /**
     * Raised while a coupon redemption runs, and lowered when the redemption returns or throws.
     */
    private val _pleaseWait = MutableStateFlow(false)
    val pleaseWait: StateFlow<Boolean> = _pleaseWait.asStateFlow()

    /**
     * Attached to every BuyProduct event. It stays None until a StoreOpened event sets it.
     */
    private var transactionSource: TransactionSource = TransactionSource.None

    /**
     * Success is shown only if a subscription purchase was started in this session and the
     * subscriber flag then turns true. A subscriber who opens the store without buying sees the
     * store front, whose pages show the subscriber pricing.
     */
    private val _storeStage =
        combine(buyingSubscription, iapResults.map { it.paidSubscriber }) { buying, subscribed ->
            if (buying && subscribed) StoreStage.SubscriptionPurchased
            else if (!buying && subscribed) StoreStage.StoreFront
            else StoreStage.StoreFront
        }

    /**
     * Only the configuration decides the intro text. It is called for both the live state and the
     * initial state.
     */
    private fun proShopStrapLine(): Int =
        if (storeContentConfiguration.hideSubscription) {
            R.string.pro_shop_intro_no_sub
        } else {
            R.string.pro_shop_intro
        }

    /**
     * Merges stage, pages, active tab, trial strap and footer. activePage is the active page's
     * index in availablePages, clamped to 0 when that page isn't listed. Because sharing is lazy,
     * the inputs are collected only from the first subscriber on, and each input must emit once
     * before the initial state is replaced. Example: with hideSubscription true and
     * showBusinessPanel false, availablePages is Essentials, Basic, so an active Business page
     * gives indexOf -1 and activePage 0.
     */
    val storeState = combine(
        _storeStage, _pages, _activeGroup, strapFlow, _footer
    ) { stage, pages, active, strapLine, footer ->
        StoreState(
            stage,
            StoreFrontState(
                pages = pages,
                activePage = max(0, availablePages.indexOf(active)),
                proShopStrapLine = proShopStrapLine(),
                showTrialRemainingDays = strapLine,
                footer = footer,
                nativeStore = nativeStore
            )
        )
    }.stateIn(
        viewModelScope,
        SharingStarted.Lazily,
        StoreState(
            stage = StoreStage.StoreFront,
            storeFrontState = StoreFrontState(
                pages = listOf(),
                activePage = 0,
                proShopStrapLine = proShopStrapLine(),
                showTrialRemainingDays = null,
                footer = toFooter(storeContentConfiguration),
                nativeStore = nativeStore
            )
        )
    )

    /**
     * uiEvent and submitCouponCode add events here. The UI reads them from storeEvents and reports
     * each one back through consumeEvent.
     */
    private val _storeEvents = MutableEventFlow<StoreEvent>()
    val storeEvents: Flow<StoreEvent> = _storeEvents.flow

    fun consumeEvent(event: StoreEvent) = _storeEvents.consumed(event)

    val storeName get() = storeContentConfiguration.storeName

    /**
     * Offline, no request is made and NoNetwork is emitted instead. Online, the wait flag goes up
     * before the coroutine starts. A result with an accountError then becomes SubmitFailed
     * carrying that error's string, and any other result becomes SubmitSuccess.
     */
    fun submitCouponCode(code: String) {
        if (!networkAvailable) {
            _storeEvents.add(StoreEvent.NoNetwork)
        } else {
            _pleaseWait.update { true }
            viewModelScope.launch {
                try {
                    val result = redeemCoupon(code)
                    _pleaseWait.update { false }
                    val accountError = result.accountError

                    val event =
                        if (accountError != null) StoreEvent.SubmitFailed(accountError.stringRes)
                        else StoreEvent.SubmitSuccess

                    _storeEvents.add(event)
                } catch (_: Exception) {
                    // If redeemCoupon throws, only the wait flag is lowered and no event is
                    // emitted.
                    _pleaseWait.update { false }
                }
            }
        }
    }

    /**
     * Routes UI actions: some update the flows that storeState reads, and others only add a
     * StoreEvent for the UI to act on.
     */
    fun uiEvent(event: UIEvent) {

        Timber.d("uiEvent $event")
        when (event) {
            is UIEvent.GroupChangedSwipe -> {
                // event.index must be a valid index of availablePages, or the lookup throws.
                val group = availablePages[event.index]
                if (ignoreFirstSwipe) {
                    // the first swipe event after the store opens is skipped
                    ignoreFirstSwipe = false
                } else {
                    _chosenGroup.update { group }
                }
                // Logged for every swipe, including the skipped first one.
                this.analytics.logEvent(
                    AnalyticsEvent.SHOW_STORE_PAGE,
                    mapOf("page" to group.name)
                )
            }
            is UIEvent.GroupChangedTap -> {
                val group = availablePages[event.index]
                _chosenGroup.update { group }
            }
            is UIEvent.ViewFeaturesTapped -> _storeEvents.add(
                if (event.compare) StoreEvent.OpenFullComparisonLink
                else StoreEvent.OpenFullFeaturesLink
            )
            is UIEvent.BuyTapped -> when (val button = event.buyButton) {
                is BuyButton.BuySku -> {
                    // When coupon codes are configured, the essentials button opens coupon entry
                    // instead of starting a purchase.
                    if (event.buyButton == BuyButton.BuySku.buyButtonEssentials && storeContentConfiguration.showCouponCode) {
                        _storeEvents.add(StoreEvent.OpenCouponCodeEntry)
                    } else {
                        // Only monthly and yearly purchases arm the SubscriptionPurchased stage.
                        // Buying Essentials clears the flag.
                        buyingSubscription.update {
                            event.buyButton == BuyButton.BuySku.buyButtonMonthly ||
                                event.buyButton == BuyButton.BuySku.buyButtonYearly
                        }
                        _storeEvents.add(StoreEvent.BuyProduct(button.sku, transactionSource))
                        analytics.logEvent(AnalyticsEvent.PURCHASE_BUTTON)
                    }
                }
                is BuyButton.TeamsSales -> _storeEvents.add(StoreEvent.OpenTeamsSales)
            }
            is UIEvent.TermsChecked -> {
                // A given checked value is used as is. A null value toggles the state, treating an
                // unset state as unchecked. Example: termsAccepted null with checked null becomes
                // true, and true with checked null then becomes false.
                buyButtonEssentials.update {
                    it.copy(termsAccepted = event.checked ?: (it.termsAccepted != true))
                }
            }
            is UIEvent.ChinaTermsLinkTapped -> _storeEvents.add(StoreEvent.OpenChinaPaymentAgreement)
            is UIEvent.EnterCouponCodeTapped -> _storeEvents.add(StoreEvent.OpenCouponCodeEntry)
            is UIEvent.MoreInfoTapped -> _storeEvents.add(StoreEvent.OpenMoreInfoLink)
            is UIEvent.EnterpriseTeamsSalesTapped -> _storeEvents.add(StoreEvent.OpenTeamsSales)
            is UIEvent.ManageSubscriptionsTapped -> {
                // Play opens a native link and Teams opens a web link. Each of the other sources
                // shows a notification text.
                _storeEvents.add(
                    when (event.storeSubscriptionSource) {
                        StoreSubscriptionSource.Play -> StoreEvent.OpenManageSubscriptionNativeLink("https://play.google.com/store/account/subscriptions?")
                        StoreSubscriptionSource.Galaxy -> StoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_samsung)
                        StoreSubscriptionSource.Teams -> StoreEvent.OpenManageSubscriptionWebLink("https://app.example/account")
                        StoreSubscriptionSource.Windows -> StoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_windows)
                        StoreSubscriptionSource.Apple -> StoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_apple)
                        StoreSubscriptionSource.Concepts -> StoreEvent.OpenManageSubscriptionNotification(R.string.manage_subscription_concepts)
                    }
                )
            }

            is UIEvent.PrivacyPolicyTapped -> _storeEvents.add(StoreEvent.OpenPrivacyPolicy)
            is UIEvent.TermsTapped -> _storeEvents.add(StoreEvent.OpenTerms)
            is UIEvent.StoreOpened -> {
                // Resets the per-open state first: the source used by later BuyProduct events, the
                // first-swipe skip and the buying flag.
                transactionSource = event.transactionSource
                ignoreFirstSwipe = true
                buyingSubscription.update { false }
                this.analytics.logEvent(
                    AnalyticsEvent.SHOW_STORE, mapOf(
                        "source" to event.transactionSource.name
                    )
                )

                // A requested first page overrides the default. Without one, the previously chosen
                // page remains.
                event.firstPage?.let { firstPage ->
                    _chosenGroup.update { firstPage }
                }
            }
            is UIEvent.StoreClosed -> {
                this.analytics.logEvent(AnalyticsEvent.CLOSE_STORE)
                // Clearing the choice makes the next opening start on the default page, unless
                // StoreOpened names a first page.
                _chosenGroup.update { null }
                _storeEvents.add(StoreEvent.Close)
            }
            is UIEvent.AskUsAnything -> _storeEvents.add(StoreEvent.OpenAskUsAnything)
            is UIEvent.LearnTapped -> _storeEvents.add(StoreEvent.OpenLearn)
            is UIEvent.StartSketching -> _storeEvents.add(StoreEvent.Close)
            is UIEvent.RestorePurchasesTapped -> _storeEvents.add(StoreEvent.RestorePurchases)
            is UIEvent.ContactSalesTapped -> _storeEvents.add(StoreEvent.EmailTo("sales@company.example"))
        }
    }
}
