/*
 * Groups the four pack sections (own, market, favorites and shared-with-me) into one value, and
 * the shared section may be null.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.ObjectPacksSection

data class PackData(
    val myPacks: ObjectPacksSection.MyPacksSection,
    val market: ObjectPacksSection.MarketPacksSection,
    val favorites: ObjectPacksSection.FavoritePacksSection,
    val sharedWithMe: ObjectPacksSection.SharedWithMePacksSection?
)
