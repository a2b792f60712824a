/*
 * Identifies a file by a single UUID, with value equality from the data class.
 */
package com.dalvavel.concepts.core.document

import java.util.UUID

data class FileId(val uuid: UUID)
