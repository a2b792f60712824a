/*
 * Function object that classifies a byte buffer's contents by delegating to the engine's resource
 * type detection.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.core.Engine
import com.dalvavel.concepts.core.ResourceType
import java.nio.ByteBuffer

internal class PdfFileCheck(private val engine: Engine) : (ByteBuffer) -> ResourceType {
    override fun invoke(buffer: ByteBuffer): ResourceType = engine.resourceType(buffer)
}
