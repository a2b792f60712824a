/*
 * Checks the brushes gallery overlay on a new drawing. views flattens a view tree depth-first.
 * rowOf finds a gallery row by its visible text and takes that text view's parent as the row.
 * openGallery opens the overlay through the engine's navigation request and asserts that it shows.
 * The tests then tap rows and read the tool bar element's state, subscribe from the market row and
 * read the store's flows, or push new pack data into the market adapter. Every action is followed
 * by AppStart.settle, so the UI has caught up before any assertion.
 */
package com.dalvavel.concepts.jobs.brushes

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.brushes.R
import com.dalvavel.concepts.brushes.adapter.BrushPacksListAdapter
import com.dalvavel.concepts.brushes.adapter.SubscriptionState
import com.dalvavel.concepts.common.model.PackId
import com.dalvavel.concepts.core.Navigation
import com.dalvavel.concepts.core.ToolType
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.store.Store
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The brushes gallery puts a tapped brush into the tool slot; subscribing from it answers unpaid. */
@RunWith(RobolectricTestRunner::class)
class BrushesGalleryTest {

    /**
     * Root first, then each child's subtree in order; a view that is not a group adds only itself.
     * For a group with two leaf children the result is [group, child0, child1].
     */
    private fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The row (cell) whose text view shows [text]. */
    private fun rowOf(opened: OpenCanvas.Opened, text: String) =
        views(opened.canvas.brushesOverlay).first { (it as? TextView)?.text == text }.parent as View

    /** Opens a drawing and the brushes gallery as the tool bar's brush settings do (the engine's navigation request). */
    private fun openGallery(): OpenCanvas.Opened {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // Calls the UI controller the way the tool bar's brush settings would; !! fails the test
        // if the canvas has no UI controller.
        opened.canvas.uiController!!.onNavigationTriggered(Navigation.OpenBrushesSettings)
        AppStart.settle()
        // Both the view model's record and the view's visibility are checked, so a mismatch
        // between them fails here and not inside a test.
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Brushes))
        assertEquals(View.VISIBLE, opened.canvas.brushesOverlay.visibility)
        return opened
    }

    @Test
    fun aBrushTappedInTheGalleryGoesIntoTheActiveToolSlot() {
        val opened = openGallery()
        val element = opened.canvas.canvasElements.toolBarElement().coreElement()
        // Slot 0 starts with the ballpoint pen, which shows that any later change came from the
        // tap.
        assertEquals(ToolType.BallpointPen, element.state().slotStates[0].tool.type)

        // Taps the row's brushIcon; rowOf throws NoSuchElementException if no text view shows the
        // name.
        rowOf(opened, "Soft Pencil").findViewById<View>(R.id.brushIcon).performClick()
        AppStart.settle()

        // The tapped brush becomes both the active tool and slot 0's tool, replacing the pen
        // instead of adding a slot.
        assertEquals(ToolType.SoftPencil, element.state().activeTool?.type)
        assertEquals(ToolType.SoftPencil, element.state().slotStates[0].tool.type)
    }

    @Test
    fun subscribingFromTheBrushMarketAnswersUnpaid() {
        // The network is raised before the gallery opens, so the store side starts with it
        // available.
        AppStart.networkUp()
        val opened = openGallery()
        val overlay = opened.canvas.brushesOverlay
        // the user scrolls the gallery down to the market section
        val list = overlay.findViewById<RecyclerView>(R.id.brushesGalleryListView)
        // RecyclerView lays out only the rows near the visible area, so the market row must be
        // scrolled into view before rowOf can find its text.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.settle()

        rowOf(opened, "Brush market").findViewById<View>(R.id.subscribeSaveButton).performClick()
        AppStart.settle()

        // the canvas took the purchase request (nothing left pending), and the store answered unpaid
        assertNull(runBlocking { withTimeoutOrNull(100) { overlay.actions.first() } })
        val upgrades = opened.main.upgrades
        // availabilityFlow is nullable; !! fails the test if the store exposes no flow.
        assertEquals(Store.Availability.OnReady, upgrades.availabilityFlow()!!.value)
        // first() suspends until the features flow emits, and runBlocking waits for that value.
        val features = runBlocking { upgrades.featuresFlow.first() }
        assertFalse(features.paidSubscriber)
        assertTrue(features.purchases.isEmpty())
    }

    @Test
    fun thePlusSlotOfTheWheelOpensTheGalleryAndTheTappedBrushFillsANewSlot() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        val element = opened.canvas.canvasElements.toolBarElement().coreElement()
        // The slot count before the gesture; the "+" slot is the slice at index slots, one past
        // the last tool slot.
        val slots = element.state().slotStates.size
        // the slice after the last tool slot is the "+" slot
        val wheel = opened.canvas.toolWheelView
        val centre = wheel.centerPosition()
        // The bounds are offset from the wheel centre, so the centre is added to get a touch
        // point. For example, centre (300, 600) and bounds centred at (40, -80) give (340, 520).
        val bounds = wheel.toolWheelGeometry().getBoundsForIndex(slots)
        val x = (centre.x + bounds.centerX()).toFloat()
        val y = (centre.y + bounds.centerY()).toFloat()
        // Events go to the wheel's parent, so normal touch dispatch routes them to the wheel as it
        // would for a real finger.
        val controls = wheel.parent as ViewGroup
        val now = android.os.SystemClock.uptimeMillis()
        // A down and then an up 50 ms later at the same point make a quick tap with no movement.
        controls.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        controls.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        AppStart.settle()
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Brushes))

        rowOf(opened, "Selection").findViewById<View>(R.id.brushIcon).performClick()
        AppStart.settle()

        // The chosen brush is appended as a new slot at index slots, and that slot becomes the
        // active one.
        assertEquals(slots + 1, element.state().slotStates.size)
        assertEquals(ToolType.Selection, element.state().slotStates[slots].tool.type)
        assertEquals(slots, element.state().activeSlotIndex)
    }

    @Test
    fun aNewStorePriceOfAMarketPackShowsOnItsRow() {
        val opened = openGallery()
        val overlay = opened.canvas.brushesOverlay
        val list = overlay.findViewById<RecyclerView>(R.id.brushesGalleryListView)
        // the market section is the last part of the gallery's list
        val market = (list.adapter as ConcatAdapter).adapters.last() as BrushPacksListAdapter
        // Copies the first pack with a market id and a price, so the market adapter has a priced
        // row to show.
        val pack = overlay.brushPacks.first().copy(id = PackId("brush_package_market"), price = "1.99")
        // The same subscription state is used in both setData calls, so only the price differs
        // between them.
        val unsubscribed = SubscriptionState(subscribed = false, inTrial = false)
        market.setData(listOf(pack), unsubscribed)
        AppStart.settle()
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.settle()

        // Only the price changes, so the row must rebind to show the new value.
        market.setData(listOf(pack.copy(price = "2.49")), unsubscribed)
        AppStart.settle()
        // a row whose height changes moves the list; the market row is brought back into view
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        AppStart.settle()

        // single() fails if there is no shown price banner or more than one, so exactly one
        // visible banner must carry the new price.
        val banner = views(overlay).single { it.id == R.id.priceBanner && it.isShown } as TextView
        assertEquals("2.49", banner.text.toString())
    }
}
