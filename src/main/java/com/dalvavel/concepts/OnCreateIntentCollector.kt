/*
 * Routes each intent processing event to the matching view model, import controller or fragments
 * call, logging every event first. After the branch returns, consumeEvent receives the same event,
 * so each event is handled before it is marked consumed.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class OnCreateIntentCollector(private val activity: MainActivity) :
    FlowCollector<IntentProcessing.Event> {
    override suspend fun emit(value: IntentProcessing.Event) {
        Timber.i("intentEvent: $value")
        when (value) {
            is IntentProcessing.Event.CreateNote -> activity.viewModel.createNewDrawing()
            is IntentProcessing.Event.ImportUri -> activity.mediaImportController.importFromUri(value.uri)
            is IntentProcessing.Event.ImportDroppedFile -> {
                activity.mediaImportController.importFromDroppedFiles(value.clipboardItems, null)
            }

            is IntentProcessing.Event.ImportDroppedFileError -> {
                // The error message resource id is turned into a string here, before it reaches
                // the view model.
                activity.viewModel.showError(activity.resources.getString(value.errorMsgResId))
            }
            is IntentProcessing.Event.InAppBrowser -> {
                activity.fragmentsViewModel.openLink(
                    value.url,
                    ConceptsLinks.Medium.None,
                    false
                )
            }
            is IntentProcessing.Event.AcceptShare -> {
                activity.fragmentsViewModel.openAcceptShare(value.identifier)
            }
        }
        // This runs after every branch, including the import branches, once their calls have
        // returned.
        activity.intentProcessing.consumeEvent(value)
    }
}
