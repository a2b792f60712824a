/*
 * Dispatches each side panel event to the gallery view model, the fragment or the support FAQ
 * screen. The same event is then handed to the side panel adapter to consume, whichever branch
 * ran.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import com.dalvavel.concepts.gallery.R

import kotlinx.coroutines.flow.FlowCollector

/** Handles side panel events, then lets the side panel adapter consume them */
internal class SidePanelEventCollector(private val fragment: GalleryFragment) : FlowCollector<GallerySidePanelAdapter.Event> {
  override suspend fun emit(value: GallerySidePanelAdapter.Event) {
    when (value) {
      is GallerySidePanelAdapter.Event.SidePanelCreateFolder -> {
        // Creating a folder needs free disk space. Without it, the user only sees a low disk space
        // notification and no folder is made.
        if (fragment.galleryViewModel.hasDiskSpaceRemaining()) {
          // The default folder name comes from the project-name string resource.
          fragment.galleryViewModel.onSidePanelCreateFolder(
            source = value.source,
            folderTitle = fragment.resources.getString(R.string.default_name_project),
            artistName = ""
          )
        } else {
          fragment.notificationsViewModel.showLowDiskSpaceNotification(fragment.resources)
        }
      }
      is GallerySidePanelAdapter.Event.SidePanelFolderLongPressed -> {
        // The side panel starts its long-press handling before the view model learns which folder
        // was long tapped.
        fragment.binding.sidePanel.startLongPress()
        fragment.galleryViewModel.onSidePanelFolderLongTapped(
          source = value.source,
          folderId = value.folderId
        )
      }
      is GallerySidePanelAdapter.Event.AllFilesPermissionLearnMore -> {
        fragment.userSupport.showFaq(fragment.requireActivity(), "241")
      }
      is GallerySidePanelAdapter.Event.OpenAllFilesPermission -> {
        fragment.galleryViewModel.onOpenAllFilesPermission()
      }
      is GallerySidePanelAdapter.Event.ConnectGoogleDrive -> {
        fragment.galleryViewModel.onConnectGoogleDrive()
      }
      is GallerySidePanelAdapter.Event.SidePanelFolderSelected -> {
        fragment.galleryViewModel.onSidePanelItemSelected(
          projectSource = value.source,
          folderId = value.folderId
        )
      }
      is GallerySidePanelAdapter.Event.SidePanelExpandCollapsePressed -> {
        fragment.galleryViewModel.onSidePanelSectionExpandCollapse(value.source)
      }
      is GallerySidePanelAdapter.Event.FolderNameChanged -> {
        // Renaming passes the event's source and folder id along with the new name.
        fragment.galleryViewModel.renameFolder(
          source = value.source,
          folderId = value.folderId,
          newName = value.newName
        )
      }
      is GallerySidePanelAdapter.Event.ChooseDriveFolder -> {
        fragment.showDriveFolderBrowser()
      }
      is GallerySidePanelAdapter.Event.DisconnectDriveGallery -> {
        fragment.galleryViewModel.onDisconnectDriveGallery()
      }
      else -> {
        throw NoWhenBranchMatchedException()
      }
    }
    // When sidePanelAdapter is null, nothing consumes the event. Otherwise it is consumed after
    // any branch, including else.
    fragment.sidePanelAdapter?.consumeEvent(value)
  }
}
