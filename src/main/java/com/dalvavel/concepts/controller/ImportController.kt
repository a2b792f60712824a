/*
 * Routes images, PDFs, documents and objects from the camera, the photo picker, the clipboard,
 * drag-and-drop, URIs and an image service through MediaImportController, and turns its result
 * events into OutputEvents for the UI. Each import entry point launches a coroutine on scope and
 * wraps the work in loadingManager.withLoading. It passes an Allowed quota built from pro status
 * and the remaining free usages, then hands the result to handleMediaImportEvent. That method maps
 * read successes to canvas or gallery imports by the current app screen, logs analytics and
 * decrements free image usages. The UI collects outputEvents and calls consumeEvent once it has
 * handled each event.
 */
package com.dalvavel.concepts.controller

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Point
import android.net.Uri

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts

import com.dalvavel.concepts.R
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions.launchWithStackTrace
import com.dalvavel.concepts.core.Analytics
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.importsupport.AttributedImport
import com.dalvavel.concepts.importsupport.ClipboardItem
import com.dalvavel.concepts.importsupport.ImageFreeUsage
import com.dalvavel.concepts.importsupport.MediaImportController
import com.dalvavel.concepts.importsupport.processClipData
import com.dalvavel.concepts.utility.DebugAssertionException
import com.dalvavel.concepts.utility.MutableEventFlow
import com.dalvavel.concepts.utility.launchCameraIntent
import com.dalvavel.concepts.viewmodel.AppViewModel

import kotlin.math.min

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.yield

