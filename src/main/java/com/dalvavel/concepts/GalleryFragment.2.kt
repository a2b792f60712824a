/*
 * Turns each gallery view-model event into a UI action on the fragment's views, dialogs,
 * notifications and coroutines. The single dispatcher reads event data and drives the view-binding
 * widgets (gallery pager, side panel, options popup, sorting and grouping lists). Options popups
 * are placed at element positions from the pager or side panel, shifted into a shared coordinate
 * space where needed. Dialogs and notifications go through the injected collaborators, and Drive
 * disconnect and sync conflict answers come back through listener objects that hold this fragment.
 */
package com.dalvavel.concepts

import androidx.lifecycle.lifecycleScope
import com.dalvavel.concepts.common.PinchZoomTouchHandler
import com.dalvavel.concepts.common.coroutines.CoroutineScopeExtensions
import com.dalvavel.concepts.dialog.AlertDialogs
import com.dalvavel.concepts.drive.DriveFolderBrowserDialogFragment
import com.dalvavel.concepts.extensions.isDarkMode
import com.dalvavel.concepts.gallery.view.DrawingOptionsPopupView
import com.dalvavel.concepts.interstitial.InterstitialViewModel
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.GalleryViewModel
import com.dalvavel.concepts.viewmodel.NotificationsViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AppLog
import unnamed.DisconnectDriveListener
import unnamed.SyncConflictListener

@AndroidEntryPoint
class GalleryFragment : Hilt_GalleryFragment(), PinchZoomTouchHandler.ScaleEventListener, DriveFolderBrowserDialogFragment.Listener {

    /**
     * Builds the sync conflict dialog and the Drive disconnect confirmation, both hosted in
     * binding.galleryMain.
     */
    @Inject
    lateinit var alertDialogs: AlertDialogs

    /**
     * Told when the gallery is loaded or visible again after a drawing closes, together with a
     * light-theme flag taken from the current resources.
     */
    @Inject
    lateinit var interstitialViewModel: InterstitialViewModel

    /**
     * Shows error, info and low disk space notices raised by gallery events.
     */
    @Inject
    lateinit var notificationsViewModel: NotificationsViewModel

    /**
     * Maps each trash snackbar kind to its message string resource so showTrashedSnackbar needs
     * only the enum value.
     */
    internal enum class SnackbarType(val msgResId: Int) {
        DrawingDeleted(R.string.drawing_deleted),
        FolderDeleted(R.string.folder_deleted)
    }

