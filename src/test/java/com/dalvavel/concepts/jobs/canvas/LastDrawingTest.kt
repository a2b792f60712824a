package com.dalvavel.concepts.jobs.canvas

import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.prefs.SharedPrefs
import com.dalvavel.concepts.storage.ProjectSource
import com.dalvavel.concepts.storage.model.LastDrawing
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** A drawing opened on the canvas is kept as the one the next start opens again. */
@RunWith(RobolectricTestRunner::class)
class LastDrawingTest {

    @Test
    fun theOpenedDrawingIsKeptForTheAutoOpenAtTheNextStart() {
        AppStart.firstTimeSetupDone()
        val opened = OpenCanvas.newDrawing("Sketch")
        // the canvas keeps it once the drawing has appeared (33 ms after loading)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        val prefs = SharedPrefs(ApplicationProvider.getApplicationContext())
        assertEquals(opened.canvas.canvasViewModel.drawingId.stringValue, prefs.loadString(LastDrawing.keyDrawingId))
        assertEquals(ProjectSource.LocalPrivate.ordinal, prefs.loadInt(LastDrawing.keyProjectSource))
    }
}
