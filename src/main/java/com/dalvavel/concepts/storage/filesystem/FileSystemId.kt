/*
 * Tags a drawing or folder identifier with the source it belongs to, so the two kinds can be told
 * apart when matched.
 */
package com.dalvavel.concepts.storage.filesystem

import com.dalvavel.concepts.storage.ProjectSource

sealed class FileSystemId(open val source: ProjectSource, open val stringId: String) {
    data class Drawing(override val source: ProjectSource, override val stringId: String) : FileSystemId(source, stringId)
    data class Folder(override val source: ProjectSource, override val stringId: String) : FileSystemId(source, stringId)

    /**
     * Emptiness looks only at stringId and ignores source.
     */
    val isEmpty get() = stringId.isEmpty()
    val isNotEmpty get() = stringId.isNotEmpty()
}
