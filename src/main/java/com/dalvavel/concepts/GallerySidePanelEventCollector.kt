/*
 * Turns each side panel event into a call on the gallery fragment's view model or UI. Most
 * branches forward the event's source and folder id. Folder creation first checks disk space.
 * After any branch runs, the adapter is told the event has been handled.
 */
package com.dalvavel.concepts

import com.dalvavel.concepts.gallery.GallerySidePanelAdapter
import kotlinx.coroutines.flow.FlowCollector

private class GallerySidePanelEventCollector(private val fragment: GalleryFragment) :
    FlowCollector<GallerySidePanelAdapter.Event> {

    override suspend fun emit(value: GallerySidePanelAdapter.Event) {
        // The trailing let runs after whichever branch matched, so the adapter consumes every
        // event once its action is done; if sidePanelAdapter is null, that step is skipped.
        when (value) {
            is GallerySidePanelAdapter.Event.SidePanelFolderSelected -> {
                fragment.galleryViewModel.onSidePanelItemSelected(
                    value.source,
                    value.folderId
                )
            }
            is GallerySidePanelAdapter.Event.SidePanelExpandCollapsePressed -> {
                fragment.galleryViewModel.onSidePanelSectionExpandCollapse(value.source)
            }
            is GallerySidePanelAdapter.Event.SidePanelCreateFolder -> {
                // With no disk space left, only a notification is shown and no folder is created.
                if (!fragment.galleryViewModel.hasDiskSpaceRemaining()) {
                    fragment.showLowDiskSpaceNotification()
                } else {
                    // The new folder gets the localized default project name, and an empty string
                    // is passed as the third argument.
                    fragment.galleryViewModel.onSidePanelCreateFolder(
                        value.source,
                        fragment.resources.getString(R.string.default_name_project),
                        ""
                    )
                }
            }
            is GallerySidePanelAdapter.Event.SidePanelFolderLongPressed -> {
                // The side panel enters its long-press state before the view model records which
                // folder was long tapped.
                fragment.binding.sidePanel.startLongPress()
                fragment.galleryViewModel.onSidePanelFolderLongTapped(
                    value.source,
                    value.folderId
                )
            }
            is GallerySidePanelAdapter.Event.OpenAllFilesPermission -> {
                fragment.galleryViewModel.onOpenAllFilesPermission()
            }
            is GallerySidePanelAdapter.Event.AllFilesPermissionLearnMore -> {
                // The FAQ entry id is passed to the support helper unchanged, with the hosting
                // activity.
                fragment.userSupport.showFaq(fragment.requireActivity(), "241")
            }
            is GallerySidePanelAdapter.Event.FolderNameChanged -> {
                fragment.galleryViewModel.renameFolder(value.source, value.folderId, value.newName)
            }
        }.let { fragment.sidePanelAdapter?.consumeEvent(value) }
    }
}
