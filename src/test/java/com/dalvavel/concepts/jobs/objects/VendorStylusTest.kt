/*
 * Sets the device manufacturer through ShadowBuild and sends a page-up key release to
 * MainActivity's onKeyUp. The return value tells whether the activity took the key, and it is true
 * only for the stylus vendor's manufacturer.
 */
package com.dalvavel.concepts.jobs.objects

import android.view.KeyEvent
import com.dalvavel.concepts.AppStart
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Vendor stylus button key codes reach VendorStylii through MainActivity, only on that vendor's device. */
@RunWith(RobolectricTestRunner::class)
class VendorStylusTest {

    private fun stylusUpKeyTakenByTheApp(): Boolean {
        val main = AppStart.mainActivity().get()
        // The KeyEvent is built with ACTION_UP and the same key code that is passed to onKeyUp.
        return main.onKeyUp(KeyEvent.KEYCODE_PAGE_UP, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_PAGE_UP))
    }

    @Test
    fun xiaomiStylusButtonIsTakenAsAStylusButton() {
        ShadowBuild.setManufacturer("Xiaomi")
        assertTrue(stylusUpKeyTakenByTheApp())
    }

    @Test
    fun onOtherDevicesTheSameKeyIsNotAStylusButton() {
        // With another manufacturer name the same release is not consumed.
        ShadowBuild.setManufacturer("Google")
        assertFalse(stylusUpKeyTakenByTheApp())
    }
}
