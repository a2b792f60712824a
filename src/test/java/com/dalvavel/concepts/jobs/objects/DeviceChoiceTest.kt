/*
 * Checks which device-specific implementations are chosen at runtime: MainActivity's XR feature on
 * the default Robolectric device, and the stylus haptics that HapticsModule provides for a given
 * manufacturer string.
 */
package com.dalvavel.concepts.jobs.objects

import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.di.HapticsModule
import com.dalvavel.concepts.features.xr.NoXRFeature
import com.dalvavel.concepts.haptics.LenovoProStylusHaptics
import com.dalvavel.concepts.haptics.NoOpStylusHaptics
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowBuild

/** Device-specific parts are chosen by the device (no XR here; Lenovo haptics only on Lenovo). */
@RunWith(RobolectricTestRunner::class)
class DeviceChoiceTest {

    @Test
    fun mainActivityGetsTheNonXrFeatureOnANonXrDevice() {
        val main = AppStart.mainActivity().get()
        // The default Robolectric device has no XR support, so the no-XR implementation is
        // expected.
        assertTrue(main.xrFeature is NoXRFeature)
    }

    @Test
    fun lenovoHapticsOnlyOnLenovo() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The manufacturer changes between two calls to the same provider, so provideHaptics must
        // read Build.MANUFACTURER on each call; the upper-case value in the second call still
        // selects the specific haptics.
        ShadowBuild.setManufacturer("Samsung")
        assertTrue(HapticsModule.INSTANCE.provideHaptics(context) is NoOpStylusHaptics)
        ShadowBuild.setManufacturer("LENOVO")
        assertTrue(HapticsModule.INSTANCE.provideHaptics(context) is LenovoProStylusHaptics)
    }
}
