/*
 * Reports busy when a sync or a move is running.
 */
package com.dalvavel.concepts.storage.filesystem

internal suspend fun DrawingFileSystem.isBusy(
    isSyncing: Boolean,
    isMoving: Boolean
): Boolean =
	isSyncing || isMoving
