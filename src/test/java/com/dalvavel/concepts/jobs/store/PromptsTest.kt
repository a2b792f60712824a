/*
 * Checks two prompts raised from the main activity. The first is the business pitch: the app view
 * model shows it, and it must end up as a direct child of the activity's screen root. The second
 * is the rate-the-app flow: the test builds it as the gallery's collector does and walks through
 * two AlertDialogs by their positive buttons. Once the review is accepted, no prompt may follow an
 * export even a year later, and an ACTION_VIEW intent must have been started.
 */
package com.dalvavel.concepts.jobs.store

import androidx.appcompat.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.dialog.UserRatingPrompts
import com.dalvavel.concepts.interstitial.business.ConceptsForBusinessView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Date

/** The Concepts for Business pitch and the rate-the-app prompt. */
@RunWith(RobolectricTestRunner::class)
class PromptsTest {

    @Test
    fun theBusinessPitchIsLaidOverTheWholeScreen() {
        val main = AppStart.mainActivity().get()
        main.appViewModel.showConceptsForBusiness(false)
        AppStart.idle()

        val root = main.binding.screenRoot
        // Only the direct children of the screen root are searched.
        assertTrue((0 until root.childCount).any { root.getChildAt(it) is ConceptsForBusinessView })
    }

    @Test
    fun enjoyingTheAppLeadsToTheReviewWhichEndsThePrompts() {
        val main = AppStart.mainActivity().get()
        // As the gallery's interstitial collector builds it for ShowPromptForReview.
        UserRatingPrompts(main, main.userRating, main.userSupport, main.analytics, false).promptToReview()
        // ShadowDialog.getLatestDialog returns the most recently shown dialog; the cast fails if
        // that is not an AlertDialog.
        val enjoying = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(enjoying.isShowing)

        enjoying.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()
        val review = ShadowDialog.getLatestDialog() as AlertDialog
        // A second, different dialog must be showing after the first is accepted.
        assertTrue(review !== enjoying && review.isShowing)
        review.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppStart.idle()

        // 365 days of 86,400,000 ms each are added to now, so even a year later no prompt follows
        // an export.
        assertFalse(main.userRating.shouldPromptAfterExport(Date(Date().time + 365L * 86_400_000L)))
        // nextStartedActivity takes the next intent the activity started, or null if there is
        // none, which the safe call turns into a failed assertion.
        val listing = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, listing?.action)
    }
}
