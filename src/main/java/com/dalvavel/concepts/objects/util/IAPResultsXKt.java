/*
 * Looks up the store price of an object pack by its market id among the IAP results' SKUs, and
 * gives null when no pack SKU matches.
 */
package com.dalvavel.concepts.objects.util;

import com.dalvavel.concepts.store.IAPResults;
import com.dalvavel.concepts.store.IAPSku;
import com.dalvavel.concepts.store.ObjectPackSku;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class IAPResultsXKt {

    public static final String objectPackPrice(IAPResults iapResults, String packMarketId) {
        Iterator<IAPSku> it = iapResults.getSkus().iterator();
        IAPSku next;
        while (true) {
            if (!it.hasNext()) {
                next = null;
                break;
            }
            next = it.next();
            // The first SKU wrapping an ObjectPackSku with an equal pack market id wins, and SKUs
            // of other kinds are skipped.
            if ((next.getSku() instanceof ObjectPackSku) && Intrinsics.areEqual(((ObjectPackSku) next.getSku()).getPackMarketId(), packMarketId)) {
                break;
            }
        }
        IAPSku iapSku = next;
        // Reaching the end of the iterator leaves next null, so no match gives null.
        if (iapSku != null) {
            return iapSku.getPrice();
        }
        return null;
    }
}
