/*
 * Holds the store product IDs for one-off products, subscriptions and object packs, plus one table
 * from store IDs to the twelve brush pack objects. At class load, the static block derives two
 * reverse lookups from that table: asset ID to store ID, and pack object to store ID. All three
 * brush lookups therefore answer from the same entries, so adding a pack means adding one pair to
 * brushPackIdMap.
 */
package com.dalvavel.concepts.store;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class GooglePlayProducts {
    public static final String essentialsSku = "com.dalvavel.concepts.propack";
    public static final String everythingMonthlyFree30Sku = "com.dalvavel.concepts.subscription.1month.freetrial30";
    public static final String everythingMonthlyFree7Sku = "com.dalvavel.concepts.subscription.1month.freetrial7";
    public static final String everythingMonthlySku = "com.dalvavel.concepts.subscription.1month";
    public static final String everythingYearlyFree30Sku = "com.dalvavel.concepts.subscription.1year.freetrial30";
    public static final String everythingYearlyFree7Sku = "com.dalvavel.concepts.subscription.1year.freetrial7";
    public static final String everythingYearlySku = "com.dalvavel.concepts.subscription.1year";
    /**
     * Prefix shared by every object pack ID. The conversion helpers match it ignoring case and
     * swap its casing when moving to or from pack market IDs.
     */
    public static final String objectPackStorePrefix = "com.dalvavel.concepts.market";
    public static final String pdfSku = "com.dalvavel.concepts.pdf";
    /**
     * Source table of store ID and pack pairs, from which both reverse maps below are built.
     */
    private static final Map<String, BrushPack> brushPackIdMap = MapsKt.mapOf(new Pair("com.dalvavel.concepts.brushpack.spraypaints", BrushPack.BrushPackSprayPaints.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.airbrushes", BrushPack.BrushPackAirbrushes.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.pastels", BrushPack.BrushPackPastels.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.pens", BrushPack.BrushPackPens.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.pencils", BrushPack.BrushPackPencils.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.memphispatterns", BrushPack.BrushPackMemphisPatterns.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.exteriorwalls", BrushPack.BrushPackExteriorWalls.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.halftones", BrushPack.BrushPackHalftones.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.crosshatching", BrushPack.BrushPackCrossHatching.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.inkandblottextures", BrushPack.BrushPackInkBlot.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.waterful", BrushPack.BrushPackWaterful.INSTANCE), new Pair("com.dalvavel.concepts.brushpack.tilingpatterns", BrushPack.BrushPackTilingPatterns.INSTANCE));
    /**
     * Asset ID to store ID. If two packs returned the same asset ID, the later entry would
     * overwrite the earlier one.
     */
    private static final Map<String, String> brushPackSkuIdMap;
    /**
     * Keyed by the pack objects themselves, so a lookup must pass the same instance or an equal
     * one.
     */
    private static final Map<Sku, String> brushPackSkuMap;
    public static final int $stable = 8;
    public static final GooglePlayProducts INSTANCE = new GooglePlayProducts();

    private GooglePlayProducts() {
    }

    public final Map<String, BrushPack> getBrushPackIdMap$app() {
        return brushPackIdMap;
    }

    public final Map<String, String> getBrushPackSkuIdMap$app() {
        return brushPackSkuIdMap;
    }

    public final Map<Sku, String> getBrushPackSkuMap$app() {
        return brushPackSkuMap;
    }

    static {
        Iterable entrySet = brushPackIdMap.entrySet();
        // Capacity comes from the entry count, with 16 as a floor.
        LinkedHashMap linkedHashMap = new LinkedHashMap(Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet, 10)), 16));
        for (Object obj : entrySet) {
            linkedHashMap.put(((BrushPack) ((Map.Entry) obj).getValue()).getAssetId(), ((Map.Entry) obj).getKey());
        }
        brushPackSkuIdMap = linkedHashMap;
        Iterable entrySet2 = brushPackIdMap.entrySet();
        LinkedHashMap linkedHashMap2 = new LinkedHashMap(Math.max(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entrySet2, 10)), 16));
        for (Object obj2 : entrySet2) {
            // Inverts the source table so toStoreSkuId can find a pack's store ID from the pack
            // object.
            linkedHashMap2.put((Sku) ((Map.Entry) obj2).getValue(), (String) ((Map.Entry) obj2).getKey());
        }
        brushPackSkuMap = linkedHashMap2;
    }
}
