/*
 * Connects the canvas screen to its media import, save and share flows and to the overlays the
 * user can open. listenFragmentViewModelEvents starts collectors on the view lifecycle for usage,
 * multi-window state, brush actions, feature updates and view model events, and hands each value
 * to a handler. Results from pickers, the permission request, the camera and the save and share
 * launchers are routed to importController, canvasViewModel or notificationsViewModel. Save and
 * share first store the export path and format in canvasViewModel, then try a list of intents in
 * order and report a failure only when none can be launched.
 */
package com.dalvavel.concepts

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ComponentCallbacks2
import android.content.Intent
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.core.content.FileProvider
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.core.AnalyticsEvent
import com.dalvavel.concepts.core.SurfaceStateListener
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.FirstTimeSetupOverlay
import com.dalvavel.concepts.extensions.fileName
import com.dalvavel.concepts.importsupport.Camera
import com.dalvavel.concepts.importsupport.importImagesPermission
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.prefs.UserPreferences
import com.dalvavel.concepts.settings.mimeType
import com.dalvavel.concepts.utility.goToSettings
import com.dalvavel.concepts.utility.onStarted
import com.dalvavel.concepts.utility.saveConceptsIntent
import com.dalvavel.concepts.utility.saveImageIntent
import com.dalvavel.concepts.utility.saveIntent
import com.dalvavel.concepts.utility.shareConceptsIntent
import com.dalvavel.concepts.utility.shareImageIntent
import com.dalvavel.concepts.utility.shareIntent
import com.dalvavel.concepts.utility.tickUsage
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import unnamed.AppLogs
import unnamed.ValueFlow
import unnamed.ViewStateListener

/**
 * Listens for surface and view state, and receives the system's memory-trim callbacks through
 * ComponentCallbacks2.
 */
