/*
 * Tests the image search in the objects library end to end on a new drawing, with a local
 * PexelsServer as the photo service. openLibrary() points the app at the server, opens a canvas
 * and the Objects overlay, and keeps the canvas in opened. detail() and modeAfterAgeCheck() poll
 * view-model flows, mixing short real sleeps, which let background threads answer, with
 * AppStart.idle() for the main looper. A CoreShadow on the canvas's resources controller records
 * engine calls by name, which is how a drop is seen to reach the engine.
 */
package com.dalvavel.concepts.jobs.web

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.layout.Overlay
import com.dalvavel.concepts.objects.ImageDrop
import com.dalvavel.concepts.objects.ObjectsViewModel
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.compose.screen.images.ImagesMode
import com.dalvavel.concepts.objects.domain.model.images.ImagesPackDetailState
import com.dalvavel.concepts.servers.PexelsServer
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.ShadowAgeSignalsManagerFactory
import com.google.android.play.agesignals.AgeSignalsException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow

/** The objects library's image search lists the photo service's matching photos; a dropped photo goes to the canvas; the age check stays in force. */
@RunWith(RobolectricTestRunner::class)
class PexelsSearchTest {

    private val server = PexelsServer().start()
    /**
     * opened is set only by openLibrary(), so a test must call that before it reads opened.
     */
    private lateinit var opened: OpenCanvas.Opened

    @After
    fun stop() {
        System.clearProperty("concepts.pexels.url")
        server.stop()
    }

    /** Opens the objects library from the canvas header's objects toggle. */
    private fun openLibrary(): ObjectsViewModel {
        // This must be set before the drawing opens, so the library's searches go to the local
        // server.
        System.setProperty("concepts.pexels.url", server.url())
        AppStart.reverseTrialStartSeen()
        opened = OpenCanvas.newDrawing()
        opened.main.findViewById<View>(R.id.objectsButton).performClick()
        // Ten rounds of a real 20 ms sleep plus idling let work both off and on the main thread
        // finish.
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertTrue(opened.canvas.overlaysViewModel.isVisible(Overlay.Objects))
        return opened.canvas.objectsViewModel
    }

    /**
     * This polls up to 100 times until the pack state holds exactly photos items. The first pass
     * always reads, because a null state's size is null, so state!! cannot fail. If the count
     * never matches, the last state read is returned and the caller's assertions decide.
     */
    private fun detail(vm: ObjectsViewModel, photos: Int): ImagesPackDetailState {
        var state: ImagesPackDetailState? = null
        repeat(100) {
            if (state?.photos?.size != photos) {
                Thread.sleep(20)
                AppStart.idle()
                state = runBlocking { vm.pexelsPackStateFlow.first() }
            }
        }
        return state!!
    }

    @Test
    fun imageSearchListsTheServersMatchingPhotos() {
        // Of the three photos, two mention a fox, and the expected list keeps the order they were
        // added in.
        server.add("Ana", "Red fox in the snow")
        server.add("Ben", "Mountain lake at dawn")
        server.add("Cy", "Fox cub asleep")
        val vm = openLibrary()
        vm.uiEvent(UIEvent.ImagesShowMoreTapped("fox"))
        val state = detail(vm, 2)
        assertEquals(listOf("Red fox in the snow", "Fox cub asleep"), state.photos.map { it.description })
        // Only the start of the request path is checked, so any extra query parameters pass.
        assertTrue(server.requests.any { it.startsWith("/v1/search?query=fox") })
    }

    @Test
    fun droppedPhotoIsDownloadedFromTheServerAndHandedToTheEngine() {
        server.add("Ana", "Red fox in the snow")
        val vm = openLibrary()
        vm.uiEvent(UIEvent.ImagesShowMoreTapped("fox"))
        val photo = detail(vm, 1).photos.single()
        vm.uiEvent(UIEvent.ImageDropped(ImageDrop(photo, 100, 80)))
        // Shadow.extract returns the Robolectric shadow of the engine's resources controller,
        // whose calls list names each engine method reached.
        val resources = Shadow.extract<CoreShadow>(opened.canvas.canvasController.resourcesController)
        // This polls up to 100 times until importImpl has been called.
        repeat(100) { if ("importImpl" !in resources.calls) { Thread.sleep(20); AppStart.idle() } }
        // A request for /photos/1.png shows that the dropped photo was fetched from the server and
        // not from a cache.
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/photos/1.png") })
        assertTrue(resources.calls.toString(), "importImpl" in resources.calls)
    }

    /** The images section's mode once the age check that Enable starts has answered. */
    private fun modeAfterAgeCheck(vm: ObjectsViewModel): ImagesMode? {
        // Polling goes on while the mode is null, or is AcceptTerms with checking not false. It
        // stops at AcceptTerms(checking = false) or at Compact. The first pass always reads; the
        // !! throws if imagesState gives null.
        var mode: ImagesMode? = null
        repeat(100) {
            if ((mode as? ImagesMode.AcceptTerms)?.checking != false && mode !is ImagesMode.Compact) {
                Thread.sleep(20)
                AppStart.idle()
                mode = runBlocking { vm.imagesState.first() }!!.currentMode
            }
        }
        return mode
    }

    @Test
    fun enablingAsAVerifiedAdultAcceptsTheTermsAndTheSearchRuns() {
        server.add("Ana", "Red fox in the snow")
        val vm = openLibrary()
        vm.uiEvent(UIEvent.EnablePexelsTapped)
        // With the age manager left unscripted, Enable ends in Compact, the mode that lets the
        // search below run.
        assertTrue(modeAfterAgeCheck(vm) is ImagesMode.Compact)
        vm.searchImages("fox", 10)
        // This polls up to 100 times until the server has seen the fox search.
        repeat(100) { if (server.requests.none { it.startsWith("/v1/search?query=fox") }) { Thread.sleep(20); AppStart.idle() } }
        assertTrue(server.requests.toString(), server.requests.any { it.startsWith("/v1/search?query=fox") })
    }

    /** A device without the Play Store: Play Age Signals cannot answer, so the terms stay unaccepted and no search runs. */
    @Test
    fun enablingWithoutAnAgeAnswerShowsTheErrorAndKeepsTheTermsUnaccepted() {
        // The manager is scripted before the library opens, so the check that Enable starts gets
        // exception code -2.
        ShadowAgeSignalsManagerFactory.manager.setNextAgeSignalsException(AgeSignalsException(-2))
        val vm = openLibrary()
        vm.uiEvent(UIEvent.EnablePexelsTapped)
        // The terms stay unaccepted: the enable button is shown again, with the error set.
        assertEquals(ImagesMode.AcceptTerms(enableButton = true, error = true), modeAfterAgeCheck(vm))
        // the library's search (ImageSearchCollector) then runs no image search
        vm.searchImages("fox", 10)
        // The wait is fixed, since there is no event to poll for; after it the server must have
        // had no request at all.
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertEquals(emptyList<String>(), server.requests)
    }
}
