/*
 * Returns the given id set when include is true, otherwise null.
 */
package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.storage.model.GalleryId

internal val documentListenerSetFilter: suspend (Set<GalleryId>, Boolean) -> Set<GalleryId>? = { files, include -> if (include) files else null }
