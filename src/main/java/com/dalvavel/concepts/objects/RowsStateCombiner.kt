package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.list.FavoritesKt.favoritePacksSection
import com.dalvavel.concepts.objects.domain.model.list.ImagesKt.imagesSection
import com.dalvavel.concepts.objects.domain.model.list.MyPacksKt.myPacksSection
import com.dalvavel.concepts.objects.domain.model.list.MarketKt.objectMarketPacksSection
import com.dalvavel.concepts.objects.domain.model.list.SharedWithMeKt.sharedWithMePacksSection
import com.dalvavel.concepts.objects.model.list.FreeSamplesState
import com.dalvavel.concepts.store.IAPResults

/**
 * Builds the list state from the pack sections, filters, search terms and purchase results.
 */
val rowsStateCombiner: suspend (packData: PackData,
                                freeSamplesPair: Pair<FreeSamplesState, Boolean>,
                                headerFiltersTriple: Triple<ImagesHeader?, SectionFilters, Boolean>,
                                searchTermsPair: Pair<String, String>,
                                results: IAPResults) -> ObjectPacksListState
    get() = {
        data: PackData, freeSamples: Pair<FreeSamplesState, Boolean>, headerFilters: Triple<ImagesHeader?, SectionFilters, Boolean>, searchTerms: Pair<String, String>, results: IAPResults ->

        val freeSamplesState = freeSamples.first
        val isFSLoading = freeSamples.second
        val imagesHeader = headerFilters.first
        val sectionFilters = headerFilters.second
        val showSubscriptionSheet = headerFilters.third
        val freeSampleTerm = searchTerms.first
        val marketSearchTerm = searchTerms.second

        val myPacks = data.myPacks
        val marketPacks = data.market
        val favorites = data.favorites
        val shared = data.sharedWithMe

        val sourcesSkus = results.skus.hashCode()

        val packLists = listOfNotNull(
            favoritePacksSection(sectionFilters, isFSLoading, favorites, sourcesSkus),
            myPacksSection(sectionFilters, myPacks, isFSLoading, showSubscriptionSheet, sourcesSkus),
            shared?.let { sharedWithMePacksSection(sectionFilters, it, isFSLoading, showSubscriptionSheet, sourcesSkus) },
            objectMarketPacksSection(sectionFilters, isFSLoading, marketPacks, results.subscriber == null, freeSamplesState, sourcesSkus),
            imagesHeader?.let { imagesSection(sectionFilters, imagesHeader) }
        )

        val sections = packLists.flatten()

        val isInitialized = marketPacks.isInitialized || myPacks.isInitialized || favorites.isInitialized

        ObjectPacksListState(sectionFilters, isFSLoading, freeSampleTerm, marketSearchTerm, isInitialized, sections)
    }
