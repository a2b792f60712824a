/*
 * Drives the import actions sheet. It fills the sheet with a title and four options and turns
 * clicks into Event values queued in a state flow. It exposes the newest pending event through
 * events until the caller passes it back to consumeEvent. While the sheet is visible, the handler
 * listens for clipboard changes and refreshes the paste option from the MIME types on the
 * clipboard; when the sheet is hidden, it unregisters. Clicks are collected in the given scope,
 * and each action is handed back to the sheet after it is handled.
 */
package com.dalvavel.concepts.controller

import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.view.ActionsView
import com.dalvavel.concepts.importsupport.ClipboardAdapter
import com.dalvavel.concepts.utility.add
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.UUID

internal class ImportImageMenuHandler(
    private val actionsView: ActionsView,
    private val clipboardAdapter: ClipboardAdapter,
    scope: CoroutineScope
) : ClipboardAdapter.ClipboardChangedListener {
    /**
     * Pending events, oldest first; an entry stays here until consumeEvent removes it by id.
     */
    private val _events = MutableStateFlow(listOf<Event>())
    /**
     * Emits only the last pending event and nothing while the list is empty, so after the newest
     * is consumed the previous one is emitted again.
     */
    val events = _events.filter { it.isNotEmpty() }.map { it.last() }

    init {

        actionsView.setEntries(listOf(
            ActionsView.Entry.Title(com.dalvavel.concepts.importsupport.R.string.import_title, R.id.actionImportMoreInfo),
            ActionsView.Entry.Option(
                R.id.actionImportImages,
                com.dalvavel.concepts.R.string.import_images_title,
                R.drawable.import_photos_multiple
            ),
            ActionsView.Entry.Option(
                R.id.actionImportFile,
                com.dalvavel.concepts.R.string.import_files_title,
                R.drawable.sort_folder
            ),
            ActionsView.Entry.Option(
                R.id.actionTakePicture,
                com.dalvavel.concepts.R.string.take_picture,
                R.drawable.import_camera
            ),
            ActionsView.Entry.Option(
                R.id.actionPasteFromClipboard,
                com.dalvavel.concepts.R.string.paste_from_clipboard,
                com.dalvavel.concepts.R.drawable.ic_import_clipboard
            )
        ))

        actionsView.visibilityChangedListener = object : ActionsView.VisibilityChangedListener {
            override fun visibilityChanged(visible: Boolean) {
                if (visible) {
                    // Clipboard listening is tied to visibility, so updates arrive only while the
                    // sheet is shown; the paste option is refreshed at once because no listener
                    // was set while the sheet was hidden.
                    clipboardAdapter.clipboardChangedListener = this@ImportImageMenuHandler
                    updatePasteButton()
                } else {
                    clipboardAdapter.clipboardChangedListener = null
                }
            }
        }
        scope.launch {
            actionsView.actions.collect { event ->
                when (event) {
                    ActionsView.Action.Dismissed -> Unit
                    is ActionsView.Action.Clicked -> when (event.clickedId) {
                        // Only this entry also dismisses the sheet here.
                        R.id.actionImportMoreInfo -> {
                            _events.add { Event.ImportInfoTapped }
                            actionsView.dismiss()
                        }
                        R.id.actionImportImages -> _events.add { Event.ImportImages }
                        R.id.actionImportFile -> _events.add { Event.ImportFile }
                        R.id.actionPasteFromClipboard -> _events.add { Event.PasteFromClipboard }
                        R.id.actionTakePicture -> _events.add { Event.TakePicture }
                    }
                }

                // Every action, including Dismissed and ids not matched above, is handed back to
                // the sheet once handled.
                actionsView.consumeEvent(event)
            }
        }
    }

    private fun updatePasteButton() {
        val mimeTypesOnClipboard = clipboardAdapter.mimeTypesOnClipboard()
        // The paste id is passed only when the clipboard reports no MIME types; otherwise an empty
        // list is passed.
        actionsView.updateOptions(if (mimeTypesOnClipboard.isEmpty()) listOf(R.id.actionPasteFromClipboard) else listOf())
    }

    fun consumeEvent(event: Event) {
        // Each Event subtype is a single object, so its id is fixed when that object is first
        // created; this removes every queued entry of the same kind, not just one.
        _events.update { it.filterNot { e -> e.id == event.id } }
    }

    sealed class Event(val id: String = UUID.randomUUID().toString()) {
        data object ImportImages : Event()
        data object ImportFile : Event()
        data object TakePicture : Event()
        data object PasteFromClipboard : Event()
        data object ImportInfoTapped : Event()
        data object Close : Event()
    }

    /**
     * Called only while this handler is registered with the adapter, that is, while the sheet is
     * visible.
     */
    override fun onClipboardChanged() {
        updatePasteButton()
    }
}
