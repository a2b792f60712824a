/*
 * Identifies an atlas input image by its UUID and stores its asset path.
 */
package com.dalvavel.concepts.core

import java.util.UUID

data class AtlasInputImage(
	val identifier: UUID,
	val assetPath: String
)
