/*
 * Ranks drawing elements only by whether each one is a folder and returns zero for two elements of
 * the same kind.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement

/** Sort comparator that puts non-folders before folders. */
private class FoldersFirstComparator : Comparator<DrawingElement> {
    /**
     * Booleans order false before true, so comparing a non-folder with a folder gives a negative
     * result.
     */
    override fun compare(o1: DrawingElement, o2: DrawingElement): Int =
        compareValues(o1 is DrawingElement.Folder, o2 is DrawingElement.Folder)
}
