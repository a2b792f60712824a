package com.dalvavel.concepts

import com.dalvavel.concepts.core.ui.GalleryToastElementState

// Moves the last toast into the first slot so collectors get (previous, current)
internal inline fun combineGalleryToast(
    previousPair: Pair<GalleryToastElementState, GalleryToastElementState>,
    notificationsState: GalleryToastElementState
) = previousPair.second to notificationsState
