package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.idsFlow
import kotlinx.coroutines.flow.update

// Helper function to handle my packs loading logic
internal suspend fun ObjectsRepository.loadMyPacks() {
    // Suspends for the flow's lifetime; every id emission rebuilds myPacks from scratch.
    myPackIds.idsFlow().collect { ids ->
        myPacks.update { mapToPackListItems(ids) }
    }
}
