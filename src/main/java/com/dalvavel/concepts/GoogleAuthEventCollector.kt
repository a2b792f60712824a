/*
 * Turns each Google authorization event into a launch of the activity's Google Drive auth
 * launcher, built from the event's pending intent sender, and then reports the event as consumed
 * to the auth manager.
 */
package com.dalvavel.concepts

import androidx.activity.result.IntentSenderRequest
import com.dalvavel.concepts.google.GoogleAuthManager
import kotlinx.coroutines.flow.FlowCollector

internal class GoogleAuthEventCollector(
    private val activity: MainActivity,
    private val googleAuthManager: GoogleAuthManager
) : FlowCollector<GoogleAuthManager.Event> {
    override suspend fun emit(event: GoogleAuthManager.Event) {
        when (event) {
            is GoogleAuthManager.Event.Authorize -> {
                activity.googleDriveAuthLauncher.launch(
                    IntentSenderRequest
                        .Builder(event.pendingIntent.intentSender)
                        .build()
                )
                // This runs only after launch returns, so a failed launch leaves the event
                // pending.
                googleAuthManager.consumeEvent(event)
            }
        }
    }
}
