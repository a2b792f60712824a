/*
 * Holds the store product IDs for the one-time pack, the two subscriptions and each brush pack. It
 * also holds lookup maps derived from the brush-pack table. Both derived maps are built from
 * brushPackIdMap when the object initializes, so a pack added there appears in every lookup.
 */
package com.dalvavel.concepts.store

object GooglePlayStore {
    const val essentialsSku = "com.dalvavel.concepts.propack"

    const val everythingYearlySku = "com.dalvavel.concepts.subscription.1year"
    const val everythingMonthlySku = "com.dalvavel.concepts.subscription.1month"

    internal val proPacks = listOf(essentialsSku, everythingMonthlySku, everythingYearlySku)

    internal val brushPackIdMap: Map<String, BrushPack> = mapOf(
        "com.dalvavel.concepts.brushpack.spraypaints" to BrushPack.BrushPackSprayPaints,
        "com.dalvavel.concepts.brushpack.airbrushes" to BrushPack.BrushPackAirbrushes,
        "com.dalvavel.concepts.brushpack.pastels" to BrushPack.BrushPackPastels,
        "com.dalvavel.concepts.brushpack.pens" to BrushPack.BrushPackPens,
        "com.dalvavel.concepts.brushpack.pencils" to BrushPack.BrushPackPencils,
        "com.dalvavel.concepts.brushpack.memphispatterns" to BrushPack.BrushPackMemphisPatterns,
        "com.dalvavel.concepts.brushpack.exteriorwalls" to BrushPack.BrushPackExteriorWalls
    )

    /**
     * Maps each pack's assetId to its store ID; if two packs shared an assetId, the later entry
     * would win.
     */
    internal val brushPackSkuIdMap: Map<String, String> = brushPackIdMap.entries.associate { it.value.assetId to it.key }

    /**
     * Reverse of brushPackIdMap, keyed by the pack as an Sku.
     */
    internal val brushPackSkuMap: Map<Sku, String> = brushPackIdMap.entries.associate { it.value as Sku to it.key }
}
