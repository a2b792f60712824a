/*
 * Holds a pack's name and object IDs for the accept-share view, with names and thumbnails assigned
 * after construction; objectBitmaps has exactly one entry per ID.
 */
package com.dalvavel.concepts.objects.domain.model.share

import android.graphics.Bitmap
import com.dalvavel.concepts.core.ui.library.ObjectId

/**
 * A creation pack state used to display a pack to accept of share.
 */
data class AcceptShareObjectPackState(
    val packName: String,
    val objectIds: List<ObjectId>
) {
  internal lateinit var objectNames: List<String>
  /**
   * Must be assigned before objectBitmaps is read, or access throws.
   */
  internal lateinit var objectThumbnails: List<Bitmap?>

  val objectsCount: Int
    get() = objectIds.size

  val objectBitmaps: List<Bitmap?>
    get() = List(objectsCount) { index ->
      objectThumbnailBitmap(index)
    }

  private fun objectThumbnailBitmap(index: Int) : Bitmap? {
    // Indexes past the thumbnail list give null, e.g. 3 IDs with 2 thumbnails yields a null third
    // bitmap.
    return if (index >= objectThumbnails.size) {
      null
    } else objectThumbnails[index]
  }
}
