/*
 * Checks what happens when a notification banner is used. tapActionOf shows a banner through the
 * notifications view model, finds the ClickableSpan in its message text and calls onClick on it.
 * Each test therefore only changes the NotificationAction and then checks the started activity or
 * the visible overlay. The last test instead sends a raw touch down and up at the centre of the
 * banner container and checks that the banner stays visible.
 */
package com.dalvavel.concepts.jobs.launch

import android.content.Intent
import android.os.SystemClock
import android.provider.Settings
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.view.Autohide
import com.dalvavel.concepts.viewmodel.NotificationAction
import com.dalvavel.concepts.viewmodel.NotificationsViewModel.NotificationEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Tapping the action link of a notification banner carries out its action. */
@RunWith(RobolectricTestRunner::class)
class NotificationActionTest {

    /**
     * JUnit makes a new instance for each test, so every test gets a newly created MainActivity.
     */
    private val main: MainActivity = AppStart.mainActivity().get()

    /** Shows a banner with an action link through the app's notifications view model and taps the link. */
    private fun tapActionOf(action: NotificationAction) {
        main.notificationsViewModel.notificationEvent(NotificationEvent.Show("Manage", "Disk almost full", Autohide.None, actionEvent = action))
        AppStart.idle()
        val message = main.binding.notificationView.findViewById<TextView>(R.id.messageTextView)
        val text = message.text as Spanned
        // single() fails the test unless the message holds exactly one clickable span, the action
        // link.
        text.getSpans(0, text.length, ClickableSpan::class.java).single().onClick(message)
        AppStart.idle()
    }

    @Test
    fun freeUpDiskSpaceOpensTheStorageSettings() {
        tapActionOf(NotificationAction.FreeUpDiskSpace)

        // FreeUpDiskSpace is expected to start the system's internal storage settings screen.
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(main).nextStartedActivity.action)
    }

    @Test
    fun anExternalLinkOpensTheBrowser() {
        // With externalBrowserOverride set to true, the link is expected to leave the app as an
        // ACTION_VIEW intent carrying the URL unchanged.
        tapActionOf(NotificationAction.OpenWebLink("https://store.example/account", externalBrowserOverride = true))

        val started = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals("https://store.example/account", started.dataString)
    }

    @Test
    fun signInOpensTheAccountPanel() {
        tapActionOf(NotificationAction.AccountSignIn)

        // Sign-in shows the App overlay inside the activity and starts no other activity.
        assertTrue(main.overlaysViewModel.isVisible(Overlay.App))
    }

    @Test
    fun aPlainTapOnTheBannerLeavesItShown() {
        // No actionEvent is passed, so the message has no link and the tap below lands on the
        // banner itself.
        main.notificationsViewModel.notificationEvent(NotificationEvent.Show(null, "Drawing saved", Autohide.None))
        AppStart.idle()
        val view = main.binding.notificationView
        val frame = view.findViewById<View>(R.id.notificationFrame)
        val container = view.findViewById<View>(R.id.notificationContainer)
        // The coordinates are in the notification view's space: the frame's position, plus the
        // container's offset inside the frame, plus half the container's size. For example, a
        // frame at x=100 and a container with left 20 and width 200 gives x = 100 + 20 + 100 =
        // 220.
        val x = frame.x + container.left + container.width / 2f
        val y = frame.y + container.top + container.height / 2f
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        // The up event comes 50 ms after the down at the same point, which makes a short tap with
        // no movement.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        AppStart.idle()

        assertEquals(View.VISIBLE, frame.visibility)
    }
}
