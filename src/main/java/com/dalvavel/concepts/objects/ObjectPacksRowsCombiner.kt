/*
 * Builds the pack list screen state from pack data, the bundled free-sample, header/filter and
 * string tuples, and purchase results. Section builders run in a fixed order, null sections are
 * dropped, and the rest are flattened into one row list.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.list.FavoritesKt.favoritePacksSection
import com.dalvavel.concepts.objects.domain.model.list.ImagesKt.imagesSection
import com.dalvavel.concepts.objects.domain.model.list.MyPacksKt.myPacksSection
import com.dalvavel.concepts.objects.domain.model.list.MarketKt.objectMarketPacksSection
import com.dalvavel.concepts.objects.domain.model.list.SharedWithMeKt.sharedWithMePacksSection
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.store.IAPResults

class ObjectPacksRowsCombiner {
    suspend operator fun invoke(
        data: PackData,
        freeSampleCredentials: Pair<FreeSamplesState, Boolean>,
        headerFilters: Triple<ImagesHeader, SectionFilters, Boolean>,
        strings: Pair<String, String>,
        results: IAPResults
    ): ObjectPacksListState {
        val freeSamplesState = freeSampleCredentials.first
        val includeFreeSamples = freeSampleCredentials.second
        val header = headerFilters.first
        val filters = headerFilters.second
        val isOwner = headerFilters.third
        val title = strings.first
        val description = strings.second
        val myPacks = data.myPacks
        val marketState = data.market
        val favoritesState = data.favorites
        val sharedWithMeState = data.sharedWithMe
        // Every pack section builder receives this same hash of the SKU collection.
        val hash = results.skus.hashCode()
        // Rows come in this order: favorites, my packs, shared-with-me, market, images. A null
        // shared-with-me state or header skips that section, listOfNotNull drops any builder
        // result that is null, and the market builder is also told whether results.subscriber is
        // null.
        val sections = listOfNotNull(
            favoritePacksSection(filters, includeFreeSamples, favoritesState, hash),
            myPacksSection(filters, myPacks, includeFreeSamples, isOwner, hash),
            sharedWithMeState?.let { sharedWithMePacksSection(filters, it, includeFreeSamples, isOwner, hash) },
            objectMarketPacksSection(
                filters,
                includeFreeSamples,
                marketState,
                results.subscriber == null,
                freeSamplesState,
                hash
            ),
            header?.let { imagesSection(filters, it) }
        )

        // True when the market, my packs or favorites state reports isInitialized; the
        // shared-with-me state is not checked.
        val refreshing = marketState.isInitialized || myPacks.isInitialized || favoritesState.isInitialized

        // sections.flatten() joins each section's rows, in the order above, into a single list.
        return ObjectPacksListState(
            filters, includeFreeSamples, title, description, refreshing, sections.flatten()
        )
    }
}
