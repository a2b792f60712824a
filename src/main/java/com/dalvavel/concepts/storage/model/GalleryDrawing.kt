package com.dalvavel.concepts.storage.model

import com.dalvavel.concepts.storage.db.SyncStatus

data class GalleryDrawing(
  override val id: GalleryId,
  override val name: String,
  override val createdDate: String,
  /**
   * Modified date is also used as the drawing version ID
   */
  override val modifiedDate: String,

  val backupState: DrawingBackupState = DrawingBackupState.Unknown,
  val syncStatus: SyncStatus = SyncStatus.SYNCED,
) : GalleryItem(id, name, createdDate, modifiedDate) {

  /**
   * Not a constructor parameter, so equals ignores it; copy() recomputes it from the new
   * modifiedDate.
   */
  val versionId: String = modifiedDate

}
