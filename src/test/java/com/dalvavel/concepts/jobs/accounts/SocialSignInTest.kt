package com.dalvavel.concepts.jobs.accounts

import android.view.View
import android.webkit.WebView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.accounts.apple.view.AppleSignInView
import com.dalvavel.concepts.accounts.view.AccountSignedOutView
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.servers.CloudServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 51: with the cloud online the social sign-in buttons work; Apple's opens its web sign-in. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    private val server = CloudServer.start()

    @After
    fun stop() {
        System.clearProperty("concepts.cloud.url")
        server.stop()
    }

    @Test
    fun appleSignInOpensTheAppleWebFlow() {
        System.setProperty("concepts.cloud.url", server.url())
        AppStart.reverseTrialStartSeen()
        val main: MainActivity = AppStart.mainActivity().get()
        AppStart.networkUp()
        val gallery: GalleryFragment = AppStart.shownFragment(main)
        gallery.openAppDialog(AppMenuOption.Account)
        AppStart.idle()
        val form = AppStart.findView(gallery.requireView(), AccountSignedOutView::class.java)!!
        assertTrue(form.binding.logInSignInGoogleButton.isEnabled)
        assertTrue(form.binding.logInSignInAppleButton.isEnabled)

        form.binding.logInSignInAppleButton.performClick()
        AppStart.idle()

        val apple = AppStart.findView(gallery.requireView(), AppleSignInView::class.java)!!
        assertEquals(View.VISIBLE, apple.visibility)
        val web = AppStart.findView(apple, WebView::class.java)!!
        assertEquals("https://app.example/t/auth/apple/webview_start", shadowOf(web).lastLoadedUrl)
    }
}
