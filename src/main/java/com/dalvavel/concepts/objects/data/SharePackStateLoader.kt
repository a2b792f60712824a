/*
 * Copies each state from the share element's stream into sharedPack, then marks sharePackResolved
 * true.
 */
package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.ShareElement
import com.dalvavel.concepts.core.ui.stateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

// Helper function to handle share pack state loading
internal suspend fun ObjectsRepository.loadSharePackState(shareElement: ShareElement) {
    shareElement.stateFlow().collect { state ->
        Timber.d("sharePackState $state")

        sharedPack.update { state }

        // Once this is true, a null state counts as unavailable in shareUnavailable.
        sharePackResolved.update { true }
    }
}
