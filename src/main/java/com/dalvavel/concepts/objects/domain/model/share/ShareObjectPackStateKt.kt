/*
 * Builds a share state from a pack view item plus the generating flag, link, sign-in status and
 * optional error. Scalar fields are copied from the pack, and a null description becomes an empty
 * string. Then both lateinit lists are filled with one entry per object id.
 */
@file:JvmName("ShareObjectPackStateKt")

package com.dalvavel.concepts.objects.domain.model.share

import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.model.details.PackViewItem

fun shareObjectPackState(
    viewPack: PackViewItem,
    generating: Boolean,
    link: String?,
    signedIn: Boolean,
    loadedObjects: Map<ObjectId, CanvasLibraryObjectElementState.Loaded>,
    error: SharePackError? = null,
): ShareObjectPackState {
    // Both lateinit lists must be assigned before the state is read, or access throws.
    val state = ShareObjectPackState(
        packName = viewPack.name,
        description = viewPack.description ?: "",
        generating = generating,
        link = link,
        signedIn = signedIn,
        error = error,
        objectIds = viewPack.objectIds,
        revision = viewPack.revision,
    )

    // Ids with no thumbnail yield null, so this stays index-aligned with objectIds.
    state.objectThumbnails = state.objectIds.map {
        viewPack.objectThumbnails[it]
    }
    state.objectNames = state.objectIds.map {
        // Objects missing from loadedObjects get an empty name, so names also stay aligned with
        // the ids.
        loadedObjects[it]?.name ?: ""
    }

    return state
}
