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
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsProperties
import com.dalvavel.concepts.controls.PdfOverlayView
import com.dalvavel.concepts.pdf.PdfImportViewModel
import com.dalvavel.concepts.layout.Overlay
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import java.io.File
import java.io.FileInputStream
import java.nio.channels.FileChannel

/** A PDF picked without the PDF purchase is refused with the purchase message; with it, the PDF overlay lists the PDF's pages and importing them reaches the engine. */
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
    fun aPickedPdfOpensThePdfOverlayListingItsPagesAndImportingThemReachesTheEngine() {
        // a new user is in the reverse trial, which includes the PDF import
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing()
        // two pages: A4 portrait (its size inherited from the page tree), then Letter landscape
        val pdf = File(opened.main.cacheDir, "Plans.pdf").apply {
            writeText(
                "%PDF-1.4\n1 0 obj << /Type /Catalog /Pages 2 0 R >> endobj\n" +
                    "2 0 obj << /Type /Pages /Kids [3 0 R 4 0 R] /Count 2 /MediaBox [0 0 595 842] >> endobj\n" +
                    "3 0 obj << /Type /Page /Parent 2 0 R >> endobj\n" +
                    "4 0 obj << /Type /Page /Parent 2 0 R /MediaBox [0 0 792 612] >> endobj\n" +
                    "trailer << /Root 1 0 R >>\n%%EOF\n",
            )
        }
        opened.canvas.importController.importFromUris(listOf(Uri.fromFile(pdf)))
        repeat(20) { Thread.sleep(20); AppStart.idle() }
        assertTrue(opened.main.overlaysViewModel.isVisible(Overlay.Pdf))

        // the overlay lists both pages, shaped as the PDF's
        val model = opened.canvas.pdfImportViewModel
        assertEquals(listOf(0, 1), model.state.value.visiblePages)
        assertEquals(listOf(595f / 842f, 792f / 612f), model.state.value.document!!.aspectRatios)
        val overlay = AppStart.findView(opened.canvas.view!!, PdfOverlayView::class.java)!!
        val compose = AppStart.findView(overlay, ViewRootForTest::class.java)!!
        val cells = AppStart.semanticsTree(compose.semanticsOwner.rootSemanticsNode).flatMap { it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
        assertTrue(cells.containsAll((1..2).map { opened.main.getString(com.dalvavel.concepts.pdf.R.string.pdf_import_page_description, it) }))

        val picker: CoreShadow = Shadow.extract(opened.canvas.canvasElements.pdfPickerElement())
        model.uiEvent(PdfImportViewModel.UIEvent.ImportAllTapped)
        AppStart.idle()
        assertTrue(picker.calls.contains("insertAllPagesImpl"))
    }
}
