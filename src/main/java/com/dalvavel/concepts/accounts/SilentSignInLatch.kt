/*
 * Wraps a Latch built from the given events and action, forwarding each tick to its click; the
 * companion holds two shared LatchEvent instances for callers to pass.
 */
package com.dalvavel.concepts.accounts

import com.dalvavel.concepts.utility.Latch
import com.dalvavel.concepts.utility.Latch.LatchEvent

class SilentSignInLatch(
        events: List<LatchEvent>,
        action: () -> Unit
) {
    companion object {
        val onSilentSignInCalled = LatchEvent("silentSignIn")
        val onGoogleTokenRefreshed = LatchEvent("GoogleToken")
    }

    private val silentSignInLatch = Latch(events, action)

    fun tick(event: LatchEvent) {
        silentSignInLatch.click(event)
    }

}
