package com.dalvavel.concepts.jobs.objects

import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.ConceptsFirebaseMessagingService
import com.dalvavel.concepts.prefs.SharedPrefs
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Job 83: a push message from the support chat goes to Helpshift; other pushes are left alone. */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private fun receive(vararg data: Pair<String, String>) {
        val service = Robolectric.buildService(ConceptsFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(RemoteMessage(Bundle().apply { data.forEach { putString(it.first, it.second) } }))
    }

    private fun supportMessageNoted() =
        SharedPrefs(ApplicationProvider.getApplicationContext()).loadBool("KeyHelpshiftNotification") == true

    @Test
    fun aSupportChatPushIsHandedToHelpshiftAndNoted() {
        receive("origin" to "helpshift", "message" to "Hi")
        assertTrue(supportMessageNoted())
    }

    @Test
    fun aPushFromElsewhereIsNotHandedOn() {
        receive("origin" to "marketing")
        assertFalse(supportMessageNoted())
    }
}
