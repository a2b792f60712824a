/*
 * Drives the real app under Robolectric against a local CloudServer, so the account dialog's
 * social sign-in buttons can be checked from tap to result. openAccountForm points the app at the
 * server through a system property, starts MainActivity with the network up, opens the Account
 * dialog and returns the gallery together with its signed-out form. Both tests start from that
 * helper. The @After method then clears the property and stops the server. One test follows the
 * Apple button into its web view; the other signs in with a password and checks what a refused
 * Google connect leaves behind.
 */
package com.dalvavel.concepts.jobs.accounts

import android.view.View
import android.webkit.WebView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.accounts.UserState
import com.dalvavel.concepts.accounts.apple.view.AppleSignInView
import com.dalvavel.concepts.accounts.view.AccountSignedInView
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

/** With the cloud online the social sign-in buttons work; Apple's opens its web sign-in. */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own server, which stop()
     * shuts down afterwards.
     */
    private val server = CloudServer.start()

    @After
    fun stop() {
        // The property is cleared before the server stops, so it is gone even if stop() throws.
        System.clearProperty("concepts.cloud.url")
        server.stop()
    }

    /** Starts the app with the cloud stand-in and opens the account dialog's sign-in form. */
    private fun openAccountForm(): Pair<GalleryFragment, AccountSignedOutView> {
        // Set before the activity exists, so the app sees this server's URL from the start.
        System.setProperty("concepts.cloud.url", server.url())
        AppStart.reverseTrialStartSeen()
        val main: MainActivity = AppStart.mainActivity().get()
        AppStart.networkUp()
        val gallery: GalleryFragment = AppStart.shownFragment(main)
        gallery.openAppDialog(AppMenuOption.Account)
        AppStart.idle()
        // The form exists only once the dialog has opened and the looper has idled; !! fails the
        // test if the form is absent.
        val form = AppStart.findView(gallery.requireView(), AccountSignedOutView::class.java)!!
        return gallery to form
    }

    @Test
    fun appleSignInOpensTheAppleWebFlow() {
        val (gallery, form) = openAccountForm()
        // Checks that both social buttons are enabled while the cloud is reachable, before either
        // is tapped.
        assertTrue(form.binding.logInSignInGoogleButton.isEnabled)
        assertTrue(form.binding.logInSignInAppleButton.isEnabled)

        form.binding.logInSignInAppleButton.performClick()
        AppStart.idle()

        val apple = AppStart.findView(gallery.requireView(), AppleSignInView::class.java)!!
        assertEquals(View.VISIBLE, apple.visibility)
        val web = AppStart.findView(apple, WebView::class.java)!!
        // Robolectric's WebView shadow records the last URL given to loadUrl without loading it,
        // so this shows where the web flow began.
        assertEquals("https://app.example/t/auth/apple/webview_start", shadowOf(web).lastLoadedUrl)
    }

    // Guards AccountRepository.attachGoogleAccount: a Google connect that the cloud refuses (it has no social links
    // here) must fall back to the sign-in state, not count as connected (ConnectGoogle).
    @Test
    fun aRefusedGoogleConnectIsNotShownAsConnected() {
        // A confirmed account with this password is put on the server, so the password sign-in
        // below can succeed.
        server.accounts["ann@example.com"] = CloudServer.Account().apply { email = "ann@example.com"; password = "secret12"; name = "Ann"; confirmed = true }
        val (gallery, form) = openAccountForm()
        // Each pass fills one field, idles and taps sign-in. Sign-in is therefore tapped once
        // after the username alone and again after both fields are filled.
        for (field in listOf(form.binding.usernameField to "ann@example.com", form.binding.passwordField to "secret12")) {
            field.first.setText(field.second)
            AppStart.idle()
            form.binding.logInSignInButton.performClick()
            AppStart.idle()
        }
        val account = AppStart.findView(gallery.requireView(), AccountSignedInView::class.java)!!
        assertEquals(View.VISIBLE, account.binding.googleConnect.visibility)
        // The view model's StateFlow holds the current user state; .value reads the latest state
        // without collecting.
        val states = (gallery.requireActivity() as MainActivity).accountsViewModel.userStateFlow
        assertTrue(states.value is UserState.SignedIn)

        account.binding.googleConnect.performClick()
        // The connect finishes asynchronously, so the test waits for the state to leave SignedIn
        // rather than idling for a fixed time.
        AppStart.waitFor { states.value !is UserState.SignedIn }

        // The resulting state must equal a default SignIn(), and the connect button must still be
        // shown rather than marked as connected.
        assertEquals(UserState.SignIn(), states.value)
        assertEquals(View.VISIBLE, account.binding.googleConnect.visibility)
    }
}
