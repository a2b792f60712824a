/*
 * Splits a user's brush packs into three lists for the gallery: purchased packs in the order of
 * their ids, packs with no price (my packs), and packs copied with their store price (available).
 * Each input pack ends up in at most one list.
 */
package com.dalvavel.concepts.brushes.adapter

import com.dalvavel.concepts.common.model.BrushPack
import com.dalvavel.concepts.common.model.PackId

internal object BrushPacksFactory {

    fun create(
        defaultBrushPacks: List<BrushPack>,
        purchasedPackIds: List<String>,
        allPacksAndPrices: Map<PackId, String>,
        isSubscriber: Boolean
    ): UserBrushPacks {
        val brushPacksList = ArrayList(defaultBrushPacks)
        val brushPacksSorted = ArrayList<BrushPack>()

        // Ids that match no pack are skipped. Each match is removed from the working copy, so a
        // pack whose id is listed twice is placed only once, and only packs left unordered reach
        // the split below.
        purchasedPackIds.forEach {
            val index = brushPacksList.indexOfFirst { pack -> pack.id.equals(it) }
            if(index != -1) {
                brushPacksSorted.add(brushPacksList.removeAt(index))
            }
        }

        val brushPackNotInCollections = ArrayList<BrushPack>()
        val brushPackInCollections = ArrayList<BrushPack>()

        brushPacksList.forEach { pack ->
            val title = allPacksAndPrices[pack.id] ?: ""

            // A missing title counts as empty, so that pack is treated as outside any collection.
            val isCollection = title.isNotEmpty()
            if (!isCollection) {
                // Put brush packs which aren't part of a collection at the beginning
                brushPackNotInCollections.add(pack)
            } else {
                // A title of a single space is dropped unless allowBlank is set; with title " "
                // and allowBlank false, the pack lands in no list.
                if (isSubscriber || title != " ") {
                    // Append this pack info with the collection title
                    val brushPack = pack.copy(price = title)
                    brushPackInCollections.add(brushPack)
                }
            }
        }

        return UserBrushPacks(
            myPacks = brushPackNotInCollections,
            purchasedPacks = brushPacksSorted,
            availablePacks = brushPackInCollections,
        )
    }

}
