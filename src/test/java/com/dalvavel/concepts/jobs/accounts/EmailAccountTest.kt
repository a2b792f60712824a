/*
 * Drives the gallery's account panel through its own views against a local CloudServer, then
 * checks what the server stored (accounts, sessions and tokens) and the accounts view model's
 * UserState. Each test starts a fresh server and app, with the account dialog already open.
 * Helpers type into fields, click, and idle the main looper, so the server's answer is shown
 * before the next assertion. Some tests also call the view model or the server maps directly, to
 * set up cases the UI can't reach.
 */
package com.dalvavel.concepts.jobs.accounts

import android.app.AlertDialog
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.accounts.UserState
import com.dalvavel.concepts.accounts.view.AccountSignUpView
import com.dalvavel.concepts.core.Cloud.CloudAccountState
import com.dalvavel.concepts.accounts.view.AccountSignedInView
import com.dalvavel.concepts.accounts.view.AccountSignedOutView
import com.dalvavel.concepts.accounts.view.QuestionnaireView
import com.dalvavel.concepts.dialog.AlertView
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.dialog.OverlaysViewModel
import com.dalvavel.concepts.servers.CloudServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import kotlin.concurrent.thread

/** Sign up, sign in, forgot password, resend verification, name, password, sign out, delete, the automatic sign-in again and the interests questionnaire, against the cloud server stand-in. */
@RunWith(RobolectricTestRunner::class)
class EmailAccountTest {

    /**
     * A new server is started for each test and stopped in stop. Tests read and write its accounts
     * and sessions maps directly.
     */
    private lateinit var server: CloudServer
    private lateinit var main: MainActivity
    private lateinit var gallery: GalleryFragment

    @Before
    fun start() {
        server = CloudServer.start()
        // This is set before MainActivity starts, because the tests expect the app's cloud
        // requests to reach this server. It is cleared in stop, so later tests don't inherit it.
        System.setProperty("concepts.cloud.url", server.url())
        // The reverse-trial screen would otherwise open over the gallery that the account dialog
        // is opened from.
        AppStart.reverseTrialStartSeen()
        main = AppStart.mainActivity().get()
        // This must come after mainActivity, because the app's network callback only exists to be
        // called once the app has started.
        AppStart.networkUp()
        gallery = AppStart.shownFragment(main)
        gallery.openAppDialog(AppMenuOption.Account)
        AppStart.idle()
    }

    @After
    fun stop() {
        System.clearProperty("concepts.cloud.url")
        server.stop()
    }

    /** The account panel's view for this state, the one its flipper shows. */
    private fun <T : View> shown(type: Class<T>): T {
        // The non-null assertion fails when the panel has no view of this type. The visibility
        // check tells the flipper's current child apart from the hidden ones.
        val view = AppStart.findView(gallery.requireView(), type)!!
        assertEquals(type.simpleName + " shown", View.VISIBLE, view.visibility)
        return view
    }

    private fun typeAndTap(field: EditText, text: String, button: View) {
        field.setText(text)
        // Idling after setText lets the field's listeners run before the tap reads the state.
        AppStart.idle()
        button.performClick()
        AppStart.idle()
    }

    /** Email, then the sign-up form with a name and password. */
    private fun signUp(email: String, name: String, password: String): AccountSignedInView {
        val form = shown(AccountSignedOutView::class.java)
        // The first tap sends only the email. An address the server doesn't know leads to the
        // sign-up view checked next.
        typeAndTap(form.binding.usernameField, email, form.binding.logInSignInButton)
        val signUp = shown(AccountSignUpView::class.java)
        // The password is set without idling, because the submit tap below idles once both fields
        // are filled.
        signUp.binding.passwordField.setText(password)
        typeAndTap(signUp.binding.signUpNameField, name, signUp.binding.signUpInSubmit)
        return shown(AccountSignedInView::class.java)
    }

    private fun signOut() {
        shown(AccountSignedInView::class.java).binding.signOut.performClick()
        AppStart.idle()
        // Sign-out first asks for confirmation in an AlertView. Its submit button is what signs
        // out.
        AppStart.findView(gallery.requireView(), AlertView::class.java)!!.findViewById<View>(com.dalvavel.concepts.common.R.id.submitButton).performClick()
        AppStart.idle()
    }

    @Test
    fun signUpWithEmailShowsTheNewAccount() {
        val account = signUp("ann@example.com", "Ann", "secret12")

        assertEquals("Ann", account.binding.nameField.text.toString())
        assertEquals("ann@example.com", account.binding.emailField.text.toString())
        // This reads the server's copy, so it proves the sign-up reached the cloud and not just
        // the local state.
        val held = server.account("ann@example.com")
        assertEquals("Ann", held.name)
        assertEquals("secret12", held.password)
        // A new account stays unverified until its confirmation token is used.
        assertEquals(main.getString(AccountsR.string.email_is_not_verified), account.binding.emailVerified.text.toString())
    }

