package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.idsFlow
import kotlinx.coroutines.flow.update

// Helper function to handle shared with me packs loading logic
internal suspend fun ObjectsRepository.loadSharedWithMePacks() {
    // Collects until the flow ends; each emission overwrites sharedWithMePacks entirely.
    sharedWithMeIds.idsFlow().collect { ids ->
        sharedWithMePacks.update { mapToPackListItems(ids) }
    }
}
