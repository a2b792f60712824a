package com.dalvavel.concepts

import com.dalvavel.concepts.utility.MutableEventFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

/** The gallery's folder update events (a new drawing shows once its folder's event is handled). */
class MutableEventFlowTest {

    data class FolderUpdated(val folder: String)

    @Test
    fun aFolderEventAddedAgainBeforeTheCollectorRanIsStillDelivered() = runBlocking {
        val events = MutableEventFlow<FolderUpdated>()
        val seen = mutableListOf<FolderUpdated?>()
        val collector = launch { events.flowOrNull.collect { seen += it } }
        val first = FolderUpdated("Project")
        events.add(first)
        yield()
        // handled, and the folder changes again before the collector runs
        events.consumed(first)
        val again = FolderUpdated("Project")
        events.add(again)
        yield()
        assertSame(again, seen.last())
        collector.cancel()
    }

    @Test
    fun theSameFolderEventAddedAgainBeforeTheCollectorRanIsStillDelivered() = runBlocking {
        val events = MutableEventFlow<FolderUpdated>()
        val seen = mutableListOf<FolderUpdated?>()
        val collector = launch { events.flowOrNull.collect { seen += it } }
        val updated = FolderUpdated("Project")
        events.add(updated)
        yield()
        // handled, and the same event is added again before the collector runs
        events.consumed(updated)
        events.add(updated)
        yield()
        assertEquals(listOf(updated, updated), seen)
        collector.cancel()
    }
}
