/*
 * Adds a logging tree to the shared AppLogs list unless one of the same runtime class is already
 * there, then rebuilds treeArray.
 */
package com.dalvavel.concepts.utility

import timber.log.Timber as AppLogs
import timber.log.Timber.Tree

fun plantSingle(tree: Tree) {
    // Copies the list under its lock so the class check iterates over a snapshot.
    val trees = synchronized(AppLogs.Forest) {
        AppLogs.forest()
    }
    if (trees.isNotEmpty()) {
        for (next in trees) {
            if (next.javaClass == tree.javaClass) {
                return
            }
        }
    }
    val logger = AppLogs.Forest
    if (tree === logger) {
        throw IllegalArgumentException("Cannot plant Timber into itself.")
    } else {
        synchronized(AppLogs.Forest) {
            AppLogs.plant(tree)
        }
    }
}
