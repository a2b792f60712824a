/*
 * Pairs a change event with the per-source flag map by wrapping both in a Credentials value.
 */
package com.dalvavel.concepts.viewmodel

import com.dalvavel.concepts.gallery.GalleryRepository.ChangeEvent
import com.dalvavel.concepts.storage.ProjectSource

private class ChangeEventCredentials : suspend (ChangeEvent, Map<ProjectSource, Boolean>) -> Credentials {
    override suspend fun invoke(event: ChangeEvent, sources: Map<ProjectSource, Boolean>) = Credentials(event, sources)
}
