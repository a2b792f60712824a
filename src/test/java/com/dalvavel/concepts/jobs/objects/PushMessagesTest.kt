/*
 * Feeds data-only push messages straight into a newly created ConceptsFirebaseMessagingService.
 * The KeyHelpshiftNotification flag in SharedPrefs then shows whether a message was taken as a
 * support chat message. A separate test goes from the gallery's help button to the feedback
 * button. It checks that the notification permission is requested and the rationale flag saved
 * before the chat appears, and that granting the permission then opens the chat.
 */
package com.dalvavel.concepts.jobs.objects

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.ConceptsFirebaseMessagingService
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.R
import com.dalvavel.concepts.view.DialogHelp
import com.dalvavel.concepts.prefs.SharedPrefs
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** A push message from the support chat goes to Helpshift; other pushes are left alone; the chat asks for the notification permission first. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    /**
     * Each call builds and creates a fresh service and puts every key-value pair into the
     * message's Bundle as a string.
     */
    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(ConceptsFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    /**
     * Compared with true, so both a missing value and false count as not noted.
     */
    private fun supportMessageNoted() =
        SharedPrefs(ApplicationProvider.getApplicationContext()).loadBool("KeyHelpshiftNotification") == true

    @Test
    fun aSupportChatPushIsHandedToHelpshiftAndNoted() {
        // Sends a message whose origin is "helpshift", which marks it as coming from the support
        // chat.
        receive("origin" to "helpshift", "message" to "Hi")
        assertTrue(supportMessageNoted())
    }

    @Test
    fun theSupportChatAsksOnceForTheNotificationPermissionThenOpens() {
        AppStart.reverseTrialStartSeen()
        val main = AppStart.mainActivity().get()
        AppStart.networkUp()
        main.findViewById<View>(R.id.helpButton).performClick()
        AppStart.idle()
        // The help dialog is the current view of the view switcher in the gallery's app overlay.
        val help = AppStart.shownFragment<GalleryFragment>(main).overlaysContainer.appOverlay.binding.viewSwitcher.currentView as DialogHelp
        help.findViewById<View>(R.id.feedbackButton).performClick()
        AppStart.idle()

        // The last permission request on the main activity must ask for POST_NOTIFICATIONS alone.
        val request = shadowOf(main).lastRequestedPermission
        assertEquals(listOf("android.permission.POST_NOTIFICATIONS"), request.requestedPermissions.toList())
        assertTrue(main.userPrefs.loadBool("KeyHelpshiftNotificationRationaleShown", false))
        // Until the permission answer arrives, the chat's log has no showConversation entry.
        assertTrue(ShadowLog.getLogsForTag("HelpshiftStandIn").none { it.msg.startsWith("showConversation") })
        // the user allows it: the chat opens
        main.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        // waitFor polls until showConversation is logged, so the chat may open asynchronously
        // after the grant.
        AppStart.waitFor { ShadowLog.getLogsForTag("HelpshiftStandIn").any { it.msg.startsWith("showConversation") } }
    }

    @Test
    fun aPushFromElsewhereIsNotHandedOn() {
        // Any other origin leaves the flag unset.
        receive("origin" to "marketing")
        assertFalse(supportMessageNoted())
    }
}
