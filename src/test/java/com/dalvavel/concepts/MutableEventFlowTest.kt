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
    fun aFolderEventAddedAgainBeforeTheCollectorRanIsStillDelivered() {
        val again = FolderUpdated("Project")
        assertSame(again, seenWhenAddedAgain(FolderUpdated("Project"), again).last())
    }

    @Test
    fun theSameFolderEventAddedAgainBeforeTheCollectorRanIsStillDelivered() {
        val updated = FolderUpdated("Project")
        assertEquals(listOf(updated, updated), seenWhenAddedAgain(updated, updated))
    }

    /** What a collector sees when [first] is added, handled, and [again] is added before the collector runs. */
    private fun seenWhenAddedAgain(first: FolderUpdated, again: FolderUpdated): List<FolderUpdated?> = runBlocking {
        val events = MutableEventFlow<FolderUpdated>()
        val seen = mutableListOf<FolderUpdated?>()
        val collector = launch { events.flowOrNull.collect { seen += it } }
        events.add(first)
        yield()
        events.consumed(first)
        events.add(again)
        yield()
        collector.cancel()
        seen
    }
}
