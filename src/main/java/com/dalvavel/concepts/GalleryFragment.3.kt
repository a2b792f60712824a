/*
 * Drives the gallery screen's user-facing actions. It turns gallery events into dialogs,
 * snackbars, overlays and tips, and forwards the user's choices to the gallery and overlay view
 * models. Imports from the clipboard, photo picker and camera all go through the injected
 * ImportController, while activity-result launchers hand results back to small handler methods.
 * Alert dialogs are tracked in one shared field, currentAlertDialog, which is set when a dialog is
 * shown and cleared by dismiss callbacks. The launchers are lateinit, so they must be assigned
 * before any method that launches them runs.
 */
package com.dalvavel.concepts

import android.app.Activity.RESULT_OK
import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout.LayoutParams

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.FileProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.google.android.material.snackbar.Snackbar
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.view.TipView
import com.dalvavel.concepts.controller.ImportController
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.SyncConflictView
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.extensions.isDarkMode
import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.dialog.restoreDrawingDialog
import com.dalvavel.concepts.gallery.dialog.restoreFolderDialog
import com.dalvavel.concepts.importsupport.Camera
import com.dalvavel.concepts.importsupport.importImagesPermission
import com.dalvavel.concepts.importsupport.processClipData
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.newsletter.NewsletterDialogFragment
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.utility.goToSettings
import com.dalvavel.concepts.utility.shareConceptsIntent
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.isDarkMode
import com.dalvavel.concepts.viewmodel.GalleryViewModel

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import javax.inject.Inject

