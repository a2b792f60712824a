/*
 * Carries out export overlay actions: cancel closes the overlay, save and share pass the format,
 * path and extension to the fragment, and the remaining actions open the export manual or the FAQ.
 * Unlike the other collectors, the action is consumed on the export view model before it is
 * handled.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.support.ConceptsLinks
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

internal class ExportActionCollector(private val fragment: CanvasFragment): FlowCollector<ExportViewModel.Action> {
    override suspend fun emit(action: ExportViewModel.Action) {
        // The action is consumed first, so it is cleared before the save or share below runs.
        fragment.exportViewModel.consumeAction(action)
        when (action) {
            ExportViewModel.Action.Cancel -> {
                fragment.overlaysViewModel.close(Overlay.Export)
            }
            is ExportViewModel.Action.Save -> {
                Timber.i("saving export $action")
                // The saving flag stays true while saveDrawing runs and is reset once it returns;
                // share uses the same pattern.
                fragment.appViewModel.setSavingExport(true)
                fragment.saveDrawing(action.format, action.filePath, action.fileExtension)
                fragment.appViewModel.setSavingExport(false)
            }
            is ExportViewModel.Action.Share -> {
                Timber.i("sharing export $action")
                fragment.appViewModel.setSavingExport(true)
                fragment.shareDrawing(action.format, action.filePath, action.fileExtension)
                fragment.appViewModel.setSavingExport(false)
            }
            ExportViewModel.Action.InfoButton -> {
                fragment.viewModel.openInfoButtonLink(
                    ConceptsLinks.Link.ManualExport,
                    ConceptsLinks.Medium.Export)
            }
            ExportViewModel.Action.GetHelp -> {
                // The FAQ is shown with the host activity, and requireActivity throws if the
                // fragment is not attached.
                fragment.userSupport.showFaq(fragment.requireActivity())
            }
        }
    }
}
