/*
 * Carries out each intent-processing event, either opening a URL in the in-app browser or creating
 * a new drawing, and then marks that event consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

class IntentEventCollector(private val activity: MainActivity) : FlowCollector<IntentProcessing.Event> {
    override suspend fun emit(value: IntentProcessing.Event) {
        Timber.i("intentEvent: $value")
        when (value) {
            is IntentProcessing.Event.InAppBrowser -> {
                // The link opens with Medium.None and false as its last argument.
                activity.fragmentsViewModel.openLink(value.url, ConceptsLinks.Medium.None, false)
            }
            is IntentProcessing.Event.CreateNote -> {
                activity.viewModel.createNewDrawing()
            }
        }
        // Runs after both branches, so every event is consumed once it has been acted on.
        activity.intentProcessing.consumeEvent(value)
    }
}
