/*
 * Keys that the store composables hand to a resolver, such as getTextFor or textResolver, to get
 * the display text for each price or status line.
 */
package com.dalvavel.concepts.store.model

/**
 * Base of a fixed set of text keys; every key is a stateless singleton.
 */
sealed class DynamicText {
    data object AccountSubscriptionUnlocked : DynamicText()
    data object Essentials : DynamicText()
    data object EssentialsPurchased : DynamicText()
    data object EssentialsSubText : DynamicText()
    data object EssentialsUnlockedSubscription : DynamicText()
    data object PaymentCharged : DynamicText()
    data object RedeemCoupon : DynamicText()
    data object SubscriptionDiscountSubText : DynamicText()
    data object SubscriptionManage : DynamicText()
    /**
     * MiniStoreSubscriptionButtons resolves this key, the yearly key and
     * SubscriptionDiscountSubText for its two buttons.
     */
    data object SubscriptionMonthly : DynamicText()
    data object SubscriptionYearly : DynamicText()
    data object SubscriptionsRecurring : DynamicText()
    data object SubscriptionsTrial : DynamicText()
    data object TeamLearnMore : DynamicText()
}
