/*
 * Drives MainActivity's app-wide event handling through Robolectric. Each test changes one input
 * (a stored preference, a view-model call, a broadcast or an activity result) and then checks the
 * visible effect. Saving text takes two steps: saveTextToFile makes MainActivity start a
 * create-document request and hold the text in pendingTextToSave, and the result delivered
 * afterwards leads either to the write or to the text being dropped. Each test calls
 * AppStart.idle() after its trigger so that queued work runs before the assertions.
 */
package com.dalvavel.concepts.jobs.launch

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.PowerManager
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.MainActivity
import com.dalvavel.concepts.R
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.view.HeaderBarButton
import java.io.ByteArrayOutputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow

/** App-wide events carried out by MainActivity: header dot, save text through SAF, file picker, toasts, power save. */
@RunWith(RobolectricTestRunner::class)
class AppEventsTest {

    /**
     * JUnit creates a new instance of the class for each test, so this initialiser gives each test
     * a newly created MainActivity.
     */
    private val main: MainActivity = AppStart.mainActivity().get()

    private fun helpDotShown(): Boolean {
        val help = main.headerBar.findViewById<HeaderBarButton>(R.id.helpButton)
        // The private notification flag is read by reflection. If that field in HeaderBarButton is
        // renamed, getDeclaredField throws NoSuchFieldException and the test using this helper
        // fails.
        return HeaderBarButton::class.java.getDeclaredField("notification").apply { isAccessible = true }.getBoolean(help)
    }

    @Test
    fun aSupportReplyPutsTheNotificationDotOnTheHelpButton() {
        assertFalse(helpDotShown())

        // Only the stored preference changes here, so the dot that appears afterwards shows that
        // MainActivity reacts to the preference value once idle() has let the change propagate.
        main.userPrefs.saveBool("KeyHelpshiftNotification", true)
        AppStart.idle()

        assertTrue(helpDotShown())
    }

    @Test
    fun savingTextAsksForADocumentAndWritesTheTextIntoIt() {
        main.appViewModel.saveTextToFile("diagnostics: ok", "diagnostics.txt")
        AppStart.idle()

        // The save must start an activity for result rather than write directly, and the request
        // carries the suggested file name as EXTRA_TITLE.
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        assertEquals("diagnostics.txt", request.intent.getStringExtra(Intent.EXTRA_TITLE))

        val chosen = Uri.parse("content://com.android.externalstorage.documents/document/diagnostics.txt")
        val written = ByteArrayOutputStream()
        // The shadow content resolver hands this in-memory stream to whatever opens the chosen URI
        // for writing, so the written bytes can then be compared as text.
        shadowOf(main.contentResolver).registerOutputStream(chosen, written)
        // Delivering RESULT_OK with the chosen URI as the data is what triggers the write; passing
        // the same request intent back matches the result to its request.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(chosen))

        assertEquals("diagnostics: ok", written.toString(Charsets.UTF_8.name()))
        // The held text is cleared after the write, as it is after a cancel in the next test.
        assertNull(main.pendingTextToSave)
    }

    @Test
    fun cancellingTheSavePickerDropsThePendingText() {
        main.appViewModel.saveTextToFile("diagnostics: ok", "diagnostics.txt")
        AppStart.idle()
        val request = shadowOf(main).nextStartedActivityForResult

        // A cancelled result carries no data intent, and the pending text must still be cleared
        // rather than kept for a later result.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_CANCELED, null)

        assertNull(main.pendingTextToSave)
    }

    @Test
    fun importingAFileOpensTheSystemPickerForTheImportTypes() {
        main.appViewModel.importFileFromPicker()
        AppStart.idle()

        val request = shadowOf(main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.action)
        // Both MIME groups are compared as an ordered list, so reordering them in EXTRA_MIME_TYPES
        // fails this test.
        assertEquals(listOf("application/*", "image/*"), request.getStringArrayExtra(Intent.EXTRA_MIME_TYPES)!!.toList())
    }

    @Test
    fun toastActionAndDismissGoToTheEngineToast() {
        // The recorded-call list is taken from the toast element's shadow before the triggers and
        // read after them, so it must be the same collection the calls are added to.
        val calls = Shadow.extract<CoreShadow>(main.toastElement).calls

        main.appViewModel.fireToastAction()
        main.appViewModel.fireToastDismiss()
        AppStart.idle()

        // containsAll ignores the order of the calls and any other recorded calls, and the message
        // prints the full list when the check fails.
        assertTrue(calls.toString(), calls.containsAll(listOf("performImpl", "dismissImpl")))
    }

    @Test
    fun batterySaverTurningOnIsPickedUp() {
        assertFalse(main.powerSaveMode.powerSaveModeFlow.value)

        // The power manager's state is changed first and then announced with the standard
        // broadcast, the same order a device follows, and the flow is expected to pick up the new
        // value.
        shadowOf(main.getSystemService(Context.POWER_SERVICE) as PowerManager).setIsPowerSaveMode(true)
        main.sendBroadcast(Intent(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED))
        AppStart.idle()

        assertTrue(main.powerSaveMode.powerSaveModeFlow.value)
    }
}
