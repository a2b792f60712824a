/*
 * Exercises the signed-out account form in the gallery's App overlay against a cloud controller
 * that refuses requests. It checks the accounts view model's UserState, the form's buttons and its
 * error text. openAccountPanel starts the main activity, opens the Account tab and finds the form
 * with a depth-first walk of the gallery's view tree. It also sets main, which the tests and
 * signInError read later, so it must run first in every test. Each action is followed by
 * AppStart.idle before state is checked.
 */
package com.dalvavel.concepts.jobs.store

import android.view.View
import android.view.ViewGroup
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.accounts.UserState
import com.dalvavel.concepts.accounts.R as AccountsR
import com.dalvavel.concepts.accounts.view.AccountSignedOutView
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireApplication
import com.dalvavel.concepts.core.Cloud.UserQuestionnaireUse
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.dialog.AppMenuOption
import com.dalvavel.concepts.layout.Overlay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** Sign in by email (the cloud stand-in refuses every request), the social sign-in buttons, the questionnaire. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

    /**
     * Set by openAccountPanel; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var main: MainActivity

    /** The gallery header's Account button opens the App overlay on its Account tab. */
    private fun openAccountPanel(): AccountSignedOutView {
        main = AppStart.mainActivity().get()
        val gallery = AppStart.shownFragment<GalleryFragment>(main)
        gallery.openAppDialog(AppMenuOption.Account)
        AppStart.idle()
        assertTrue(gallery.overlaysViewModel.isVisible(Overlay.App))
        return find(gallery.requireView())!!
    }

    /**
     * Depth-first, visiting children in index order; returns the first AccountSignedOutView found,
     * or null when the tree holds none.
     */
    private fun find(view: View): AccountSignedOutView? = when {
        view is AccountSignedOutView -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun withTheCloudOfflineTheSignInButtonsStayDisabled() {
        val form = openAccountPanel()
        form.binding.usernameField.setText("ann@example.com")
        AppStart.idle()

        // Text typed into the field is expected to reach the view model's SignIn state as its
        // email.
        assertEquals("ann@example.com", (main.accountsViewModel.userStateFlow.value as UserState.SignIn).email)
        assertFalse(form.binding.logInSignInButton.isEnabled)
        assertFalse(form.binding.logInSignInGoogleButton.isEnabled)
        assertFalse(form.binding.logInSignInAppleButton.isEnabled)
    }

    @Test
    fun eachRefusedCloudRequestShowsItsErrorOnTheForm() {
        val form = openAccountPanel()
        val model = main.accountsViewModel

        model.emailSubmitted("ann@example.com")
        AppStart.idle()
        assertEquals(View.VISIBLE, form.binding.logInErrorMessage.visibility)
        // Each refused request sets its own error string in the SignIn state, read back through
        // signInError.
        assertEquals(AccountsR.string.account_unknown_error, signInError())

        model.forgotPasswordTapped("ann@example.com")
        AppStart.idle()
        assertEquals(AccountsR.string.error_requesting_account_forgot_password, signInError())

        model.emailAndPasswordSubmitted("ann@example.com", "secret12")
        AppStart.idle()
        val state = model.userStateFlow.value as UserState.SignIn
        assertTrue(state.hasEmailAccount)
        // After the email-and-password submission the state is still SignIn and is marked as
        // having an email account. Its error differs from the forgot-password one, so the earlier
        // error has been replaced.
        assertNotEquals(AccountsR.string.error_requesting_account_forgot_password, state.accountError!!.stringRes)
    }

    @Test
    fun theAnsweredQuestionnaireIsHandedToTheCloudOnceAndTheScreenCloses() {
        openAccountPanel()
        val model = main.accountsViewModel
        model.openQuestionnaireScreen()
        // openQuestionnaireScreen switches the state without any idling; the check runs before
        // AppStart.idle.
        assertTrue(model.userStateFlow.value is UserState.Questionnaire)

        model.setQuestionnaireApplication(UserQuestionnaireApplication.Work)
        model.setQuestionnairePrimaryUse(UserQuestionnaireUse.Architecture)
        model.submitQuestionnaireTapped()
        AppStart.idle()

        // one tap, one submission; the cloud (offline here) refuses it, and the form says so
        val cloud = Shadow.extract<CoreShadow>(main.engine.cloudAccountController)
        // The call log is printed if the assertion fails; exactly one setUserQuestionnaireImpl
        // call is allowed.
        assertEquals(cloud.calls.toString(), 1, cloud.calls.count { it == "setUserQuestionnaireImpl" })
        assertEquals(AccountsR.string.account_error_failed_to_submit_questionnaire, signInError())
    }

    /**
     * Casts the current state to SignIn and requires an error on it; if either fails, the test
     * ends.
     */
    private fun signInError() = (main.accountsViewModel.userStateFlow.value as UserState.SignIn).accountError!!.stringRes
}
