@file:JvmName("AcceptShareObjectPackStateKt")

package com.dalvavel.concepts.objects.domain.model.share

import com.dalvavel.concepts.common.model.AsyncBitmap
import com.dalvavel.concepts.core.ui.CanvasLibraryObjectElementState
import com.dalvavel.concepts.core.ui.library.ObjectId
import com.dalvavel.concepts.objects.model.details.PackViewItem

/**
 * Creates an [AcceptShareObjectPackState] with the given objects and states.
 */
fun acceptShareObjectPackState(
    objectPack: PackViewItem,
    objectStates: Map<ObjectId, CanvasLibraryObjectElementState.Loaded>
): AcceptShareObjectPackState {
  return AcceptShareObjectPackState(objectPack.name, objectPack.objectIds)
      .apply {
          // IDs without a loaded thumbnail get null, so there is always one entry per ID.
          objectThumbnails = objectIds.map { objectId -> (objectPack.objectThumbnails[objectId] as? AsyncBitmap.Loaded)?.bitmap }
          // A missing state gives an empty name, so there is always one name per ID.
          objectNames = objectIds.map { objectId -> objectStates[objectId]?.name ?: "" }
      }
}
