/*
 * Opens the gallery's sync conflict dialog twice on the fragment shown by a Robolectric-started
 * main activity, and collects every resolution its callback receives into one list. The first
 * dialog is closed with its keep-both button and the second with a back press. The final check
 * requires exactly KEEP_BOTH followed by CANCEL.
 */
package com.dalvavel.concepts.jobs.drive

import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.SyncConflictView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The sync conflict dialog the gallery shows hands back the user's choice (keep local / remote / both, or cancel). */
@RunWith(RobolectricTestRunner::class)
class SyncConflictTest {

    @Test
    fun aButtonGivesItsResolutionAndClosingOtherwiseCancels() {
        val main = AppStart.mainActivity().get()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        val chosen = mutableListOf<SyncConflictView.Resolution>()

        gallery.alertDialogs.showSyncConflict(gallery.binding.galleryMain, "Sketch", true) { chosen.add(it) }
        AppStart.idle()
        main.findViewById<android.view.View>(R.id.keepBothButton).performClick()
        AppStart.idle()

        gallery.alertDialogs.showSyncConflict(gallery.binding.galleryMain, "Sketch", true) { chosen.add(it) }
        AppStart.idle()
        main.onBackPressedDispatcher.onBackPressed()
        AppStart.idle()

        // Both dialogs feed the same list, so this checks which values arrived and also their
        // order and count; a missing or repeated callback changes the size.
        assertEquals(listOf(SyncConflictView.Resolution.KEEP_BOTH, SyncConflictView.Resolution.CANCEL), chosen)
    }
}
