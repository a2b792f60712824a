package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.ShareElementState
import com.dalvavel.concepts.objects.model.details.PackViewItem
import kotlin.Pair as Credentials

// Helper function to transform share pack data
internal fun sharedPackFlow(
    sd: PackViewItem?,
    sp: ShareElementState?
): Credentials<PackViewItem, ShareElementState>? {
    // Both are required; either null yields null, never partial Credentials.
    return if (sp != null && sd != null) {
        Credentials(sd, sp)
    } else {
        null
    }
}
