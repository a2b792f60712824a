package com.dalvavel.concepts.brushes

import com.dalvavel.concepts.brushes.adapter.UserBrushPacks

/**
 *
 * The brush gallery is a simple list adapter where each brush pack is a row. We have to treat this adapter similar to a group
 * adapter where each brush pack is a very large row.
 *
 * The trick is keeping track where different data ranges within the adapter to convert adapter positions into data indexes.
 *
 * Ranges of current - my brushes, purchased, available, e.g. with 4 of my brush packs:
 *
 *     position 0 title-my brushes
 *     positions 1 through 4 my brush packs
 *     position 5 title-purchased
 *     positions 6 through 5+N purchased packs
 */
class BrushesGalleryListIndexing(private val brushPacks: UserBrushPacks) {

    /**
     * Each range runs from its title position to its last pack position. An empty section gets
     * IntRange(-1, 0), whose title position never occurs.
     */
    private val myBrushesRange = if (brushPacks.myBrushPacksIsEmpty()) IntRange(-1, 0) else IntRange(0, brushPacks.myBrushPacksSize())
    private val purchasedBrushesRange =
        if (brushPacks.purchasedBrushPacksIsEmpty()) IntRange(-1, 0) else IntRange(myBrushesRange.endInclusive + 1, myBrushesRange.endInclusive + 1 +
            brushPacks.purchasedBrushPacksSize())
    private val availableBrushesRange = when {
        brushPacks.availableBrushPacksIsEmpty() -> IntRange(-1, 0)
        // With no purchased packs, the available section follows straight after my brushes.
        brushPacks.purchasedBrushPacksIsEmpty() -> IntRange(myBrushesRange.endInclusive + 1, myBrushesRange.endInclusive + 1 +
            brushPacks.availableBrushPacksSize())
        else -> IntRange(purchasedBrushesRange.endInclusive + 1, purchasedBrushesRange.endInclusive + 1 +
            brushPacks.availableBrushPacksSize())
    }

    /**
     * The +1 skips the section title. Example with 4 mine, 2 purchased and 3 available: available
     * spans 8..11, so position 9 maps to index 0.
     */
    fun availableBrushIndex(position: Int): Int = position - (availableBrushesRange.first + 1)
    fun availableBrushPosition(index: Int): Int = index + (availableBrushesRange.first + 1)
    fun myBrushIndex(position: Int): Int = position - (myBrushesRange.first + 1)
    fun myBrushPosition(index: Int): Int = index + (myBrushesRange.first + 1)
    fun purchasedBrushIndex(position: Int): Int = position - (purchasedBrushesRange.first + 1)
    fun purchasedBrushPosition(index: Int): Int = index + (purchasedBrushesRange.first + 1)
    /**
     * The my-brushes title row is always counted, even when the section is empty. The same example
     * gives 5 + 3 + 4 = 12 rows.
     */
    fun rows(): Int {
        val purchased = if (brushPacks.purchasedBrushPacksIsEmpty()) 0 else brushPacks.purchasedBrushPacksSize() + 1
        val available = if (brushPacks.availableBrushPacksIsEmpty()) 0 else brushPacks.availableBrushPacksSize() + 1
        return (brushPacks.myBrushPacksSize() + 1) + purchased + available
    }
    /**
     * The order of checks matters. Empty ranges (-1..0) contain 0, so the my-brushes checks must
     * come first to claim position 0.
     */
    fun type(index: Int): GalleryItemType =
        when {
            index == myBrushesRange.first -> GalleryItemType.TitleMyBrushes
            myBrushesRange.contains(index) -> GalleryItemType.MyBrushesPack
            index == purchasedBrushesRange.first -> GalleryItemType.TitlePurchased
            purchasedBrushesRange.contains(index) -> GalleryItemType.PurchasedPack
            index == availableBrushesRange.first -> GalleryItemType.TitleBrushAvailable
            availableBrushesRange.contains(index) -> GalleryItemType.AvailablePack
            else -> error("No type for index $index. myBrushes $myBrushesRange, purchased $purchasedBrushesRange, available $availableBrushesRange")
        }

    enum class GalleryItemType {
        TitleMyBrushes,
        TitlePurchased,
        TitleBrushAvailable,
        MyBrushesPack,
        PurchasedPack,
        AvailablePack
    }
}

/**
 * Maps an ordinal back to its enum value; out-of-range ints throw.
 */
fun Int.galleryItemType() = BrushesGalleryListIndexing.GalleryItemType.values()[this]
