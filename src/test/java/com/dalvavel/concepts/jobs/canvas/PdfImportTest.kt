package com.dalvavel.concepts.jobs.canvas

import android.net.Uri
import android.widget.TextView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.reversetrial.ReverseTrial
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.standin.CoreShadow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import com.dalvavel.concepts.core.ui.CanvasPDFPickerElement
import com.dalvavel.concepts.layout.Overlay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel

/** Job 42: a PDF picked without the PDF purchase is refused with the purchase message; the engine's picker opens the PDF overlay. */
@RunWith(RobolectricTestRunner::class)
class PdfImportTest {

    @Test
    fun aPdfPickedWithoutThePdfPurchaseTellsTheUserToBuyIt() {
        AppStart.firstTimeSetupDone()
        // the reverse trial (all features for a new user) ran out long ago; billing answers unpaid
        SharedPrefs(ApplicationProvider.getApplicationContext()).saveLong(ReverseTrial.START_TIME, 1L)
        val opened = OpenCanvas.newDrawing()
        val pdf = File(opened.main.cacheDir, "Plans.pdf").apply { writeText("%PDF-1.4\n%%EOF\n") }
        // the engine tells a PDF from its bytes (the stand-in answers per buffer)
        val buffer = FileInputStream(pdf).channel.use { it.map(FileChannel.MapMode.READ_ONLY, 0, it.size()).toString() }
        Shadow.extract<CoreShadow>(opened.main.engine).put("resourceType#$buffer", ResourceType.PDF)

        // the file picker's result, as CanvasFragment.onMediaPicked hands it on
        opened.canvas.importController.importFromUris(listOf(Uri.fromFile(pdf)))
        repeat(20) { Thread.sleep(20); AppStart.idle() }

        val message = opened.main.binding.notificationView.findViewById<TextView>(R.id.messageTextView)
        assertEquals(opened.main.getString(R.string.dialog_message_purchase_pdf), message.text.toString())
    }

    @Test
    fun theEnginesPdfPickerOpensThePdfOverlay() {
        // a new user is in the reverse trial, which includes the PDF import
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        val picker: CoreShadow = Shadow.extract(opened.canvas.canvasElements.pdfPickerElement())
        // the engine has read an imported PDF of 3 pages and activates its picker
        picker.listeners.toList().forEach { (it as CanvasPDFPickerElement.Listener).onActivated(3) }
        repeat(10) { Thread.sleep(20); AppStart.idle() }
        assertTrue(opened.main.overlaysViewModel.isVisible(Overlay.Pdf))
    }
}
