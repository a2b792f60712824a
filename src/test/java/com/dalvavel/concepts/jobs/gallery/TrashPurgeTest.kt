package com.dalvavel.concepts.jobs.gallery

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.dalvavel.concepts.AppStart
import com.dalvavel.concepts.GalleryFragment
import com.dalvavel.concepts.storage.ProjectSource
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.util.Date

/** The rule for the automatic Trash purge, which takes drawings that have been in Trash for more than 30 days. */
@RunWith(RobolectricTestRunner::class)
class TrashPurgeTest {

    @Test
    fun trashDrawingsAreDueForPurgeOnlyAfter30Days() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        File(context.filesDir, "trash").apply { mkdirs() }.resolve("old.concepts").writeText("x")
        val main = AppStart.mainActivity().get()
        val trash = AppStart.shownFragment<GalleryFragment>(main).galleryViewModel.galleryRepo.getFileSystem(ProjectSource.Trash)
        // Files can't be back-dated on disk (the date used is the file's creation time), so the purge date moves instead.
        fun dueAfter(days: Int) = runBlocking { trash.findDrawingsOlderThan(30, Date(System.currentTimeMillis() + days * 86_400_000L)) }
        assertEquals(emptyList<Any>(), dueAfter(29))
        assertEquals(listOf("old"), dueAfter(31).map { it.name })
    }
}
