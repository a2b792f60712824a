/*
 * Checks the export overlay's export, save and share paths on a new drawing named Sketch.
 * exportFile writes a three-byte file at cache/export/Sketch.png for the export to use. saveTo
 * sends a SaveButtonTapped event to the export view model, takes the document picker intent that
 * the activity started, answers it with a chosen Uri and waits for the copy. The tests then
 * inspect the picker and share intents, the bytes written to the chosen content Uri, whether the
 * file still exists, and error texts found anywhere in the window. The picker is answered through
 * Robolectric's activity shadow, so no document app runs.
 */
package com.dalvavel.concepts.jobs.canvas

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.core.ResourceType
import com.dalvavel.concepts.core.export.Format
import com.dalvavel.concepts.overlays.ExportViewModel
import com.dalvavel.concepts.settings.ExportFormatKt
import com.dalvavel.concepts.settings.MimeTypes
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.ByteArrayOutputStream
import java.io.File

/** Export from the overlay; save the export to a place the user picks; share the export. */
@RunWith(RobolectricTestRunner::class)
class CanvasExportTest {

    // app time passes too, so a shown overlay is laid out and reports its width
    private fun settle() = repeat(10) { Thread.sleep(20); org.robolectric.shadows.ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS) }

    /** The file the engine wrote for the export (the stand-in writes none). */
    private fun exportFile(opened: OpenCanvas.Opened): File =
        File(opened.main.cacheDir, "export/Sketch.png").apply { parentFile!!.mkdirs(); writeBytes(byteArrayOf(1, 2, 3)) }

    /**
     * Collects the text of every TextView under view, depth-first; other leaves add nothing. This
     * finds an error message wherever the app shows it.
     */
    private fun texts(view: View): List<String> =
        if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else listOfNotNull((view as? TextView)?.text?.toString())

    /** Tap Save on the ready export, then the document picker answers with [chosen]. */
    private fun saveTo(opened: OpenCanvas.Opened, file: File, chosen: Uri): Intent {
        // Goes straight to the view model with the format, file path and extension, instead of
        // tapping the overlay.
        opened.canvas.exportViewModel.uiEvent(ExportViewModel.UIEvent.SaveButtonTapped(Format.PNG, file.path, "png"))
        settle()
        // Robolectric records startActivityForResult calls, and nextStartedActivityForResult takes
        // the next one from that queue, so each intent can be read only once.
        val picker = shadowOf(opened.main).nextStartedActivityForResult.intent
        // Delivers RESULT_OK with the chosen Uri, as if the user had picked a place.
        shadowOf(opened.main).receiveResult(picker, Activity.RESULT_OK, Intent().setData(chosen))
        // Twenty rounds of 20 ms, twice as long as settle, so the copy to the chosen Uri is done
        // before the caller checks the bytes.
        repeat(20) { Thread.sleep(20); AppStart.idle() }
        return picker
    }

    @Test
    fun exportButtonMakesTheExportThatSaveOffers() {
        val opened = OpenCanvas.newDrawing("Sketch")
        opened.canvas.canvasViewModel.toggleExportOverlay()
        settle()
        val overlay = opened.canvas.exportOverlay
        // Export runs first; Save then offers what the export produced.
        overlay.findViewById<View>(com.dalvavel.concepts.R.id.exportButton).performClick()
        settle()
        overlay.findViewById<View>(com.dalvavel.concepts.R.id.saveButton).performClick()
        settle()
        val picker = shadowOf(opened.main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        // The export made through the overlay is offered under the title Sketch.jpg, unlike the
        // png the other tests pass in directly.
        assertEquals("Sketch.jpg", picker.getStringExtra(Intent.EXTRA_TITLE))
    }

    @Test
    fun saveAsksForAPlaceAndCopiesTheExportThere() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val file = exportFile(opened)
        val chosen = Uri.parse("content://documents/Sketch.png")
        val written = ByteArrayOutputStream()
        // The content resolver's shadow writes anything sent to chosen into written, so the copied
        // bytes can be compared.
        shadowOf(opened.main.contentResolver).registerOutputStream(chosen, written)

        val picker = saveTo(opened, file, chosen)

        assertEquals(Intent.ACTION_CREATE_DOCUMENT, picker.action)
        assertEquals("image/png", picker.type)
        assertEquals("Sketch.png", picker.getStringExtra(Intent.EXTRA_TITLE))
        // The three bytes that exportFile wrote must arrive unchanged at the chosen place.
        assertArrayEquals(byteArrayOf(1, 2, 3), written.toByteArray())
    }

    @Test
    fun saveOfAVanishedExportTellsTheUser() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val file = exportFile(opened)
        // The file is deleted before saving, so the save has no source to copy.
        file.delete()

        saveTo(opened, file, Uri.parse("content://documents/Sketch.png"))

        val message = opened.main.getString(com.dalvavel.concepts.R.string.error_failed_to_export)
        // The error text is searched for across the whole window rather than in one known view.
        assertTrue(texts(opened.main.window.decorView).contains(message))
    }

    @Test
    fun shareOffersTheExportThroughTheFileProvider() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val file = exportFile(opened)

        // Share goes through the view model with the same arguments as Save.
        opened.canvas.exportViewModel.uiEvent(ExportViewModel.UIEvent.ShareButtonTapped(Format.PNG, file.path, "png"))
        settle()

        // The chooser is also started for a result, so it is read from the same queue as the
        // picker.
        val chooser = shadowOf(opened.main).nextStartedActivityForResult.intent
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        @Suppress("DEPRECATION")
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        @Suppress("DEPRECATION")
        assertEquals(Uri.parse("content://com.dalvavel.concepts/cache/export/Sketch.png"), send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM))
    }

    @Test
    fun cancelledSaveDropsTheExportFile() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val file = exportFile(opened)
        opened.canvas.exportViewModel.uiEvent(ExportViewModel.UIEvent.SaveButtonTapped(Format.PNG, file.path, "png"))
        settle()
        val picker = shadowOf(opened.main).nextStartedActivityForResult.intent
        // RESULT_CANCELED with no data is what the picker returns when the user backs out.
        shadowOf(opened.main).receiveResult(picker, Activity.RESULT_CANCELED, null)
        settle()
        // A cancelled save removes the export file from the cache.
        assertFalse(file.exists())
    }

    @Test
    fun saveWithNoAppToPickAPlaceTellsTheUser() {
        val opened = OpenCanvas.newDrawing("Sketch")
        val file = exportFile(opened)
        // no installed app answers the create-document intents
        shadowOf(opened.main.application).checkActivities(true)
        opened.canvas.exportViewModel.uiEvent(ExportViewModel.UIEvent.SaveButtonTapped(Format.PNG, file.path, "png"))
        settle()
        val message = opened.main.getString(com.dalvavel.concepts.R.string.error_failed_to_export_intent)
        assertTrue(texts(opened.main.window.decorView).contains(message))
    }

    @Test
    fun aConceptsExportCarriesTheTypeTheAppImportsAsADocument() {
        // The Concepts format's mime type is built from its own extension and looked up in the
        // import map, where it must map to Document.
        val type = ExportFormatKt.mimeType(Format.Concepts, ExportFormatKt.fileExtension(Format.Concepts))
        assertEquals(ResourceType.Document, MimeTypes.mimeTypeImportFormatMap[type])
    }
}
