package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.idsFlow
import kotlinx.coroutines.flow.update

// Helper function to handle favorite packs loading logic
internal suspend fun ObjectsRepository.loadFavoritePacks() {
    // Never returns while ids keep emitting; each set fully replaces favoritePacks.
    favoriteIds.idsFlow().collect { ids ->
        favoritePacks.update { mapToPackListItems(ids) }
    }
}
