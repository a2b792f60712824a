package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.idsFlow
import kotlinx.coroutines.flow.update

// Helper function to handle market packs loading logic
internal suspend fun ObjectsRepository.loadMarketPacks() {
    // Suspends as long as the ids flow runs; each emission replaces the whole list.
    marketIds.idsFlow().collect { ids ->
        marketPacks.update { mapToPackListItems(ids) }
    }
}
