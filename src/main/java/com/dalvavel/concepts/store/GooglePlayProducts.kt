/*
 * Holds the Play store product ids the app sells and the lookup tables between them and in-app SKU
 * objects. The converter functions read these constants and maps in both directions, so changing
 * an id here changes what those converters send to and accept from the store.
 */
package com.dalvavel.concepts.store

object GooglePlayProducts {

    /**
     * There is one base subscription per period plus two trial variants of each. The converters
     * pick a variant from the trial type when buying and fold all three back into one subscription
     * when reading.
     */
    const val everythingMonthlySku = "com.dalvavel.concepts.subscription.1month"
    const val everythingYearlySku = "com.dalvavel.concepts.subscription.1year"
    const val everythingMonthlyFree7Sku = "com.dalvavel.concepts.subscription.1month.freetrial7"
    const val everythingYearlyFree7Sku = "com.dalvavel.concepts.subscription.1year.freetrial7"
    const val everythingMonthlyFree30Sku = "com.dalvavel.concepts.subscription.1month.freetrial30"
    const val everythingYearlyFree30Sku = "com.dalvavel.concepts.subscription.1year.freetrial30"

    const val essentialsSku = "com.dalvavel.concepts.propack"
    const val pdfSku = "com.dalvavel.concepts.pdf"

    /**
     * Lower-case "concepts", unlike the "com.dalvavel.Concepts.market" prefix of pack market ids;
     * the converters swap one prefix for the other.
     */
    const val objectPackStorePrefix = "com.dalvavel.concepts.market"

    /**
     * Maps store product id to brush pack. The maps below are derived from this one, so a new pack
     * only needs an entry here. Each pack appears once, so inverting the map loses nothing.
     */
    internal val brushPackIdMap: Map<String, BrushPack> = mapOf(
        "com.dalvavel.concepts.brushpack.spraypaints" to BrushPack.BrushPackSprayPaints,
        "com.dalvavel.concepts.brushpack.airbrushes" to BrushPack.BrushPackAirbrushes,
        "com.dalvavel.concepts.brushpack.pastels" to BrushPack.BrushPackPastels,
        "com.dalvavel.concepts.brushpack.pens" to BrushPack.BrushPackPens,
        "com.dalvavel.concepts.brushpack.pencils" to BrushPack.BrushPackPencils,
        "com.dalvavel.concepts.brushpack.memphispatterns" to BrushPack.BrushPackMemphisPatterns,
        "com.dalvavel.concepts.brushpack.exteriorwalls" to BrushPack.BrushPackExteriorWalls,
        "com.dalvavel.concepts.brushpack.halftones" to BrushPack.BrushPackHalftones,
        "com.dalvavel.concepts.brushpack.crosshatching" to BrushPack.BrushPackCrossHatching,
        "com.dalvavel.concepts.brushpack.inkandblottextures" to BrushPack.BrushPackInkBlot,
        "com.dalvavel.concepts.brushpack.waterful" to BrushPack.BrushPackWaterful,
        "com.dalvavel.concepts.brushpack.tilingpatterns" to BrushPack.BrushPackTilingPatterns,
    )

    // Asset pack id -> store product id
    internal val brushPackSkuIdMap: Map<String, String> = brushPackIdMap
        .entries
        .associate { (id, brushPack) -> brushPack.assetId to id }

    /**
     * Maps brush pack to store product id. This is the fallback when a SKU matches none of the
     * explicit cases in toStoreSkuId.
     */
    internal val brushPackSkuMap: Map<Sku, String> = brushPackIdMap
        .entries
        .associate { (id, brushPack) -> brushPack to id }
}