    @Test
    fun aNewAccountIsAskedItsInterestsUntilItAnswersThem() {
        val account = signUp("ann@example.com", "Ann", "secret12")
        assertEquals(View.VISIBLE, account.binding.questionnaireBanner.visibility)
        assertEquals(main.getString(AccountsR.string.account_interests_fill_out), account.binding.interestsMessage.text.toString())

        account.binding.interestsButton.performClick()
        AppStart.idle()
        val questionnaire = shown(QuestionnaireView::class.java)
        // The first purpose and the first primary use are chosen, then the form is submitted, with
        // an idle after each click.
        for (answer in listOf(questionnaire.allPurposeViews[0], questionnaire.allPrimaryUseViews[0], questionnaire.binding.submitButton)) {
            answer.performClick()
            AppStart.idle()
        }
        // shown also asserts that the signed-in view is visible again once the questionnaire
        // closes.
        assertNotEquals(View.VISIBLE, shown(AccountSignedInView::class.java).binding.questionnaireBanner.visibility)
    }

    @Test
    fun signOutThenSignInAgainWithTheRightPasswordOnly() {
        signUp("ann@example.com", "Ann", "secret12")
        signOut()
        // Signing out must end the server-side session, not only the local one.
        assertEquals(emptyMap<String, String>(), server.sessions)

        val form = shown(AccountSignedOutView::class.java)
        typeAndTap(form.binding.usernameField, "ann@example.com", form.binding.logInSignInButton)
        // For a known email, the same form shows the password field instead of switching to the
        // sign-up view.
        assertEquals(View.VISIBLE, form.binding.passwordField.visibility)
        typeAndTap(form.binding.passwordField, "wrong", form.binding.logInSignInButton)
        assertEquals(View.VISIBLE, form.binding.logInErrorMessage.visibility)
        assertEquals(AccountsR.string.account_signin_failed_wrong_password, signInError())

        typeAndTap(form.binding.passwordField, "secret12", form.binding.logInSignInButton)
        assertEquals("Ann", shown(AccountSignedInView::class.java).binding.nameField.text.toString())
        // Exactly one session exists, so only the right password opened one.
        assertEquals(1, server.sessions.size)
    }

