/*
 * Builds the purchase-screen state for a pack from store query results. The SKU list is scanned
 * twice, once for the monthly subscription and once for the yearly one, and each match's price is
 * passed on. A price is null when its subscription is absent from the results, while name,
 * description and account config are forwarded unchanged.
 */
package com.dalvavel.concepts.objects.domain.model.buy;

import com.dalvavel.concepts.objects.StoreAccountConfig;
import com.dalvavel.concepts.store.IAPResults;
import com.dalvavel.concepts.store.IAPSku;
import com.dalvavel.concepts.store.Subscription;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BuyObjectPackStateKt {
    public static final BuyObjectPackState buyObjectPackState(StoreAccountConfig storeAccountConfig, String name, String description, IAPResults iapResults) {
        List<IAPSku> skus = iapResults.getSkus();
        IAPSku found = null;
        String yearlyPrice = null;
        // Linear search that stops at the first SKU equal to the monthly subscription; if nothing
        // matches, found keeps its initial null.
        Iterator monthlyIterator = skus.iterator();
        while (true) {
            if (monthlyIterator.hasNext()) {
                Object candidate = monthlyIterator.next();
                if (Intrinsics.areEqual(((IAPSku) candidate).getSku(), Subscription.SubMonthly.INSTANCE)) {
                    found = (IAPSku) candidate;
                    break;
                }
            } else {
                break;
            }
        }
        IAPSku monthlySku = found;
        String price = monthlySku == null ? null : monthlySku.getPrice();
        Iterator yearlyIterator = skus.iterator();
        while (true) {
            if (yearlyIterator.hasNext()) {
                Object candidate = yearlyIterator.next();
                if (Intrinsics.areEqual(((IAPSku) candidate).getSku(), Subscription.SubYearly.INSTANCE)) {
                    found = (IAPSku) candidate;
                    break;
                }
            } else {
                // Resetting is required because found may still hold the monthly SKU from the
                // first loop; without this, a missing yearly SKU would report the monthly price.
                found = null;
                break;
            }
        }
        IAPSku yearlySku = found;
        if (yearlySku != null) {
            yearlyPrice = yearlySku.getPrice();
        }
        return new BuyObjectPackState(name, description, storeAccountConfig, price, yearlyPrice);
    }
}