    /**
     * Handles exactly one event per call and picks the branch by the event's subtype. Most
     * branches only forward event fields to a view or collaborator.
     */
    private fun handleGalleryEvent(event: GalleryViewModel.Event) {
        // Only events flagged as breadcrumbs are logged, so frequent UI events do not flood the
        // app log.
        if (event.isBreadcrumb) {
            AppLog.i("event: $event")
        }

        // The trailing .let turns this when into an expression, so the compiler needs a branch for
        // every Event subtype. A new subtype will not compile until it is handled here.
        when (event) {
            is GalleryViewModel.Event.OpenDrawing -> {
                openDrawing(
                    projectSource = event.projectSource,
                    folderId = event.folderId,
                    drawingId = event.drawingId,
                    drawingName = event.drawingName,
                    importPath = event.importPath,
                    url = event.url,
                    isNew = event.isNew,
                    autoOpened = event.autoOpened,
                    openDelay = event.delay
                )
            }
            is GalleryViewModel.Event.AutoOpenDrawing -> with(CoroutineScopeExtensions) {
                // The coroutine runs in the fragment's lifecycleScope and is cancelled with that
                // lifecycle. launchWithStackTrace comes into scope from CoroutineScopeExtensions
                // through the with block.
                lifecycleScope.launchWithStackTrace {
                    // The event carries a pair, and its first and second components become the two
                    // arguments.
                    galleryViewModel.autoOpenDrawing(
                        event.autoOpenDrawing.first,
                        event.autoOpenDrawing.second
                    )
                }
            }
            is GalleryViewModel.Event.CheckForGalleryInterstitialOnDrawingClose -> {
                // The interstitial model expects a light flag, so dark mode is inverted. A
                // dark-mode device therefore passes false.
                interstitialViewModel.galleryVisible(!resources.isDarkMode())
            }
            is GalleryViewModel.Event.GalleryLoaded -> {
                interstitialViewModel.galleryLoaded(!resources.isDarkMode())
            }
            is GalleryViewModel.Event.ShareDrawing -> shareDrawing(event.exportFilePath, event.drawingName)
            is GalleryViewModel.Event.EditDrawingName -> binding.galleryPager.activateRenameDrawing(event.drawingId)
            is GalleryViewModel.Event.EditFolderNameMainPanel -> binding.galleryPager.activateRenameSubFolder(event.folderId)
            is GalleryViewModel.Event.EditFolderNameMainHeading -> binding.galleryPager.activateRenameFolderHeading()
            is GalleryViewModel.Event.EditFolderNameGrouped -> binding.galleryPager.activeRenameFolderGrouped(event.folderId)
            is GalleryViewModel.Event.EditFolderNameSidePanel -> binding.sidePanel.activateRenameFolder(event.folderId)
            is GalleryViewModel.Event.RestoreOrDeleteDrawing -> restoreOrDeleteTrashDrawing(
                drawingId = event.drawingId,
                drawingName = event.drawingName
            )
            is GalleryViewModel.Event.RestoreOrDeleteTrashFolder -> restoreOrDeleteTrashFolder(
                folderId = event.folderId,
                folderName = event.folderName
            )
            is GalleryViewModel.Event.OpenActionsMenu -> openActionsMenu(event.anchoredToFab)
            is GalleryViewModel.Event.ShowSidePanelFolderOptions -> {
                // Side panel positions are relative to the panel, so the panel's left edge is
                // added. For example, an element at left 20 in a panel at left 300 gives a popup
                // at left 320. A null position shows no popup and logs nothing.
                val popUpPosition = binding.sidePanel.getElementPopupPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpRect = popUpPosition.copy(left = popUpPosition.left + binding.sidePanel.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.SidePanelFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                }
            }
            is GalleryViewModel.Event.ShowDrawingOptions -> {
                // Pager positions are shifted by the pager's left edge, the same as the side panel
                // case. Here a null position is logged as an error with the drawing id and the
                // popup's measured width.
                val popUpPosition = binding.galleryPager.getElementPopupPosition(event.drawingId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpRect = popUpPosition.copy(left = popUpPosition.left + binding.galleryPager.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelDrawing,
                            folderId = event.folderId,
                            drawingId = event.drawingId
                        )
                    )
                } else {
                    AppLog.e(
                        IllegalStateException("popUpPosition is null"),
                        "drawingid:${event.drawingId}, measuredWidth:${binding.drawingOptionsPopup.measuredWidth}"
                    )
                }
            }
            is GalleryViewModel.Event.ShowFolderOptions -> {
                // Same as the drawing case, but the popup source is a sub-folder, so drawingId is
                // null. A missing position is logged with the folder id.
                val popUpPosition = binding.galleryPager.getElementPopupPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpRect = popUpPosition.copy(left = popUpPosition.left + binding.galleryPager.left),
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelSubFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                } else {
                    AppLog.e(
                        IllegalStateException("popUpPosition is null"),
                        "folderId:${event.folderId}, measuredWidth:${binding.drawingOptionsPopup.measuredWidth}"
                    )
                }
            }
            is GalleryViewModel.Event.ShowGroupedFolderOptions -> {
                // The grouped-folder rectangle is passed on with no left offset added. A null
                // result shows nothing.
                val popUpPosition = binding.galleryPager.getGroupedFolderPosition(event.folderId)
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpRect = popUpPosition,
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelGroupedFolder,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                }
            }
            is GalleryViewModel.Event.ShowCurrentFolderOptions -> {
                // Uses the pager's current folder heading position. The popup opens only while
                // that position is known.
                val popUpPosition = binding.galleryPager.folderHeadingPosition
                if (popUpPosition != null) {
                    binding.drawingOptionsPopup.show(
                        DrawingOptionsPopupView.ShowConfig(
                            projectSource = event.projectSource,
                            popUpRect = popUpPosition,
                            source = DrawingOptionsPopupView.ShowConfig.Source.MainPanelFolderHeading,
                            folderId = event.folderId,
                            drawingId = null
                        )
                    )
                }
            }
            is GalleryViewModel.Event.FileDroppedFailed -> {
                // Failed drops show their resource message with a long auto-hide, unlike the
                // default used by the other error branches.
                notificationsViewModel.showError(getString(event.errorMsgResId), autohide = Autohide.Long)
            }
            is GalleryViewModel.Event.ShowSortingMenu -> {
                // Acts as a toggle: the event opens the sorting list when it is hidden and closes
                // it when it is shown. It opens only if the pager can report where to anchor it.
                if (binding.gallerySortingList.notVisible()) {
                    val popUpPosition = binding.galleryPager.sortingPopupPosition
                    if (popUpPosition != null) {
                        binding.gallerySortingList.show(
                            event.selectedModeId,
                            event.selectedOrderId,
                            popUpPosition,
                            event.selectedGroupingId
                        )
                    }
                } else {
                    binding.gallerySortingList.hide()
                }
            }
            is GalleryViewModel.Event.ShowGroupingMenu -> {
                // Works as the same toggle as sorting. The grouping list gets no separate grouping
                // id, only mode and order.
                if (binding.galleryGroupingList.notVisible()) {
                    val popUpPosition = binding.galleryPager.groupingPopupPosition
                    if (popUpPosition != null) {
                        binding.galleryGroupingList.show(
                            event.selectedModeId,
                            event.selectedOrderId,
                            popUpPosition
                        )
                    }
                } else {
                    binding.galleryGroupingList.hide()
                }
            }
            is GalleryViewModel.Event.UpdateSortingMenu -> {
                // Changes the highlighted selection of an already open list without reopening or
                // moving it.
                binding.gallerySortingList.update(event.selectedModeId, event.selectedOrderId)
            }
            is GalleryViewModel.Event.UpdateGroupingMenu -> {
                binding.galleryGroupingList.update(event.selectedModeId, event.selectedOrderId)
            }
            // DismissPopups and DrawingDeleted are matched without "is" because they are singleton
            // objects with no data.
            GalleryViewModel.Event.DismissPopups -> {
                dismissPopups()
            }
            GalleryViewModel.Event.DrawingDeleted -> {
                showTrashedSnackbar(SnackbarType.DrawingDeleted)
            }
            is GalleryViewModel.Event.FolderDeleted -> {
                showTrashedSnackbar(SnackbarType.FolderDeleted)
            }
            is GalleryViewModel.Event.ShowSyncConflictDialog -> {
                // The light flag is passed as a nullable value here. SyncConflictListener keeps
                // both the fragment and the event, so the user's choice can be tied back to that
                // drawing.
                alertDialogs.showSyncConflict(
                    view = binding.galleryMain,
                    drawingName = event.drawingName,
                    light = appViewModel.lightTheme.value,
                    listener = SyncConflictListener(this, event)
                )
            }
            is GalleryViewModel.Event.ConfirmDisconnectDriveGallery -> {
                // The dialog text is built from paragraphs: the base message always comes first,
                // then an optional unsynced-drawings paragraph, then an optional backup notice.
                val messages = arrayListOf(getString(com.dalvavel.concepts.gallery.R.string.disconnect_drive_message))
                // unsyncedCount is passed twice: once to pick the plural form and once as the
                // number formatted into the text. For example, a count of 3 with backup enabled
                // gives three paragraphs.
                if (event.unsyncedCount > 0) {
                    messages.add(
                        resources.getQuantityString(
                            com.dalvavel.concepts.gallery.R.plurals.disconnect_drive_unsynced,
                            event.unsyncedCount,
                            event.unsyncedCount
                        )
                    )
                }
                if (event.backupEnabled) {
                    messages.add(getString(com.dalvavel.concepts.gallery.R.string.disconnect_drive_backup_notice))
                }

                // This call requires lightTheme to hold a value, through the non-null assertion.
                // The collected paragraphs are joined with blank lines between them.
                alertDialogs.showConfirmation(
                    binding.galleryMain,
                    appViewModel.lightTheme.value!!,
                    titleResId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_title,
                    message = messages.joinToString("\n\n"),
                    positiveButtonResId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_confirm,
                    negativeButtonResId = com.dalvavel.concepts.gallery.R.string.disconnect_drive_cancel,
                    listener = DisconnectDriveListener(this)
                )
            }
            is GalleryViewModel.Event.UnavailableSourceTapped -> {
                showMessageForUnavailableSource(event.projectSource)
            }
            is GalleryViewModel.Event.Error -> {
                // When extra is non-null it is formatted into the resource string. Otherwise the
                // resource string is used as it stands.
                val msg = event.extra?.let {
                    resources.getString(event.msgResId, it)
                } ?: resources.getString(event.msgResId)
                notificationsViewModel.showError(msg)
            }
            is GalleryViewModel.Event.ErrorLowDiskSpace -> {
                notificationsViewModel.showLowDiskSpaceNotification(resources)
            }
            is GalleryViewModel.Event.ErrorMsg -> {
                notificationsViewModel.showError(event.msg)
            }
            is GalleryViewModel.Event.Info -> {
                // Info events go through the same showError path, passing the resource id directly
                // rather than a resolved string.
                notificationsViewModel.showError(event.msgResId)
            }
        }.let { /* exhaustive */ }
    }

}
