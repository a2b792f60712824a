package com.dalvavel.concepts.jobs.objects

import android.view.View
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElement
import com.dalvavel.concepts.core.ui.CanvasLibraryPackListElement
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryObjectElement
import com.dalvavel.concepts.core.ui.NativeCanvasLibraryPackListElement
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.core.ui.library.PackId
import com.dalvavel.concepts.jobs.canvas.OpenCanvas
import com.dalvavel.concepts.standin.CoreShadow
import com.dalvavel.concepts.standin.CoreStandIn
import org.robolectric.shadow.api.Shadow

/**
 * Test helper: opens the library; reads a listed pack (the market's packs come from the cloud server, set by
 * "concepts.cloud.url" before the drawing opens); or puts a pack (and its objects) into the engine stand-in's
 * library by hand, which can't tell the item type of its generic lists by itself.
 */
object LibraryInEngine {

    fun settle() = repeat(20) { Thread.sleep(20); AppStart.idle() }

    /** Opens a drawing and taps the header's objects button. */
    fun openLibrary(): OpenCanvas.Opened {
        val opened = OpenCanvas.newDrawing()
        opened.canvas.headerBar.findViewById<View>(R.id.objectsButton).performClick()
        settle()
        return opened
    }

    /** The pack the library lists under this id. */
    fun listed(opened: OpenCanvas.Opened, id: PackId): CanvasLibraryPackListElement =
        opened.canvas.canvasElements.libraryElement().packs().load(id)

    fun pack(opened: OpenCanvas.Opened, id: PackId): CanvasLibraryPackListElement =
        CoreStandIn.newHandle(NativeCanvasLibraryPackListElement::class.java).also {
            Shadow.extract<CoreShadow>(opened.canvas.canvasElements.libraryElement().packs()).put("load#$id", it)
        }

    fun item(pack: CanvasLibraryPackListElement, id: ObjectId): CanvasLibraryObjectElement =
        CoreStandIn.newHandle(NativeCanvasLibraryObjectElement::class.java).also {
            Shadow.extract<CoreShadow>(pack.objects()).put("load#$id", it)
        }
}
