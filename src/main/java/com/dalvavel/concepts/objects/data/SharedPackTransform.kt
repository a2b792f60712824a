package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.ShareElementState
import com.dalvavel.concepts.objects.model.details.PackViewItem

// Helper function to transform share pack data
internal fun sharedPackFlow(
    sd: PackViewItem?,
    sp: ShareElementState?
): Pair<PackViewItem, ShareElementState>? {
    // Both are required; either null yields null, never partial Pair.
    return if (sp != null && sd != null) {
        Pair(sd, sp)
    } else {
        null
    }
}
