/*
 * Drives an export overlay by wrapping a CanvasExportElement: UI events become calls on that
 * element and on ImportExport, and results come out as a UIState flow plus one-shot Actions.
 * initialise must run first, because uiEvent ignores every event while no element is set. Once
 * registered as the element's listener, onStateChanged folds each new element state into whatever
 * UI state is current. An export starts from ExportButtonTapped or TryAgainTapped and runs in
 * viewModelScope, reporting progress until it ends in ExportReady or ExportError. The drawing name
 * is collected from a flow, and the overlay width comes from a UI event; the export uses them for
 * the output path and the preview.
 */
package com.dalvavel.concepts.overlays

import android.graphics.Bitmap
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.core.CompletionCancelledException
import com.dalvavel.concepts.core.EngineStateException
import com.dalvavel.concepts.core.ErrorOr
import com.dalvavel.concepts.core.Poll
import com.dalvavel.concepts.core.export.Error
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.core.export.Option
import com.dalvavel.concepts.core.export.Region
import com.dalvavel.concepts.core.ui.CanvasExportElement
import com.dalvavel.concepts.core.ui.CanvasExportElementState
import com.dalvavel.concepts.extensions.ResizeBitmap
import com.dalvavel.concepts.importsupport.ImportExport
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.store.model.TransactionSource
import com.dalvavel.concepts.utility.MutableEventFlow
import java.util.zip.ZipFile
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ExportViewModel(
    private val onShowStore: (TransactionSource) -> Unit,
    private val onExporting: (Format, Boolean) -> Unit,
    private val userPrefs: UserPreferences,
    private val drawingName: StateFlow<String>,
    private val importExport: ImportExport,
    private val imageResizer: ResizeBitmap = ResizeBitmap(),
    private val loadString: (Int) -> String
) : ViewModel(), CanvasExportElement.Listener {
    /**
     * Null until initialise and again after onCleared; while null, uiEvent returns early and
     * startExport only logs an error.
     */
    private var exportElement: CanvasExportElement? = null
    /**
     * Set only by OverlayWidthChanged; when an export succeeds, the raster and Concepts previews
     * call error() if this is still null.
     */
    private var width: Int? = null

    /**
     * One-shot actions for the view; consumeAction marks one as handled.
     */
    private val _actions = MutableEventFlow<Action>()
    val actions: Flow<Action> = _actions.flow

    private val _uiState = MutableStateFlow<UIState>(UIState.None)
    val uiState: StateFlow<UIState> = _uiState.asStateFlow()

    /**
     * Mirrors the latest drawingName value and keeps its initial value until the collector
     * launched in initialise has run.
     */
    private var currentDrawingName = ""

    fun consumeAction(action: Action) {
        _actions.consumed(action)
    }

    fun initialise(exportElement: CanvasExportElement) {
        this.exportElement = exportElement

        // The element is upgraded with settings loaded from userPrefs before this view model
        // registers as its listener.
        exportElement.upgrade(ExportViewModelKt.loadUpgradeSettings(userPrefs))

        // The collector lives as long as viewModelScope, so each further initialise call adds
        // another collector.
        viewModelScope.launch {
            drawingName.collect { currentDrawingName = it }
        }

        exportElement.addListener(this)
        // Starting from None means the next onStateChanged turns it into Settings.
        _uiState.update { UIState.None }
    }

    override fun onCleared() {
        // Unregistering first stops element callbacks from reaching a cleared view model, and
        // state() would throw once exportElement is null.
        exportElement?.removeListener(this)
        exportElement = null
        _uiState.update { UIState.None }

        super.onCleared()
    }

    /**
     * None and ReturnToExport become Settings with animate at its default of true; every other
     * state keeps its type and fields and takes only the new element state, so Exporting(old, 40)
     * becomes Exporting(new, 40).
     */
    override fun onStateChanged() {
        _uiState.update { currentUIState ->
            val state = state()
            when (currentUIState) {
                is UIState.None -> UIState.Settings(state = state)
                is UIState.ReturnToExport -> UIState.Settings(state = state)

                is UIState.Settings -> currentUIState.copy(
                    state = state
                )

                is UIState.Exporting -> currentUIState.copy(
                    state = state
                )

                is UIState.ExportError -> currentUIState.copy(
                    state = state
                )

                is UIState.ExportReady -> currentUIState.copy(
                    state = state
                )
            }
        }
    }

    /**
     * Throws NullPointerException if no element is set, that is before initialise or after
     * onCleared.
     */
    fun state(): CanvasExportElementState =
        exportElement?.state()!!

    fun uiEvent(event: UIEvent) {
        // Only OverlayWidthChanged is created with isBreadcrumb false, so width changes are not
        // logged.
        if (event.isBreadcrumb) {
            Timber.i("uiEvent: $event")
        }
        // Because this returns for all events, a width reported before initialise is dropped.
        val exportElement = exportElement ?: return

        when (event) {
            is UIEvent.PanelShown ->
                _uiState.update {
                    // Resets to Settings without animation, whatever state was current.
                    UIState.Settings(state(), false)
                }

            is UIEvent.ProMessageTapped ->
                onShowStore(TransactionSource.MainStore)

            is UIEvent.InfoButtonTapped ->
                _actions.add(Action.InfoButton)

            is UIEvent.OptionToggled ->
                with(exportElement) {
                    toggleOption(event.option)
                    // Settings is set directly with fresh state instead of waiting for an
                    // onStateChanged callback, and this also replaces any Exporting or ready
                    // state.
                    _uiState.update { UIState.Settings(state()) }
                }

            is UIEvent.PresetChosen ->
                exportElement.activatePreset(event.index)

            is UIEvent.ChooseFormat ->
                exportElement.chooseFormat(event.format)

            is UIEvent.ChooseRegion ->
                exportElement.chooseRegion(event.region)

            is UIEvent.GetHelpTapped ->
                _actions.add(Action.GetHelp)

            is UIEvent.ExportButtonTapped -> {
                val state = exportElement.state()
                // A purchase-gated configuration opens the store and never starts an export.
                if (state.requiresPurchase) {
                    onShowStore(TransactionSource.MainStore)
                } else {
                    // Exporting at 0 percent is published before the coroutine launches, so the
                    // progress view shows at once.
                    _uiState.update { UIState.Exporting(state, 0) }
                    startExport()
                }
            }

            is UIEvent.ReturnToExportSettings -> {
                // Any running export is cancelled, and the next onStateChanged turns
                // ReturnToExport back into Settings.
                importExport.cancelExport()
                _uiState.update { UIState.ReturnToExport(exportElement.state()) }
            }

            is UIEvent.ShareButtonTapped ->
                _actions.add(Action.Share(event.format, event.filePath, event.fileExtension))

            is UIEvent.SaveButtonTapped ->
                _actions.add(Action.Save(event.format, event.filePath, event.fileExtension))

            is UIEvent.TryAgainTapped -> {
                _uiState.update { UIState.Exporting(exportElement.state(), 0) }
                startExport()
            }

            is UIEvent.CloseButtonTapped -> {
                // The export is cancelled before Cancel is emitted to the view.
                importExport.cancelExport()

                _actions.add(Action.Cancel)
            }

            is UIEvent.OverlayHidden ->
                importExport.cancelExport()

            is UIEvent.OverlayWidthChanged ->
                width = event.width
        }
    }

    /**
     * The element state is read once here; progress and result states carry this snapshot rather
     * than later element states.
     */
    private fun startExport() {
        val exportElement = exportElement

        if (exportElement != null) {
            val state = exportElement.state()
            val fileExtension = state.fileExtension
            // The path is built from the drawing name as last collected and the active format's
            // extension, for example a name and "png".
            val outputPath = importExport.createExportPathName(currentDrawingName, fileExtension)
            val activeFormat = state.formats.active

            with(CoroutineScopeExtensions) {
                viewModelScope.launchWithStackTrace {
                    try {
                        // Paired with the finally block, so onExporting gets false after every
                        // run, including a cancelled or failed one.
                        onExporting(activeFormat, true)
                        // Pending polls update the percent; a Ready poll carries the
                        // success-or-error result that exportReady turns into the final state.
                        importExport.export(exportElement, outputPath).collect { poll ->
                            when (poll) {
                                is Poll.Pending ->
                                    _uiState.update { UIState.Exporting(state, poll.progress.percent) }

                                is Poll.Ready -> {
                                    // The preview is built inside the update lambda, so reading
                                    // the file and resizing the image happen here on the export
                                    // coroutine.
                                    _uiState.update {
                                        exportReady(
                                            outputPath,
                                            currentDrawingName,
                                            state,
                                            fileExtension,
                                            poll.output
                                        )
                                    }

                                    // The final result is in, so the export coroutine ends here
                                    this.cancel()
                                }
                            }
                        }
                    } catch (e: CompletionCancelledException) {
                        // A cancelled completion is shown as an ExportError with the cancelled
                        // message, reached through exportReady's Failed branch.
                        _uiState.update {
                            exportReady(
                                outputPath,
                                currentDrawingName,
                                state,
                                fileExtension,
                                ErrorOr.Failed(Error(loadString(R.string.export_error_cancelled)))
                            )
                        }
                    } finally {
                        onExporting(activeFormat, false)
                    }
                }
            }
        } else {
            Timber.e(EngineStateException("Export", "CanvasExportElement is null when starting export"))
        }
    }

    /**
     * Success picks a preview by format; any other result becomes ExportError carrying the error's
     * string with showGetHelp false.
     */
    private fun exportReady(
        exportFilePath: String,
        drawingName: String,
        state: CanvasExportElementState,
        fileExtension: String,
        or: ErrorOr<Error, Unit>
    ): UIState =
        when (or) {
            is ErrorOr.Success -> {
                val activeFormat = state.formats.active

                // Raster output is decoded from the written file and resized to the overlay width.
                val exportPreviewDetails = if (ExportViewModelKt.isRaster(activeFormat)) {
                    createExportPreview(
                        imageResizer.resizeFilePath(exportFilePath, width
                            ?: error("width from view not set")),
                        fileExtension
                    )
                } else if (activeFormat == Format.Concepts) {
                    // Concepts output is read as a zip and previewed from its thumb.jpg entry; a
                    // missing entry gives null, which becomes a file icon, and use closes the zip.
                    createExportPreview(ZipFile(exportFilePath).use { zip ->
                        zip.getEntry("thumb.jpg")?.let { entry ->
                            imageResizer.resizeInputStream(
                                zip.getInputStream(entry),
                                width ?: error("width from view not set")
                            )
                        }
                    }, fileExtension)
                } else {
                    // Other formats show the upper-cased extension as an icon label, for example
                    // "pdf" becomes "PDF".
                    ExportPreviewDetails.SuccessFileIcon(fileExtension.uppercase())
                }

                UIState.ExportReady(state, exportPreviewDetails, exportFilePath, activeFormat, drawingName)
            }

            else ->
                UIState.ExportError(state, (or as ErrorOr.Failed).error.string, false)
        }

    /**
     * Maps a resize result to preview details, turning each error subtype into its own string
     * resource.
     */
    private fun createExportPreview(result: ResizeBitmap.ResizeBitmapResult?, fileExtension: String): ExportPreviewDetails {
        return when (result) {
            is ResizeBitmap.ResizeBitmapResult.Success -> ExportPreviewDetails.SuccessRaster(result.bitmap)
            is ResizeBitmap.ResizeBitmapResult.Error -> ExportPreviewDetails.PreviewImageError(
                when (result) {
                    is ResizeBitmap.ResizeBitmapResult.Error.IoError -> R.string.export_error_io
                    is ResizeBitmap.ResizeBitmapResult.Error.InvalidImageError -> R.string.export_error_invalid_image
                    is ResizeBitmap.ResizeBitmapResult.Error.OutOfMemory -> R.string.export_error_out_of_memory
                    is ResizeBitmap.ResizeBitmapResult.Error.UnknownError -> R.string.export_error_unknown
                }
            )
            // Null, the Concepts case without a thumbnail, falls back to the file icon.
            null -> ExportPreviewDetails.SuccessFileIcon(fileExtension.uppercase())
        }
    }

    /**
     * One-shot requests for the view, emitted through _actions and acknowledged with
     * consumeAction.
     */
    sealed class Action {
        data object InfoButton : Action()
        data class Share(val format: Format, val filePath: String, val fileExtension: String) : Action()
        data class Save(val format: Format, val filePath: String, val fileExtension: String) : Action()

        data object GetHelp : Action()

        data object Cancel : Action()
    }

    /**
     * The state is null only for None; every other case carries the element state.
     */
    sealed class UIState(open val state: CanvasExportElementState?) {
        /**
         * animate is false only when set by PanelShown.
         */
        data class Settings(override val state: CanvasExportElementState, val animate: Boolean = true) : UIState(state)
        /**
         * percent starts at 0 and then follows poll.progress.percent.
         */
        data class Exporting(override val state: CanvasExportElementState, val percent: Int) : UIState(state)

        data class ReturnToExport(override val state: CanvasExportElementState) : UIState(state)
        /**
         * message holds already loaded text; showGetHelp is false everywhere in this class.
         */
        data class ExportError(override val state: CanvasExportElementState, val message: String, val showGetHelp: Boolean) : UIState(state)
        data class ExportReady(override val state: CanvasExportElementState, val exportPreviewDetails: ExportPreviewDetails, val exportFilePath: String, val activeFormat: Format, val drawingName: String) : UIState(state)
        data object None : UIState(null)
    }

    /**
     * Picks what the ready screen previews: a bitmap, a file icon label or an image error.
     */
    sealed class ExportPreviewDetails {
        data class SuccessRaster(val bitmap: Bitmap) : ExportPreviewDetails()
        data class SuccessFileIcon(val fileExtension: String) : ExportPreviewDetails()
        /**
         * A string resource id, unlike ExportError, whose message is already loaded text.
         */
        data class PreviewImageError(@StringRes val message: Int) : ExportPreviewDetails()
    }

    /**
     * isBreadcrumb decides whether uiEvent logs the event.
     */
    sealed class UIEvent(val isBreadcrumb: Boolean = true) {
        data object PanelShown : UIEvent()

        data object ProMessageTapped : UIEvent()

        data object InfoButtonTapped : UIEvent()

        data object ExportButtonTapped : UIEvent()

        data object TryAgainTapped : UIEvent()

        data class PresetChosen(val index: Int) : UIEvent()
        data object ReturnToExportSettings : UIEvent()

        data class OptionToggled(val option: Option) : UIEvent()
        data class ChooseFormat(val format: Format) : UIEvent()
        data object GetHelpTapped : UIEvent()

        data class ShareButtonTapped(val format: Format, val filePath: String, val fileExtension: String) : UIEvent()
        data class SaveButtonTapped(val format: Format, val filePath: String, val fileExtension: String) : UIEvent()
        data object CloseButtonTapped : UIEvent()

        data object OverlayHidden : UIEvent()

        data class ChooseRegion(val region: Region) : UIEvent()
        /**
         * Created with isBreadcrumb false, so this frequent event is not logged.
         */
        data class OverlayWidthChanged(val width: Int) : UIEvent(false)
    }
}