    @Test
    fun overlaysMadeWhileASignOutIsPendingTakeItWithoutCrashing() {
        signUp("ann@example.com", "Ann", "secret12")
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // A crash on any thread during the sign-out is recorded here instead of ending the run.
        // The old handler is restored in finally.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            // signed out off the main thread, so the event is still pending when the view model is made
            thread { runBlocking { main.accountsRepository.signOut() } }.join()
            // Only construction and the idle that follows are under test; the object is not used
            // again.
            OverlaysViewModel(main.analytics, main.accountsRepository)
            AppStart.idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun aChangedNameIsKeptByTheCloud() {
        val account = signUp("ann@example.com", "Ann", "secret12")
        // The name is saved when the field loses focus, so it is focused before the edit and
        // cleared after.
        account.binding.nameField.requestFocus()
        account.binding.nameField.setText("Annie")
        account.binding.nameField.clearFocus()
        AppStart.idle()

        assertEquals("Annie", server.account("ann@example.com").name)
        // Besides the server, the engine's cloud account controller must hold the new name.
        assertEquals("Annie", main.engine.cloudAccountController.properties().name)
    }

    @Test
    fun aConfirmedNewEmailMovesTheAccountUnlessAnotherHasIt() {
        val account = signUp("ann@example.com", "Ann", "secret12")
        changeEmail(account, "ann.new@example.com")
        assertNull(server.account("ann@example.com"))
        assertEquals("Ann", server.account("ann.new@example.com").name)

        // Bob is added straight into the server's map, so the second change targets an address
        // already in use.
        server.accounts["bob@example.com"] = CloudServer.Account().apply { email = "bob@example.com"; password = "pw" }
        changeEmail(account, "bob@example.com")
        // The failed change leaves Ann under her last address and puts the exists error on the
        // signed-in state.
        assertEquals("Ann", server.account("ann.new@example.com").name)
        assertEquals(AccountsR.string.account_error_account_email_exists, (main.accountsViewModel.userStateFlow.value as UserState.SignedIn).accountError!!.stringRes)
    }

    private fun changeEmail(account: AccountSignedInView, email: String) {
        account.binding.emailField.setText(email)
        // The done action submits the email and opens a confirmation dialog. Its positive button
        // confirms the change.
        account.binding.emailField.onEditorAction(EditorInfo.IME_ACTION_DONE)
        AppStart.idle()
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        AppStart.idle()
    }

    @Test
    fun deletingTheAccountRemovesItAndSignsOut() {
        signUp("ann@example.com", "Ann", "secret12")
        shown(AccountSignedInView::class.java).binding.deleteAccountButton.performClick()
        AppStart.idle()
        val confirm = gallery.requireView().findViewById<EditText>(R.id.confirmText)
        // Typing the exact confirmation text from the app's strings and tapping confirm deletes
        // the account.
        typeAndTap(confirm, main.getString(R.string.dialog_delete_account_confirmation), gallery.requireView().findViewById(R.id.deleteAccountConfirm))

        assertNull(server.account("ann@example.com"))
        shown(AccountSignedOutView::class.java)
        // After deletion the state must be SignIn. The cast fails if it is still SignedIn, and the
        // error must be null.
        assertNull((main.accountsViewModel.userStateFlow.value as UserState.SignIn).accountError)
    }

    @Test
    fun forgotPasswordAsksTheCloudForAResetOfAKnownAccountOnly() {
        signUp("ann@example.com", "Ann", "secret12")
        signOut()
        val form = shown(AccountSignedOutView::class.java)
        // The forgot-password link is used from the password step of a known email.
        typeAndTap(form.binding.usernameField, "ann@example.com", form.binding.logInSignInButton)

        form.binding.forgotYourPassword.performClick()
        AppStart.idle()
        assertNotEquals(null, server.account("ann@example.com").resetToken)
        assertEquals(AccountsR.string.account_check_email, signInError())

        // The view model is called directly with an address the server doesn't hold. Its error
        // replaces the earlier check-email message.
        main.accountsViewModel.forgotPasswordTapped("bob@example.com")
        AppStart.idle()
        assertEquals(AccountsR.string.error_requesting_account_forgot_password, signInError())
    }

    @Test
    fun resendVerificationMakesANewConfirmationAndSaysSo() {
        val account = signUp("ann@example.com", "Ann", "secret12")
        val first = server.account("ann@example.com").confirmationToken

        account.binding.resendVerificationEmail.performClick()
        AppStart.idle()

        // A resend must issue a new confirmation token, not repeat the first one.
        assertNotEquals(first, server.account("ann@example.com").confirmationToken)
        assertEquals(View.VISIBLE, account.binding.resendVerificationEmailSent.visibility)
        assertFalse(account.binding.resendVerificationEmail.visibility == View.VISIBLE)
    }

    @Test
    fun changingThePasswordNeedsTheOldOne() {
        val account = signUp("ann@example.com", "Ann", "secret12")

        // With the wrong old password, the server keeps the old one and the state carries the
        // change error.
        changePassword(account, "wrong", "newpass1")
        assertEquals("secret12", server.account("ann@example.com").password)
        assertEquals(AccountsR.string.account_error_password_change, (main.accountsViewModel.userStateFlow.value as UserState.SignedIn).accountError!!.stringRes)

        changePassword(account, "secret12", "newpass1")
        assertEquals("newpass1", server.account("ann@example.com").password)
        assertEquals(AccountsR.string.account_password_changed, (main.accountsViewModel.userStateFlow.value as UserState.SignedIn).notificationMessage!!.msgResId)
    }

    @Test
    fun whenTheCloudForgetsTheSessionTheAppSignsInAgainWithTheKeptCredentials() {
        val account = signUp("ann@example.com", "Ann", "secret12")
        // Clearing the sessions makes the server forget the app's session. The resend below then
        // has to sign in again, which the single new session shows.
        server.sessions.clear()

        account.binding.resendVerificationEmail.performClick()
        AppStart.idle()

        assertEquals(1, server.sessions.size)
        // Signing in again keeps the account unverified, and the panel still shows it signed in.
        assertEquals(CloudAccountState.WaitingForConfirmation, main.engine.cloudAccountController.state().accountState)
        assertEquals("Ann", shown(AccountSignedInView::class.java).binding.nameField.text.toString())
    }

    private fun changePassword(account: AccountSignedInView, old: String, new: String) {
        account.binding.changePassword.performClick()
        AppStart.idle()
        val root = gallery.requireView()
        // The old password is set without idling, because the submit tap idles once both fields
        // are filled.
        root.findViewById<EditText>(R.id.oldPasswordField).setText(old)
        typeAndTap(root.findViewById(R.id.newPasswordField), new, root.findViewById(R.id.changePasswordSubmit))
    }

    /**
     * This casts to SignIn, so it fails if the user is signed in. The non-null assertion fails if
     * there is no error.
     */
    private fun signInError() = (main.accountsViewModel.userStateFlow.value as UserState.SignIn).accountError!!.stringRes
}