@AndroidEntryPoint
class CanvasFragment :
    Hilt_CanvasFragment(),
    SurfaceStateListener,
    ViewStateListener,
    ComponentCallbacks2 {

    @Inject
    lateinit var userPrefs: UserPreferences

    @Inject
    lateinit var notificationsViewModel: NotificationsViewModel

    // launcher for the permission request to import media, we can call it
    // if or when we are missing this permission
    private lateinit var permissionRequest: ActivityResultLauncher<String>

    @Inject lateinit var importController: ImportController

    // launcher for the intent to create (i.e. save) a new file.
    private lateinit var saveDrawingLauncher: ActivityResultLauncher<Intent>

    // launcher for intent to share a new file.
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Intent>

    @Inject lateinit var bytebotFlow: ValueFlow

    /**
     * Built lazily, so overlaysViewModel is read only on first use; distinctUntilChanged passes on
     * only real flips, so visibility values true, true, false arrive as true, false.
     */
    private val objectsVisibilityChanged by lazy {
        overlaysViewModel.state.map { it.objectsVisible }.distinctUntilChanged()
    }

    /**
     * Each collector gets its own onStarted block because collect suspends until its flow ends.
     * Putting several collectors in one block would hold back every collector after the first.
     */
    internal fun listenFragmentViewModelEvents() {
        AppLogs.logger.d("listenFragmentViewModelEvents")

        // track usage
        viewLifecycleOwner.onStarted {
            tickUsage(userPrefs)
        }

        // multiwindow mode
        viewLifecycleOwner.onStarted {
            appViewModel.isInMultiWindowModeFlow.collect { inMultiWindowMode ->
                handleMultiWindowModeChange(inMultiWindowMode)
            }
        }

        // brush actions
        viewLifecycleOwner.onStarted {
            brushesOverlay.actions.collect { brushAction ->
                handleBrushAction(brushAction)
            }
        }

        // features and bytebot
        viewLifecycleOwner.onStarted {
            // combine emits only once both flows have produced a value, and again whenever either
            // one changes. bytebotFlow is reduced to whether a value is present, so features F
            // with a null bytebot arrives as (F, false).
            upgrades.featuresFlow.combine(bytebotFlow.map { it != null }) { features, bytebot ->
                Pair(features, bytebot)
            }.collect { (features, bytebot) ->
                handleFeatureUpdate(features, bytebot)
            }
        }

        viewLifecycleOwner.onStarted {
            viewModel.events.collect { event ->
                showNewsletterSignupEvent(event)
            }
        }
    }

    private fun onLoadDrawingLatch() {
        canvasViewModel.loadDrawing()
    }

    // result handlers registered in onCreate

    private fun onImportPermissionResult(granted: Boolean) {
        binding.importImages.permissionResult(granted)
    }

    /**
     * A null uri means there is nothing to import, so the controller is not called.
     */
    private fun onMediaPicked(uri: Uri?) {
        if (uri != null) {
            importController.importFromUris(listOf(uri))
        }
    }

    /**
     * An empty list is only logged and never reaches the import controller.
     */
    private fun onMultipleMediaPicked(uris: List<Uri>) {
        if (uris.isNotEmpty()) {
            importController.importFromUris(uris)
        } else {
            AppLogs.logger.d("No media selected")
        }
    }

    /**
     * share is called whatever result code the share activity returned.
     */
    private fun handleShareResult(result: ActivityResult) {
        canvasViewModel.share()
    }

    private fun handleSaveResult(result: ActivityResult) {
        // success is true only for RESULT_OK. dataUri is the location the save activity returned
        // and may be null. The callback shows an error only when the view model hands back a
        // message resource.
        canvasViewModel.export(
            success = result.resultCode == Activity.RESULT_OK,
            dataUri = result.data?.data
        ) { messageRes: Int? ->
            if (messageRes != null) {
                notificationsViewModel.showError(resources.getString(messageRes))
            }
        }
    }

    private fun handleTakePictureResult(result: ActivityResult) {
        val resultCode = result.resultCode
        AppLogs.logger.i("take picture result code $resultCode")
        // Only a successful capture is imported, read from the same camera cache file the capture
        // intent is expected to have written.
        if (resultCode == Activity.RESULT_OK) {
            importController.importFromCamera(
                Camera.cameraCacheFile(requireContext()).absolutePath
            )
        }
    }

    // import handlers set up in onViewStateRestored

    private fun requestImportPermissionOrOpenSettings() {
        // If the system says a rationale should be shown, the permission dialog can still appear,
        // so the request is launched again. Otherwise the user is sent to the app settings to
        // grant it.
        if (shouldShowRequestPermissionRationale(importImagesPermission)) {
            permissionRequest.launch(importImagesPermission)
        } else {
            goToSettings()
        }
    }

    private fun requestImportPermission() {
        permissionRequest.launch(importImagesPermission)
    }

    private fun importUris(uris: List<Uri>) {
        importController.importFromUris(uris)
    }

    /**
     * Open save intent.
     */
    internal fun saveDrawing(targetFormat: Format, path: String, extension: String) {
        analytics.logEvent(AnalyticsEvent.EXPORT_TO_START)
        // The path and format are stored before launching, so handleSaveResult can export to the
        // uri the user picks.
        canvasViewModel.setExportOptions(path, targetFormat)

        val fileName = path.fileName()
        // For Concepts files the Concepts-specific intent is tried first, then a generic save. For
        // other formats an image intent with the format's mime type comes first, again with a
        // generic fallback.
        val intents = when (targetFormat) {
            Format.Concepts -> listOf(
                saveConceptsIntent(fileName),
                saveIntent(fileName)
            )
            else -> listOf(
                saveImageIntent(fileName, targetFormat.mimeType(extension)),
                saveIntent(fileName)
            )
        }
        // try each intent
        if (intents.isNotEmpty()) {
            // The first intent that launches without ActivityNotFoundException ends the method.
            // Only when every intent fails does control reach the failure report below.
            for (intent in intents) {
                try {
                    saveDrawingLauncher.launch(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    // continue
                    AppLogs.logger.w(e)
                }
            }
        }

        // report failure
        analytics.logEvent(
            AnalyticsEvent.EXPORT_TO_FAIL,
            mapOf("format" to targetFormat.name.lowercase(), "error" to "intent failed")
        )
        // Tells the user the export could not start, through a short auto-hiding notification with
        // no title.
        notificationsViewModel.notificationEvent(
            event = NotificationsViewModel.NotificationEvent.Show(
                null,
                message = getString(R.string.error_failed_to_export_intent),
                duration = Autohide.Short
            )
        )
    }

    internal fun shareDrawing(targetFormat: Format, path: String, extension: String) {
        val context = requireContext()

        // prepare intent
        analytics.logEvent(AnalyticsEvent.EXPORT_TO_START)
        // As with saving, the export options are set before any share intent is launched.
        canvasViewModel.setExportOptions(path, targetFormat)

        // The authority must match a FileProvider declared for the app. The path must lie under
        // one of that provider's configured roots, or getUriForFile throws
        // IllegalArgumentException.
        val fileUri = FileProvider.getUriForFile(
            context,
            "com.dalvavel.concepts",
            File(path)
        )

        // Image formats get only one share intent, so a missing handler goes straight to the
        // failure report.
        val intents = when (targetFormat) {
            Format.Concepts -> listOf(
                shareConceptsIntent("Share", fileUri),
                shareIntent("Share", fileUri)
            )
            else -> listOf(
                shareImageIntent(
                    "Share",
                    fileUri,
                    targetFormat.mimeType(extension)
                )
            )
        }

        // try each intent
        if (intents.isNotEmpty()) {
            // The intents are tried in order and the first successful launch returns, the same way
            // as in saveDrawing.
            for (intent in intents) {
                try {
                    shareDrawingLauncher.launch(intent)
                    return
                } catch (e: ActivityNotFoundException) {
                    // continue
                    AppLogs.logger.w(e)
                }
            }
        }

        // report failure
        analytics.logEvent(
            AnalyticsEvent.EXPORT_TO_FAIL,
            mapOf("format" to targetFormat.name.lowercase(), "error" to "intent failed")
        )
        notificationsViewModel.notificationEvent(
            event = NotificationsViewModel.NotificationEvent.Show(
                null,
                message = getString(R.string.error_failed_to_export_intent),
                duration = Autohide.Short
            )
        )
    }

    internal fun showAppOverlay(menuOption: AppMenuOption) {
        appOverlay.show(menuOption)
        // overlaysViewModel records which overlay is open and which view inside it is shown, so
        // state such as objectsVisibilityChanged can follow it.
        overlaysViewModel.open(Overlay.App, menuOption.viewShown)
    }

    private fun showExportOverlay() {
        // The export view model is told the panel is shown before the overlay is opened.
        exportViewModel.uiEvent(ExportViewModel.UIEvent.PanelShown)
        overlaysViewModel.open(Overlay.Export)
    }

    internal fun showFirstTimeSetup(setup: FirstTimeSetupOverlay) {
        // The setup overlay is shown first, and only then recorded as the open overlay.
        setup.show()
        overlaysViewModel.open(Overlay.FirstTimeSetup)
    }
}
