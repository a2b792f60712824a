package com.dalvavel.concepts.storage.model

import com.dalvavel.concepts.storage.ProjectSource

/**
 * Gallery-specific ID for gallery items; IDs of project source roots
 * carry a fixed prefix
 */
data class GalleryId(val stringValue: String) {

  /**
   * A source whose id() is "x" gives "ProjectSource-x".
   */
  constructor(source: ProjectSource) : this("$rootPrefix${source.id()}")

  /**
   * Also true for any string-built ID that happens to start with the prefix.
   */
  val isRoot get() = stringValue.startsWith(rootPrefix)

  companion object {

    private const val rootPrefix = "ProjectSource-"

  }

}