class ImportController(
    private val context: Context,
    private val mediaImportController: MediaImportController,
    private val appViewModel: AppViewModel,
    private val imageFreeUsage: ImageFreeUsage,
    private val loadingManager: LoadingManager,
    private val analytics: Analytics,
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.Main),
) {

    /**
     * Events are pushed here with add and cleared only through consumeEvent, which calls consumed.
     */
    private val _outputEvents = MutableEventFlow<OutputEvent>()
    val outputEvents = _outputEvents.flow

    /**
     * Only resources of these types produce an IMAGE_IMPORT analytics event in logImport, so
     * documents and objects are never logged.
     */
    private val imageImportTypes: Set<ResourceType> = setOf(
        ResourceType.Image,
        ResourceType.PDF,
    )

    /**
     * Pro users get 10 and others get their remaining free usages, and the gallery is capped at
     * one. For example, a free user with 3 left gets 3 on Canvas and 1 on Gallery, and with 0 left
     * gets 0 on either.
     */
    private fun getMaxPhotos(screen: Screen): Int {
        val max = if (appViewModel.isPro) 10 else imageFreeUsage.remaining()
        return if (screen == Screen.Gallery) {
            min(1, max)
        } else {
            max
        }
    }

    /*
        Turns the result of a media import into output events.
     */
    internal suspend fun handleMediaImportEvent(event: MediaImportController.Event, source: Source) {
        timber.log.Timber.d("handleMediaImportEvent ${event}")
        when (event) {
            is MediaImportController.Event.ImportReadSuccess -> {
                val outputEvent = mapReadSuccess(event)
                timber.log.Timber.d("- readSuccess: $outputEvent")
                // Gallery events from mapReadSuccess always have autoOpen set, so a single gallery
                // import is emitted here without calling importConfirmed.
                if (outputEvent is OutputEvent.ImportToGallery && outputEvent.autoOpen) {
                    logImport(event, outputEvent, source)
                    _outputEvents.add(outputEvent)
                } else if (outputEvent != null) {
                    // Confirming before the import event is added means FreeImportsRemaining
                    // reaches the flow ahead of it. A null mapping, such as a document on the
                    // canvas, emits nothing and counts no usage.
                    importConfirmed(listOf(event.resourceType))
                    logImport(event, outputEvent, source)
                    _outputEvents.add(outputEvent)
                }
            }

            is MediaImportController.Event.ImportMultipleSuccess -> {
                // Touch blocking brackets the whole batch, with the matching BlockTouches(false)
                // added after all imports are emitted.
                _outputEvents.add(OutputEvent.BlockTouches(true))
                val outputs = event.importReadSuccesses.mapIndexed { index, success ->
                    yield()
                    // The index is carried only into ImportToCanvas; gallery events ignore it.
                    val output = mapReadSuccess(success, index)
                    if (output != null) {
                        success to output
                    } else {
                        null
                    }
                }.filterNotNull()
                // Successes are logged and emitted in their original order, and items that mapped
                // to null are skipped.
                outputs.forEach {
                    logImport(it.first, it.second, source)
                    this._outputEvents.add(it.second)
                }
                if (outputs.isNotEmpty()) {
                    // Usage is decremented once for the whole batch. For example, 3 images and 1
                    // PDF decrement 3.
                    importConfirmed(outputs.map { it.first.resourceType })
                }
                _outputEvents.add(OutputEvent.BlockTouches(false))
            }

            is MediaImportController.Event.ImportError -> {
                // The error string is formatted with extra only when one is present.
                _outputEvents.add(
                    OutputEvent.Error(
                        if (event.extra == null) context.getString(event.errorResId) else context.getString(
                            event.errorResId,
                            event.extra
                        )
                    )
                )
            }

            is MediaImportController.Event.ImportDownloadInProgress -> {
                // Progress goes only to the loading manager and produces no output event.
                loadingManager.updateProgress(event.progress)
            }

            is MediaImportController.Event.ImportNoFreeImportsRemaining -> {
                _outputEvents.add(OutputEvent.FreeImportsRemaining(0))
            }

            is MediaImportController.Event.ImportNoPdf -> {
                // PDF import needs its purchase; the user is told as with other import errors.
                _outputEvents.add(OutputEvent.Error(context.getString(R.string.dialog_message_purchase_pdf)))
            }
        }
    }

    /**
     * Used only by getMaxPhotos. mapReadSuccess reads AppViewModel.Screen instead.
     */
    enum class Screen {
        Gallery,
        Canvas,
    }

    /**
     * Enum to mark the source of file import for analytic purposes.
     */
    enum class Source(val analyticsName: String) {
        Camera("camera"),
        Photos("importPhotos"),
        Files("importFiles"),
        ImageService("imageService"),
        Clipboard("clipboard"),
        DragAndDrop("dragAndDrop"),
        OpenIn("openIn"),
    }

    sealed class OutputEvent {
        data object LowDiskSpace : OutputEvent()
        data class FreeImportsRemaining(val remaining: Int) : OutputEvent()
        data class Error(val message: String) : OutputEvent()
        data class BlockTouches(val block: Boolean) : OutputEvent()
        /**
         * index is set only for items of a multiple import, and position comes from the read
         * success.
         */
        data class ImportToCanvas(
            val filePath: String,
            val attributionData: AttributedImport? = null,
            val position: Point? = null,
            val index: Int? = null,
            val resourceType: ResourceType,
            val mimeType: String?,
        ) : OutputEvent()

        data class ImportToGallery(
            val filePath: String,
            val fileName: String?,
            val autoOpen: Boolean,
            val resourceType: ResourceType
        ) : OutputEvent()
    }

    /**
     * Must be called after the UI handles an event so that it is marked consumed in the event
     * flow.
     */
    fun consumeEvent(event: OutputEvent) {
        _outputEvents.consumed(event)
    }


    /**
     * Drops go to importFromClipboard as DragAndDrop. Two images are rejected with an error, while
     * three documents, one item of any type or an empty list are passed on.
     */
    fun filesDroppedOnGallery(
        clipboardItems: List<ClipboardItem>,
        position: Point?,
    ) {
        // Several files can only be dropped together when they are all documents.
        if (clipboardItems.size == 1 || clipboardItems.isEmpty() || clipboardItems.all { it.type == ResourceType.Document }) {
            importFromClipboard(clipboardItems, position, Source.DragAndDrop)
        } else {
            _outputEvents.add(
                OutputEvent.Error(context.getString(R.string.cant_drop_files_of_different_types))
            )
        }
    }

    /**
     * Passes null for pro users and the current remaining free count otherwise. It is read at the
     * start of each import, so it reflects earlier confirmations.
     */
    private fun importAllowed(): MediaImportController.Allowed {
        val remaining = imageFreeUsage.remaining()
        return MediaImportController.Allowed(if (appViewModel.isPro) null else remaining, appViewModel.isPdf)
    }

    private fun logImport(
        success: MediaImportController.Event.ImportReadSuccess,
        outputEvent: OutputEvent,
        source: Source
    ) {
        // This local value shadows the context property. Only canvas and gallery events get a
        // value, and other events are not logged.
        val context = when (outputEvent) {
            is OutputEvent.ImportToCanvas -> "canvas"
            is OutputEvent.ImportToGallery -> "gallery"
            else -> null
        }
        if (context != null && imageImportTypes.contains(success.resourceType)) {
            // Width and height are always sent as "-1", and a missing mime type is sent as an
            // empty string.
            analytics.logEvent(
                AnalyticsEvent.IMAGE_IMPORT,
                mapOf(
                    "w" to "-1",
                    "h" to "-1",
                    "mimeType" to (success.mimeType ?: ""),
                    "source" to source.analyticsName,
                    "context" to context,
                )
            )
        }
    }

    /**
     * Maps a read success of the mediaImportController to the output event for the current
     * screen. Documents can't be imported onto the canvas.
     */
    private fun mapReadSuccess(
        readSuccess: MediaImportController.Event.ImportReadSuccess,
        index: Int? = null,
    ): OutputEvent? {
        // The screen is read when the result arrives, not when the import was requested. Documents
        // on the canvas map to null, while any type in the gallery maps to an auto-opening gallery
        // import.
        return if (appViewModel.screen.value == AppViewModel.Screen.Canvas) {
            if (readSuccess.resourceType != ResourceType.Document) {
                OutputEvent.ImportToCanvas(
                    readSuccess.temporaryFile,
                    readSuccess.attributionData,
                    readSuccess.positionOnCanvas,
                    index,
                    readSuccess.resourceType,
                    readSuccess.mimeType
                )
            } else {
                null
            }
        } else {
            OutputEvent.ImportToGallery(
                readSuccess.temporaryFile,
                readSuccess.fileName,
                true,
                readSuccess.resourceType
            )
        }
    }

    /**
     * Only images count against free usage, so PDFs and other types cost nothing. For example,
     * [Image, PDF, Image] decrements 2 and then emits the new remaining count. Pro users are
     * skipped entirely.
     */
    fun importConfirmed(resourceTypes: List<ResourceType>) {
        if (!appViewModel.isPro) {
            val images = resourceTypes.count { it == ResourceType.Image }
            if (images > 0) {
                imageFreeUsage.decrementFreeUsages(images)
                _outputEvents.add(OutputEvent.FreeImportsRemaining(imageFreeUsage.remaining()))
            }
        }
    }

    fun importFromAttributedSource(attributionData: AttributedImport, position: Point?) {
        scope.launchWithStackTrace {
            // The cancel option is offered only when a drop position is given. Every event in the
            // collected flow, including download progress, passes through handleMediaImportEvent.
            loadingManager.withLoading(if (position != null) { { cancel() } } else null, R.string.downloading_image) {
                mediaImportController.importFromAttributedSourceEvent(attributionData, position, importAllowed()).collect { event -> handleMediaImportEvent(event, Source.ImageService) }
            }
        }
    }

    fun importFromCamera(filePath: String) {
        scope.launchWithStackTrace {
            loadingManager.withLoading {
                // The camera import yields a single event, which is tagged with the Camera source.
                handleMediaImportEvent(mediaImportController.importImageFromFile(filePath, importAllowed()), Source.Camera)
            }
        }
    }

    fun importFromClipboard(
        clipboardItems: List<ClipboardItem>,
        position: Point?,
        source: Source,
    ) {
        scope.launchWithStackTrace {
            // Only imports with a position, which come from drag-and-drop, are cancellable,
            // because pasted items arrive with a null position.
            loadingManager.withLoading(if (position != null) { { cancel() } } else null) {
                handleMediaImportEvent(mediaImportController.importFromDroppedFiles(clipboardItems, position, importAllowed()), source)
            }
        }
    }

    fun importFromUri(uri: Uri, source: Source) {
        scope.launchWithStackTrace {
            loadingManager.withLoading {
                handleMediaImportEvent(mediaImportController.importFromUri(uri, importAllowed()), source)
            }
        }
    }

    /**
     * Multiple picker results are always tagged as Photos, whatever screen they came from.
     */
    fun importFromUris(uris: List<Uri>) {
        scope.launchWithStackTrace {
            loadingManager.withLoading {
                handleMediaImportEvent(mediaImportController.importPhotosFromUris(uris, importAllowed()), Source.Photos)
            }
        }
    }

    fun pasteFromClipboard(activity: Activity) {
        val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Does nothing when the clipboard is empty. The non-null assertion relies on
        // hasPrimaryClip having returned true.
        if (clipboard.hasPrimaryClip()) {
            pasteFromClipboard(
                activity.contentResolver,
                clipboard.primaryClip!!, Source.Clipboard,
            )
        }
    }

    /**
     * Imports the items of the clipboard. If any item is of the object type, only the object
     * items are imported.
     */
    fun pasteFromClipboard(resolver: ContentResolver, clip: ClipData, source: Source) {
        // A SecurityException while reading the clip contents becomes null, so the paste silently
        // does nothing.
        val result = try {
            processClipData(clip, resolver)
        } catch (e: SecurityException) {
            null
        }

        val items = result?.items
        // A null result or an empty item list starts no import.
        if (items != null && items.isNotEmpty()) {
            if (items.any { it.type == ResourceType.Object }) {
                importFromClipboard(items.filter { it.type == ResourceType.Object }, null, source)
            } else {
                importFromClipboard(items, null, source)
            }
        }

    }

    fun requestCamera(launcher: ActivityResultLauncher<Intent>) {
        // This only checks that quota remains before opening the camera. The usage is decremented
        // later, through importConfirmed, once the photo is imported.
        if (appViewModel.isPro || (imageFreeUsage.remaining()> 0)) {
            // A missing camera activity and a security refusal each map to their own error
            // message.
            try {
                launcher.launch(launchCameraIntent(context))
            } catch (e: ActivityNotFoundException) {
                _outputEvents.add(
                    OutputEvent.Error(
                        context.getString(com.dalvavel.concepts.importsupport.R.string.error_denied_access_to_the_camera)
                    )
                )
            } catch (e: SecurityException) {
                _outputEvents.add(
                    OutputEvent.Error(
                        context.getString(com.dalvavel.concepts.importsupport.R.string.error_denied_access_to_the_camera_security)
                    )
                )
            }
        } else {
            // Tells the UI that no free imports remain instead of opening the camera.
            _outputEvents.add(OutputEvent.FreeImportsRemaining(0))
        }
    }

    fun requestFilePicker() {
        appViewModel.importFileFromPicker()
    }

    fun requestPhotoPicker(
        screen: Screen,
        singleImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>,
        multipleImageLauncher: ActivityResultLauncher<PickVisualMediaRequest>?,
    ) {
        try {
            // Zero emits the no-free-imports event and one opens the single picker. Any larger
            // number opens the multiple picker capped at that count, such as 10 for pro users on
            // the canvas.
            when (val allowed = getMaxPhotos(screen)) {
                0 -> {
                    _outputEvents.add(OutputEvent.FreeImportsRemaining(0))
                }

                1 -> {
                    singleImageLauncher.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly
                        )
                    )
                }

                else -> {
                    // The Elvis branch runs only when multipleImageLauncher is null, logging a
                    // debug assertion and launching no picker.
                    multipleImageLauncher?.launch(
                        PickVisualMediaRequest(
                            ActivityResultContracts.PickVisualMedia.ImageOnly,
                            allowed,
                        )
                    ) ?: also { timber.log.Timber.e(DebugAssertionException("Multiple image import not supported on gallery")) }
                }
            }
        } catch (e: ActivityNotFoundException) {
            // If no activity can handle the photo picker, the error is reported through the flow.
            _outputEvents.add(
                OutputEvent.Error(context.getString(com.dalvavel.concepts.importsupport.R.string.error_no_photo_picker))
            )
        }
    }
}
