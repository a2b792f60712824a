/*
 * Opens the gallery's help overlay, switches to its About tab and runs the About view's update
 * check under Robolectric, where the Play Store is absent. The check runs in a coroutine on the
 * main dispatcher. The test polls, sleeping and idling the main looper, until an answer arrives.
 * It then expects Unknown and an update banner that is not visible.
 */
package com.dalvavel.concepts.jobs.settings

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.store.AppUpdateChecker
import com.dalvavel.concepts.store.PlayStoreUpdateChecker
import com.dalvavel.concepts.view.DialogAbout
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The About panel asks Play Core's AppUpdateManager for an update; without the Play Store the answer is Unknown and no update banner shows. */
@RunWith(RobolectricTestRunner::class)
class UpdateCheckTest {

    @Test
    fun aboutPanelsUpdateCheckAnswersUnknownWithoutThePlayStore() {
        AppStart.reverseTrialStartSeen()
        AppStart.networkUp()
        val main = AppStart.mainActivity().get()
        main.findViewById<View>(R.id.helpButton).performClick()
        AppStart.idle()
        val overlay = AppStart.shownFragment<GalleryFragment>(main).overlaysContainer.appOverlay
        val tabs = overlay.binding.tabBar
        (0 until tabs.tabCount).map { tabs.getTabAt(it)!! }.first { it.tag == AppMenuOption.About }.select()
        AppStart.idle()
        // The About page is whatever the view switcher shows after the tab is selected; the cast
        // fails if it is another view.
        val about = overlay.binding.viewSwitcher.currentView as DialogAbout
        assertTrue(about.appUpdateChecker is PlayStoreUpdateChecker)
        var answer: AppUpdateChecker.AppUpdateAvailability? = null
        CoroutineScope(Dispatchers.Main).launch { answer = about.appUpdateChecker.checkForUpdate() }
        // Polls at most 100 times, sleeping 50 ms and idling between checks, so the wait ends
        // after about five seconds; if no answer has come by then, answer stays null and the
        // assertion below fails.
        repeat(100) { if (answer == null) { Thread.sleep(50); AppStart.idle() } }
        assertEquals(AppUpdateChecker.AppUpdateAvailability.Unknown, answer)
        // Checking for "not VISIBLE" accepts both GONE and INVISIBLE for the banner.
        assertNotEquals(View.VISIBLE, about.findViewById<View>(R.id.updateNowBanner).visibility)
    }
}
