package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.storage.ProjectSource

/**
 * Check Drive status to decide whether we should auto-open
 */
private class AutoOpenLookupFunction : suspend (Map<ProjectSource, Boolean>) -> Boolean {
    /**
     * A missing GDrive entry counts as false, so there is no auto-open.
     */
    override suspend fun invoke(source: Map<ProjectSource, Boolean>) =
        source[ProjectSource.GDrive] == true
}
