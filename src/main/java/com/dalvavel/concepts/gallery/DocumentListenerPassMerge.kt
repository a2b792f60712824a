package com.dalvavel.concepts.gallery

import com.dalvavel.concepts.gallery.GalleryRepository.DocumentPass
import com.dalvavel.concepts.storage.model.GalleryId

// Changed ids are the symmetric difference between the new set and the previously known one.
internal val documentListenerPassMerge: suspend (DocumentPass, Set<GalleryId>) -> DocumentPass = { pass: DocumentPass, files: Set<GalleryId> ->
    val changed = (files - pass.known) + (pass.known - files)
    DocumentPass(files, changed)
}
