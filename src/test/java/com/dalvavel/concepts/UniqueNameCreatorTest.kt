/*
 * Tests UniqueNameCreator: a name outside the taken set is returned unchanged, and a taken name
 * gets the smallest free number appended.
 */
package com.dalvavel.concepts

import org.junit.Assert.assertEquals
import org.junit.Test

/** The naming rule behind new, imported and duplicated drawings and folders. */
class UniqueNameCreatorTest {

    @Test
    fun freeNameIsKept() {
        assertEquals("Sketch", UniqueNameCreator(setOf("Other")).create("Sketch"))
    }

    @Test
    fun takenNameGetsTheSmallestFreeNumberBuiltFromTheOriginalName() {
        // "Sketch 3" is the first free name after the taken "Sketch 2". "Sketch 2 2" is taken, so
        // "Sketch 2" becomes "Sketch 2 3".
        val creator = UniqueNameCreator(setOf("Sketch", "Sketch 2", "Sketch 4", "Sketch 2 2"))
        assertEquals("Sketch 3", creator.create("Sketch"))
        assertEquals("Sketch 2 3", creator.create("Sketch 2"))
    }
}
