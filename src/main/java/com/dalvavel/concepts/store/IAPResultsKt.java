/*
 * Helpers over in-app purchase results, each taking its receiver as the first argument. They pick
 * brush packs out of purchases, decide whether a Subscriber kind counts as an account subscriber,
 * map pack ids to display prices, and pull the receipt of a store subscription. None of them
 * changes its inputs.
 */
package com.dalvavel.concepts.store;

import com.dalvavel.concepts.common.model.PackId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Intrinsics;

public final class IAPResultsKt {
  public static final List<BrushPack> purchasedBrushPacks(List<IAPPurchase> $this$purchasedBrushPacks) {
            List<IAPPurchase> arrayList = new ArrayList<>();
            // Keeps purchases whose sku is a BrushPack, in input order and with duplicates; an
            // empty list gives an empty result.
            for (IAPPurchase element$iv$iv : $this$purchasedBrushPacks) {
                if (element$iv$iv.getSku() instanceof BrushPack) {
                    arrayList.add(element$iv$iv);
                }
            }
            List<IAPPurchase> $this$mapTo$iv$iv = arrayList;
            List<BrushPack> destination$iv$iv = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));
            Iterator<IAPPurchase> i$iv$iv = $this$mapTo$iv$iv.iterator();
            while (i$iv$iv.hasNext()) {
      IAPPurchase item$iv$iv = i$iv$iv.next();
                Sku sku = item$iv$iv.getSku();
                // The cast cannot fail, because the first pass kept only purchases with BrushPack
                // skus.
                destination$iv$iv.add((BrushPack) sku);
            }
            return destination$iv$iv;
        }

  public static final boolean isAccountSubscriber(Subscriber $this$isAccountSubscriber) {
            // Teams, Account and Education give true; Trial and Store give false; any other value
            // reaches throwNoWhenBranchMatched instead of returning.
            if ($this$isAccountSubscriber.equals(Subscriber.Teams.INSTANCE) || $this$isAccountSubscriber.equals(Subscriber.Account.INSTANCE) || $this$isAccountSubscriber.equals(Subscriber.Education.INSTANCE)) {
                return true;
            }

            if (!$this$isAccountSubscriber.equals(Subscriber.Trial.INSTANCE) && !$this$isAccountSubscriber.equals(Subscriber.Store.INSTANCE)) {
                // no branch of the subscriber kinds matched
                Intrinsics.throwIllegalState();
            }
            return false;
        }

  public static final Map<PackId, String> buildPackPrices(List<? extends BrushPack> $this$buildPackPrices, List<IAPSku> skus) {
            Map<PackId, String> packPrices = new HashMap<>();
            // These two fixed ids start with an empty price; a pack in the list with the same
            // asset id overwrites its entry in the loop.
            packPrices.put(new PackId("brush_package_00257C83-90E8-4D7F-8E9E-B2897E59E5B6"), "");
            packPrices.put(new PackId("brush_package_7B67E2BE-CC50-45ED-8F1A-EF7CEE07F2D7"), "");
            for (BrushPack brushPack : $this$buildPackPrices) {
                PackId packId = new PackId(brushPack.getAssetId());
                Object obj = null;

      // Linear search for the first sku whose getSku equals the pack, so the cost grows as packs
      // times skus.
      Iterator<IAPSku> it = skus.iterator();
                while (true) {
        if (it.hasNext()) {
          Object lastItem = it.next();
          if (Intrinsics.areEqual(((IAPSku) lastItem).getSku(), brushPack)) {
            obj = lastItem;
            break;
          }
        } else {
          break;
        }
                }
                IAPSku iapSku = (IAPSku) obj;
                String price = iapSku != null ? iapSku.getPrice() : null;
                // No matching sku or a null price gives a single space, unlike the empty string of
                // the seeded ids; for example, a pack absent from skus maps to " ".
                if (price == null) {
        price = " ";
      }
                packPrices.put(packId, price);
            }
            return packPrices;
        }

  public static final SubscriptionReceipt findSubscriptionReceipt(IAPResults $this$findSubscriptionReceipt) {
            IAPPurchase subscriptionPurchase;

      // Only a Store subscriber has a receipt here; Teams, Trial and the other kinds give null.
      if (!Intrinsics.areEqual($this$findSubscriptionReceipt.getSubscriber(), Subscriber.Store.INSTANCE)) {
                return null;
            }

      Iterator<IAPPurchase> it = $this$findSubscriptionReceipt.getPurchases().iterator();
            while (true) {
                if (it.hasNext()) {
          Object ele$iv = it.next();
          // The first Subscription purchase wins and later ones are ignored; if none is found,
          // null is returned.
          if (((IAPPurchase) ele$iv).getSku() instanceof Subscription) {
            subscriptionPurchase = (IAPPurchase) ele$iv;
            break;
          }
        } else {
          subscriptionPurchase = null;
          break;
        }
            }
            IAPPurchase purchase = subscriptionPurchase;
            if (purchase != null) {
                return new SubscriptionReceipt(purchase.getRaw(), purchase.getSignature());
            }
            return null;
        }
}
