/*
 * Drives sharing, unsharing and reporting of pack 7 through the objects view model and checks the
 * engine side through shadows of the pack and its share element. The engine's replies are played
 * by shareReports, which writes a ShareElementState into the share shadow and notifies every
 * registered listener. Sharing reports first no link and then a link, and the view model must hand
 * that link to the platform's share chooser. For unsharing and reporting, the test checks that the
 * pack's perform and report calls happen only once the confirmation is submitted or the reason is
 * chosen.
 */
package com.dalvavel.concepts.jobs.objects

import android.content.Intent
import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ReportReason
import com.dalvavel.concepts.core.SharingItem
import com.dalvavel.concepts.core.ui.NativeImage
import com.dalvavel.concepts.core.ui.ShareElement
import com.dalvavel.concepts.core.ui.ShareElementLink
import com.dalvavel.concepts.core.ui.ShareElementState
import com.dalvavel.concepts.core.ui.SharingActivity
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.dialog.AlertView
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.objects.Screen
import com.dalvavel.concepts.objects.UIEvent
import com.dalvavel.concepts.objects.model.list.PackContextMenuOption
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.CoreStandIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import java.net.URI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** Share a pack by link, stop sharing it after the confirmation, report a pack. */
@RunWith(RobolectricTestRunner::class)
class ObjectPackShareTest {

    private fun settle() = LibraryInEngine.settle()

    private fun openLibrary() = LibraryInEngine.openLibrary()

    /** The engine's share element of the opened pack reports this state. */
    private fun shareReports(share: CoreShadow, link: String?) {
        // A new native image handle serves as the banner, and with the pack name "Birds" it forms
        // the shared item.
        val banner = CoreStandIn.newHandle(NativeImage::class.java)
        val item = SharingItem.ObjectPack("Birds", banner)
        // When a link is given it is wrapped with the owner "me". Activity stays Inactive and the
        // other fields are fixed, so the link is the only thing that differs between the two
        // reports in the first test.
        share.put("state", ShareElementState(item, link?.let { ShareElementLink("me", URI(it)) }, SharingActivity.Inactive, null, false, false))
        // toList() copies the listeners before notifying, so a listener that adds or removes
        // itself during onStateChanged does not disturb the loop.
        share.listeners.toList().forEach { (it as ShareElement.Listener).onStateChanged() }
    }

    @Test
    fun sharingFromThePackMenuAsksTheEngineForALinkAndTheLinkGoesToTheShareSheet() {
        val opened = openLibrary()
        val model = opened.canvas.objectsViewModel
        LibraryInEngine.pack(opened, PackId(7))
        val share: CoreShadow = Shadow.extract(opened.canvas.canvasElements.libraryElement().openedPack().share())
        // The state without a link is in place before the menu option is chosen, so the share
        // screen opens on a pack that has no link yet.
        shareReports(share, null)
        model.uiEvent(UIEvent.PackListContextMenuOptionChosen(PackId(7), PackContextMenuOption.Share))
        settle()
        assertEquals(Screen.SharePack, model.backStack.value.last())
        // With no link reported, opening the share screen must have asked the engine to toggle
        // sharing.
        assertTrue(share.calls.contains("toggleShareImpl"))

        // the engine has made the link
        shareReports(share, "https://app-website.example/s/abc")
        // The second report carries the link and has to reach the view model through the listener
        // before the share state is read.
        settle()
        // Both !! fail the test if the view model's share state has no value or has not picked up
        // the link.
        val link = runBlocking { model.sharePackStateFlow.first() }!!.link!!
        model.uiEvent(UIEvent.SharePackShareLinkTapped(link, "Birds"))
        settle()
        // The share starts as a chooser intent from the main activity. The link travels as
        // EXTRA_TEXT of the send intent wrapped inside that chooser.
        val chooser = shadowOf(opened.main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals("https://app-website.example/s/abc", send.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun stopSharingWaitsForTheConfirmation() {
        val opened = openLibrary()
        val pack: CoreShadow = Shadow.extract(LibraryInEngine.pack(opened, PackId(7)))
        opened.canvas.objectsViewModel.uiEvent(UIEvent.PackListContextMenuOptionChosen(PackId(7), PackContextMenuOption.Unshare, true))
        settle()
        // Until the confirmation's submit button is clicked, performImpl must not have run.
        assertTrue(pack.calls.none { it == "performImpl" })
        val alert = AppStart.findView(opened.canvas.view!!, AlertView::class.java)!!
        alert.findViewById<View>(com.dalvavel.concepts.common.R.id.submitButton).performClick()
        // The one-second main-looper advance lets work posted by the submit click run before
        // settle.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        settle()
        assertTrue(pack.calls.contains("performImpl"))
    }

    @Test
    fun aReportedPackGoesToTheEngineAndTheThanksShow() {
        val opened = openLibrary()
        val pack: CoreShadow = Shadow.extract(LibraryInEngine.pack(opened, PackId(7)))
        // the report dialog's reason list calls this with the chosen reason
        opened.canvas.objectsViewModel.reportPackReasonChosen(PackId(7), ReportReason.entries.first())
        settle()
        assertTrue(pack.calls.contains("reportImpl"))
        // A ComposeAlertView in the canvas view tree is the thanks shown after the report.
        assertTrue(AppStart.findView(opened.canvas.view!!, com.dalvavel.concepts.dialog.ComposeAlertView::class.java) != null)
    }
}
