/*
 * Turns DynamicText kinds into display strings for the store screens. loadString checks the
 * requested kind against singleton instances in a fixed order and builds the text from string
 * resources. It fills the placeholders with prices from the supplied pricing function, the store
 * name resource or the current trial period value. Prices and the trial period are read at call
 * time, so repeated calls can return different text as those values change.
 */
package com.dalvavel.concepts.store;

import android.content.res.Resources;

import com.dalvavel.concepts.store.model.DynamicPriceValue;
import com.dalvavel.concepts.store.model.DynamicText;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.flow.SharingStarted;
import kotlinx.coroutines.flow.FlowKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.StateFlow;

public final class StoreStringLoader {
    private final Resources resources;

    /**
     * This is a string resource id, not text, and it is resolved through resources each time a
     * footer line or the manage line needs the store name.
     */
    private final int storeName;

    /**
     * Called once for each price placeholder, it takes a DynamicPriceValue that names a product or
     * a derived figure and returns the text to insert.
     */
    private final Function1<DynamicPriceValue, String> dynamicPricer;

    private final StateFlow trialPeriod;

    public final static int $stable = (8 | 0);

    public StoreStringLoader(Resources resources, int storeName, Flow accountFlow, Function1<? super DynamicPriceValue, String> dynamicPricer) {
        this.resources = resources;
        this.storeName = storeName;
        // Narrowing the wildcard lets invoke take a DynamicPriceValue, which any function over a
        // supertype of it accepts.
        this.dynamicPricer = (Function1<DynamicPriceValue, String>) dynamicPricer;
        CoroutineDispatcher dispatcher = Dispatchers.getMain();
        // Built once from the account flow, it is read only for its current value, in the trial
        // footer branch.
        this.trialPeriod = FlowKt.stateIn(accountFlow, CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), SharingStarted.Companion.getEagerly(), null);
    }

    /**
     * Matching calls equals on the argument, so a null kind throws NullPointerException, and the
     * first branch that matches returns at once.
     */
    public final java.lang.String loadString(DynamicText strRes) {
        if (strRes.equals(DynamicText.Essentials.INSTANCE)) {
            // The Essentials price comes back exactly as the pricer gives it, with no resource
            // text around it.
            return this.dynamicPricer.invoke(new DynamicPriceValue.Product(Product.Essentials.INSTANCE));
        } else if (strRes.equals(DynamicText.SubscriptionDiscountSubText.INSTANCE)) {
            // Two pricer calls fill the yearly discount string, first the yearly price expressed
            // per month and then the discount, in that argument order.
            return this.resources.getString(R.string.store_subscription_yearly_discount, this.dynamicPricer.invoke(DynamicPriceValue.YearlyEquivalentMonthlyPrice.INSTANCE), this.dynamicPricer.invoke(DynamicPriceValue.YearlyEquivalentDiscount.INSTANCE));
        } else if (strRes.equals(DynamicText.SubscriptionMonthly.INSTANCE)) {
            // For example, if the pricer returns the text P for the monthly subscription, the
            // result is the monthly full-price resource with P in its placeholder.
            return this.resources.getString(R.string.store_price_monthly_full, this.dynamicPricer.invoke(new DynamicPriceValue.Product(Subscription.SubMonthly.INSTANCE)));
        } else if (strRes.equals(DynamicText.SubscriptionYearly.INSTANCE)) {
            return this.resources.getString(R.string.store_price_yearly_full, this.dynamicPricer.invoke(new DynamicPriceValue.Product(Subscription.SubYearly.INSTANCE)));
        } else if (strRes.equals(DynamicText.EssentialsSubText.INSTANCE)) {
            return this.resources.getString(R.string.store_essentials_one_time_purchase);
        } else if (strRes.equals(DynamicText.PaymentCharged.INSTANCE)) {
            return this.resources.getString(R.string.footer_text_1, this.resources.getString(this.storeName));
        } else if (strRes.equals(DynamicText.SubscriptionsTrial.INSTANCE)) {
            // The trial period value is passed before the store name.
            return this.resources.getString(R.string.footer_text_2, this.trialPeriod.getValue(), this.resources.getString(this.storeName));
        } else if (strRes.equals(DynamicText.SubscriptionsRecurring.INSTANCE)) {
            return this.resources.getString(R.string.footer_text_3, this.resources.getString(this.storeName));
        } else if (strRes.equals(DynamicText.SubscriptionManage.INSTANCE)) {
            return this.resources.getString(R.string.store_manage_subscription_description, this.resources.getString(this.storeName));
        } else if (strRes.equals(DynamicText.AccountSubscriptionUnlocked.INSTANCE)) {
            // This kind and the next one produce the same description string.
            return this.resources.getString(R.string.store_essentials_unlocked_via_subscription_description);
        } else if (strRes.equals(DynamicText.EssentialsUnlockedSubscription.INSTANCE)) {
            return this.resources.getString(R.string.store_essentials_unlocked_via_subscription_description);
        } else if (strRes.equals(DynamicText.EssentialsPurchased.INSTANCE)) {
            return this.resources.getString(R.string.store_essentials_purchased_description);
        } else if (strRes.equals(DynamicText.RedeemCoupon.INSTANCE)) {
            return this.resources.getString(R.string.redeem_coupon);
        } else if (strRes.equals(DynamicText.TeamLearnMore.INSTANCE)) {
            return this.resources.getString(R.string.team_learn_more);
        }
        // No other text kinds are expected here.
        Intrinsics.throwIllegalState();
        return null;
    }
}
