/*
 * Builds the product catalogue as fresh lists on every call. One-off products are Essentials and
 * Pdf followed by twelve brush packs in a fixed order. Subscriptions are the monthly and yearly
 * singletons. allProducts joins these, and isSubscription tests membership in the subscription
 * list by equality.
 */
package com.dalvavel.concepts.store;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class UpgradeProductsKt {

    public static final String objectPackAppPrefix = "com.dalvavel.Concepts.market";

    public static final List<BrushPack> allBrushPacks() {
        return CollectionsKt.listOf(new BrushPack[]{
                BrushPack.BrushPackSprayPaints.INSTANCE, BrushPack.BrushPackAirbrushes.INSTANCE,
                BrushPack.BrushPackPastels.INSTANCE, BrushPack.BrushPackPens.INSTANCE,
                BrushPack.BrushPackPencils.INSTANCE, BrushPack.BrushPackMemphisPatterns.INSTANCE,
                BrushPack.BrushPackExteriorWalls.INSTANCE, BrushPack.BrushPackHalftones.INSTANCE,
                BrushPack.BrushPackCrossHatching.INSTANCE, BrushPack.BrushPackInkBlot.INSTANCE,
                BrushPack.BrushPackWaterful.INSTANCE, BrushPack.BrushPackTilingPatterns.INSTANCE
        });
    }

    /**
     * One-offs come first, then subscriptions, so the result holds 2 + 12 + 2 = 16 SKUs.
     */
    public static final List<Sku> allProducts() {
        return CollectionsKt.flatten((List) CollectionsKt.listOf(new List[]{oneOffProducts(), subscriptionProducts()}));
    }

    public static final boolean isSubscription(Sku sku) {
        // Calling getClass throws NullPointerException for a null sku before the list is built.
        sku.getClass();

        List<Sku> list = subscriptionProducts();
        // An empty subscription list makes every sku a non-subscription.
        if (list != null && list.isEmpty()) {
            return false;
        }

        for (Sku elm : list) {
            // Comparison uses equals, so a sku matches when it is the same kind of singleton, for
            // example SubYearly.INSTANCE.
            if (Intrinsics.areEqual(elm, sku)) {
                return true;
            }
        }

        return false;
    }

    public static final List<Sku> oneOffProducts() {
        List<Product> productsList = CollectionsKt.listOf(new Product[]{
                Product.Essentials.INSTANCE, Product.Pdf.INSTANCE
        });

        return CollectionsKt.flatten((List) CollectionsKt.listOf(
                new List[]{productsList, allBrushPacks()}
        ));
    }

    public static final List<Sku> subscriptionProducts() {
        return CollectionsKt.listOf(new Subscription[]{
                Subscription.SubMonthly.INSTANCE, Subscription.SubYearly.INSTANCE
        });
    }
}
