/*
 * Models a filesystem entry that is either a drawing with a size or a folder with a description;
 * both cases share uid, name and date fields.
 */
package com.dalvavel.concepts.storage.filesystem.model

sealed class DrawingElement(
  open val uid: String,
  open val name: String,
  open val createdDate: String,
  open val modifiedDate: String,
) {

  data class Drawing(
    override val uid: String,
    override val name: String,
    override val createdDate: String,
    override val modifiedDate: String,

    val size: Long,
  ) : DrawingElement(uid, name, createdDate, modifiedDate)

  /**
   * Description comes between name and the dates, so positional construction must follow this
   * order.
   */
  data class Folder(
    override val uid: String,
    override val name: String,

    val description: String,

    override val createdDate: String,
    override val modifiedDate: String,

    ) : DrawingElement(uid, name, createdDate, modifiedDate)

}