import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(),
    DriveFolderBrowserDialogFragment.Listener,
    PinchZoomTouchHandler.ScaleEventListener {

    /**
     * Launcher for a single permission string; the view-created handlers use it with
     * importImagesPermission.
     */
    private lateinit var permissionRequest: ActivityResultLauncher<String>
    /**
     * Opens the system all-files-access settings screen, launched from the public-storage dialog.
     */
    private lateinit var fileManagerPermissionLauncher: ActivityResultLauncher<Intent>
    /**
     * Starts the share chooser built in shareDrawing.
     */
    private lateinit var shareDrawingLauncher: ActivityResultLauncher<Intent>

    /**
     * The one alert dialog this fragment is currently showing. Each show path overwrites it, and
     * the dismiss callbacks reset it to null so a closed dialog is not kept.
     */
    private var currentAlertDialog: AlertDialog? = null

    @Inject
    lateinit var importController: ImportController

    /**
     * Nullable because showHideSidePanel does nothing until an adapter is assigned.
     */
    internal var sidePanelAdapter: GallerySidePanelAdapter? = null

    /**
     * The undo action tells the view model whether a folder or a drawing was trashed, based on the
     * snackbar type: FolderDeleted passes true and DrawingDeleted passes false.
     */
    private fun showTrashedSnackbar(type: SnackbarType) {
        Snackbar.make(
            binding.mainPaneContainer,
            binding.mainPaneContainer.resources.getText(type.msgResId),
            Snackbar.LENGTH_LONG
        ).setAction(R.string.undo) {
            viewModel.undoTrashGalleryItem(type == SnackbarType.FolderDeleted)
        }.show()
    }

    internal fun showGallery() {
        // Child index 1 of galleryRoot holds the gallery content; the guard skips the assignment
        // when that child is already shown.
        if (binding.galleryRoot.displayedChild != 1) binding.galleryRoot.displayedChild = 1
    }

    /**
     * Toggles the actions list. When it is hidden, the list is placed bottom-centre on phones or
     * top-left otherwise and then shown; when it is visible, the tap closes it through
     * actionsDismissed.
     */
    private fun openActionsMenu(fromSmartphone: Boolean) {
        if (binding.galleryActionsList.notVisible()) {
            if (fromSmartphone) {
                binding.galleryActionsList.setAtBottomCentre()
            } else {
                binding.galleryActionsList.setAtTopLeft()
            }
            binding.galleryActionsList.hidden(false)
        } else actionsDismissed()
    }

    internal fun openAppDialog(option: AppMenuOption) {
        viewModel.showAppDialog(option)
    }

    private fun openDrawing(
        source: ProjectSource,
        galleryToOpen: GalleryId,
        galleryToReturn: GalleryId,
        drawingId: String,
        path: GalleryViewModel.ImportPath,
        drawingName: String,
        newDrawing: Boolean,
        showBackNavOnActionBar: Boolean,
        delay: Duration = 0.milliseconds
    ) {
        Timber.d("openDrawing: [$galleryToOpen] $drawingId, $path, new $newDrawing")
        // Runs openDrawingRoutine in the view lifecycle scope, so the work stops if the view is
        // destroyed before it finishes. The delay defaults to zero.
        viewLifecycleOwner.lifecycleScope.launch {
            openDrawingRoutine(
                delay,
                galleryToOpen,
                galleryToReturn,
                source,
                drawingId,
                path,
                newDrawing,
                showBackNavOnActionBar,
                drawingName
            )
        }
    }

    /**
     * Reads the clipboard with processClipData and imports every item with no target (importInto
     * is null), tagged as a clipboard source.
     */
    internal fun pasteFromClipboard() {
        val context = requireActivity()
        val clipData = processClipData(context)
        importController.importFromClipboard(
            clipData.items,
            importInto = null,
            source = ImportController.Source.Clipboard
        )
    }

    /**
     * Callback roles: Lambda0 confirms a restore, Lambda1 confirms a delete, and Lambda2 clears
     * currentAlertDialog when the dialog closes.
     */
    private fun restoreOrDeleteTrashDrawing(drawingId: GalleryId, name: String) {
        currentAlertDialog = restoreDrawingDialog(
            requireContext(),
            drawingId,
            name,
            ::restoreOrDeleteTrashDrawingLambda0,
            ::restoreOrDeleteTrashDrawingLambda1,
            ::restoreOrDeleteTrashDrawingLambda2
        )
        currentAlertDialog?.show()
    }

    /**
     * Uses the same three callback roles as the drawing version, applied to trashed folders.
     */
    private fun restoreOrDeleteTrashFolder(folderId: GalleryId, name: String) {
        currentAlertDialog = restoreFolderDialog(
            requireContext(),
            folderId,
            name,
            ::restoreOrDeleteTrashFolderLambda0,
            ::restoreOrDeleteTrashFolderLambda1,
            ::restoreOrDeleteTrashFolderLambda2
        )
        currentAlertDialog?.show()
    }

    /**
     * Treats drawingId as a file path. FileProvider turns it into a content URI under the app's
     * authority, and the displayName query parameter carries the file name for the receiving app.
     */
    private fun shareDrawing(drawingId: String, fileName: String) {
        val providerFile = FileProvider.getUriForFile(
            requireContext(),
            "com.dalvavel.concepts",
            File(drawingId)
        )
        val uri = providerFile.buildUpon().appendQueryParameter("displayName", fileName).build()
        val intent = shareConceptsIntent("Share", uri)
        shareDrawingLauncher.launch(intent)
    }

    /**
     * Tints the overlay with the colour pair chosen by the inverse of dark mode, so true means a
     * light theme. It then shows the overlay and records the open App overlay and its view with
     * overlaysViewModel.
     */
    internal fun showAppOverlay(appDialogOption: AppMenuOption) {
        val colorPair = colorStates.colorPair(!resources.isDarkMode)
        appOverlay.tintContent(colorPair.first, colorPair.second)
        appOverlay.show(appDialogOption)
        overlaysViewModel.open(Overlay.App, appDialogOption.viewShown)
    }

    internal fun showDriveFolderBrowser() {
        // The tag lookup stops a second browser dialog from stacking on the first when this is
        // called again, for example on a double tap.
        if (childFragmentManager.findFragmentByTag("DriveFolderBrowserDialog") == null) {
            DriveFolderBrowserDialogFragment().show(childFragmentManager, "DriveFolderBrowserDialog")
        }
    }

    /**
     * Handles a project source that cannot be used. Public storage asks for all-files access,
     * Drive starts a connection, and private or trash sources need nothing.
     */
    private fun showMessageForUnavailableSource(source: ProjectSource) {
        when (source) {
            ProjectSource.LocalPublic -> {
                // The all-files-access settings action exists only from Android 11 (API level R)
                // onward.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    val dialog = AlertDialog.Builder(
                        activity,
                        com.dalvavel.concepts.common.R.style.dialog_style
                    )
                        .setTitle(R.string.permission_required_for_public_storage_title)
                        .setOnDismissListener {
                            // Clears the tracked dialog whichever way it was closed.
                            currentAlertDialog = null
                        }
                        .setMessage(R.string.permission_required_for_public_storage_message)
                        .setPositiveButton(getString(android.R.string.ok)) { dialog, which ->
                            val intentAllFilesAccess = Intent(
                                Settings.ACTION_MANAGE_ALL_FILES_ACCESS_PERMISSION
                            )
                            fileManagerPermissionLauncher.launch(intentAllFilesAccess)
                        }.setNegativeButton(getString(android.R.string.cancel)) { _, _ ->
                        }.create()
                    currentAlertDialog = dialog
                    currentAlertDialog?.show()
                } else {
                    error("Android version <= 10")
                }
            }
            ProjectSource.GDrive -> galleryViewModel.onConnectGoogleDrive()
            ProjectSource.LocalPrivate,
            ProjectSource.Trash -> Unit
        }
    }

    internal fun showGetStartedTip() {
        // Posting defers the work until after layout, so the bottom and top values are measured
        // positions rather than zeros.
        view?.post {
            // Offset from galleryMain's bottom up to addButton's top, plus 10 dp. For example,
            // bottom 1000 px, button top 880 px and a density of 2 give 120 + 20 = 140 px.
            var anchorY = binding.galleryMain.bottom - binding.addButton.top + 10.dpToPx()
            val x = TipView(
                context = requireContext(),
                yOffset = anchorY,
                lightTheme = !requireContext().isDarkMode,
                title = com.dalvavel.concepts.interstitial.R.string.reverse_trial_tip_get_started_title,
                details = com.dalvavel.concepts.interstitial.R.string.reverse_trial_tip_get_started_details,
                colorStates = colorStates
            )
            // The tip view covers the whole gallery area.
            binding.galleryMain.addView(x, LayoutParams(MATCH_PARENT, MATCH_PARENT))
        }
    }

    internal fun showNewsletterDialog(lightMode: Boolean) {
        // Waits half a second, then clears the one-off flag before showing the dialog, so the
        // signup is not offered again.
        galleryViewModel.viewModelScope.launch {
            delay(500.milliseconds)
            userPrefs.clearOneOffEvent("KeyShowNewsletterSignup")
            NewsletterDialogFragment.newInstance(lightMode)
                .show(parentFragmentManager, "NewsletterDialogFragment")
        }
    }

    private fun onViewCreatedLambda3() {
        // If the system would show a rationale, the permission is requested again. Otherwise the
        // user is sent to app settings, since a further request would show no prompt.
        if (shouldShowRequestPermissionRationale(importImagesPermission)) {
            permissionRequest.launch(importImagesPermission)
        } else {
            goToSettings()
        }
    }

    private fun onViewCreatedLambda1() {
        viewModel.showOneOffsStore()
    }

    private fun onViewCreatedLambda4() {
        permissionRequest.launch(importImagesPermission)
    }

    /**
     * Only ACTION_DOWN counts, so each gesture reports one gallery interaction. Returning false
     * leaves the event unconsumed, so the gallery still receives the touch.
     */
    private fun onViewCreatedLambda0(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            overlaysViewModel.galleryInteraction()
        }
        return false
    }

    /**
     * Only the first picked URI is imported; an empty list shows the photo-import error instead.
     */
    private fun onViewCreatedLambda5(uris: List<Uri>) {
        val uri = uris.firstOrNull()
        if (uri != null) importController.importFromUri(
            uri, ImportController.Source.Photos
        ) else notificationsViewModel.showError(R.string.error_failed_to_import_photos)
    }

    /**
     * Must only be used for ShowSyncConflictDialog events, because the cast fails for any other
     * event type.
     */
    private fun handleGalleryEventLambda7(
        event: GalleryViewModel.Event,
        useDrive: SyncConflictView.Resolution
    ) {
        galleryViewModel.resolveSyncConflict(
            (event as GalleryViewModel.Event.ShowSyncConflictDialog).drawingId,
            useDrive
        )
    }

    private fun handleGalleryEventLambda8() {
        galleryViewModel.confirmDisconnectDriveGallery()
    }

    /**
     * A null URI means the picker was closed without a choice.
     */
    private fun onCreateLambda3(uri: Uri?) {
        if (uri != null) {
            importController.importFromUris(listOf(uri))
        } else {
            Timber.d("No media selected")
        }
    }

    /**
     * On RESULT_OK, the photo is imported from the file path given by Camera.cameraCacheFile. Any
     * other result code is logged as a cancelled capture.
     */
    private fun onCreateLambda4(result: ActivityResult) {
        if (result.resultCode == RESULT_OK) importController.importFromCamera(
            Camera.cameraCacheFile(
                requireContext()
            ).absolutePath
        ) else Timber.d("take picture cancelled")
    }

    /**
     * enablePublicFolder runs for every result code; the code itself is only logged.
     */
    private fun onCreateLambda2(result: ActivityResult) {
        Timber.d("file manager permission result ${result.resultCode}")
        galleryViewModel.enablePublicFolder()
    }

    /**
     * Passes the permission outcome to the import-images view.
     */
    private fun onCreateLambda0(granted: Boolean) {
        binding.importImages.permissionResult(granted)
    }

    private fun onCreateLambda1(result: ActivityResult) {
        Timber.d("drawing shared")
    }

    private fun restoreOrDeleteTrashDrawingLambda2() {
        currentAlertDialog = null
    }

    private fun restoreOrDeleteTrashDrawingLambda1(id: GalleryId) {
        galleryViewModel.confirmDeleteTrashDrawing(id)
    }

    private fun restoreOrDeleteTrashDrawingLambda0(id: GalleryId) {
        galleryViewModel.confirmRestoreTrashDrawing(id)
    }

    private fun restoreOrDeleteTrashFolderLambda2() {
        currentAlertDialog = null
    }

    private fun restoreOrDeleteTrashFolderLambda1(id: GalleryId) {
        galleryViewModel.confirmDeleteTrashFolder(id)
    }

    private fun restoreOrDeleteTrashFolderLambda0(id: GalleryId) {
        galleryViewModel.confirmRestoreTrashFolder(id)
    }

    internal fun showHideSidePanel(visibility: GalleryViewModel.SidePanelVisibility) {
        // Does nothing while sidePanelAdapter is null; otherwise the adapter is adapted into the
        // listener the side panel needs.
        sidePanelAdapter?.let {
            binding.mainPaneContainer.showSidePanel(visibility, it.toSidePanelListener())
        }
    }

    /**
     * Each type carries the string resource shown as its snackbar message.
     */
    enum class SnackbarType(@StringRes val msgResId: Int) {
        DrawingDeleted(R.string.drawing_deleted),
        FolderDeleted(R.string.folder_deleted)
    }
}
