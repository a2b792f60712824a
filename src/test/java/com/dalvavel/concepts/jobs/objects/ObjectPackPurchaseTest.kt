/*
 * Opens the objects library on a new drawing with the header's objects button, then sends a pack
 * purchase and a yearly subscription through the objects view model. Afterwards it reads the
 * upgrades state. The store availability must be OnReady, the purchases list empty, the user not a
 * paid subscriber, and the overlay's purchased banner absent.
 */
package com.dalvavel.concepts.jobs.objects

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.store.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Buying a pack or a subscription from the library goes to the store, which answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class ObjectPackPurchaseTest {

    /**
     * Runs twenty rounds of a 20 ms sleep followed by an idle, about 400 ms in all, so background
     * work can post back to the main thread before it is idled again.
     */
    private fun settle() = repeat(20) { Thread.sleep(20); AppStart.idle() }

    @Test
    fun buyingAPackOrASubscriptionFromTheLibraryLeavesTheUserUnpaid() {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.headerBar.findViewById<View>(R.id.objectsButton).performClick()
        settle()
        val model = opened.canvas.objectsViewModel
        val upgrades = opened.canvas.upgrades

        model.uiEvent(UIEvent.BuyPack("pack.birds"))
        settle()
        // availabilityFlow() is nullable, and the !! fails the test at once if the store returned
        // no flow.
        assertEquals(Store.Availability.OnReady, upgrades.availabilityFlow()!!.value)
        model.uiEvent(UIEvent.BuyYearly)
        settle()

        // runBlocking bridges the suspending first() into the test and takes the first features
        // value the flow gives.
        val results = runBlocking { upgrades.featuresFlow.first() }
        assertTrue(results.purchases.isEmpty())
        assertFalse(results.paidSubscriber)
        assertNull(runBlocking { model.overlayState.first() }.banners.showPurchased)
    }
}
