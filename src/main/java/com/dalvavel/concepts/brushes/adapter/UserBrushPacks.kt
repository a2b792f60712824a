/*
 * Holds three ordered groups of brush packs and answers lookups by brush id across them. Pack and
 * brush lookups search my packs first, then purchased packs, then available packs.
 */
package com.dalvavel.concepts.brushes.adapter

import com.dalvavel.concepts.common.model.Brush
import com.dalvavel.concepts.common.model.BrushId
import com.dalvavel.concepts.common.model.BrushPack

data class UserBrushPacks(val myPacks: List<BrushPack>, val purchasedPacks: List<BrushPack>, val availablePacks: List<BrushPack>) {
    /**
     * Both flattened lists are built once at construction, so lookups do not rebuild them.
     */
    private val allPacks = listOf(myPacks, purchasedPacks, availablePacks).flatten()
    private val allBrushes = allPacks.flatMap { it.brushes }

    fun availableBrushPacksSize() = availablePacks.size
    /**
     * An index outside purchasedPacks throws IndexOutOfBoundsException.
     */
    fun purchasedBrushPacks(index: Int) = purchasedPacks[index]
    fun purchasedBrushPacksSize() = purchasedPacks.size
    fun myBrushPacksSize() = myPacks.size

    fun indexInPurchasedBrushPacks(brushId: BrushId) = UserBrushPacksKt.packIndexOfBrushId(purchasedPacks, brushId)
    fun indexInAvailableBrushPacks(brushId: BrushId) = UserBrushPacksKt.packIndexOfBrushId(availablePacks, brushId)
    fun indexInMyBrushPacks(brushId: BrushId) = UserBrushPacksKt.packIndexOfBrushId(myPacks, brushId)

    /**
     * If a brush appears in several packs, the first in my, purchased, available order wins. An
     * unknown id gives null.
     */
    fun findPackContaining(brushId: BrushId): BrushPack? = allPacks.firstOrNull { brushPack ->
        brushPack.brushes.firstOrNull { it.id == brushId } != null
    }

    fun findBrush(brushId: BrushId): Brush? {
        return allBrushes.firstOrNull { it.id == brushId }
    }

    companion object {
        /**
         * All sizes are zero and every lookup finds nothing.
         */
        fun empty() = UserBrushPacks(emptyList(), emptyList(), emptyList())
    }
}
