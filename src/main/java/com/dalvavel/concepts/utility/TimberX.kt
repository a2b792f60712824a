/*
 * Adds a logging tree to the shared Timber list unless one of the same runtime class is already
 * there, then rebuilds treeArray.
 */
package com.dalvavel.concepts.utility

import timber.log.Timber
import timber.log.Timber.Tree

fun plantSingle(tree: Tree) {
    // Copies the list under its lock so the class check iterates over a snapshot.
    val trees = synchronized(Timber.Forest) {
        Timber.forest()
    }
    if (trees.isNotEmpty()) {
        for (next in trees) {
            if (next.javaClass == tree.javaClass) {
                return
            }
        }
    }
    val logger = Timber.Forest
    if (tree === logger) {
        throw IllegalArgumentException("Cannot plant Timber into itself.")
    } else {
        synchronized(Timber.Forest) {
            Timber.plant(tree)
        }
    }
}
