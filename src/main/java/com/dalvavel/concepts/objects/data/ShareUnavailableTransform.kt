package com.dalvavel.concepts.objects.data

import com.dalvavel.concepts.core.ui.ShareElementState

// Helper function to handle share unavailability logic
internal fun shareUnavailable(sharePackResolved: Boolean, sp: ShareElementState?): Boolean {
    // A null state before resolution is not reported as unavailable.
    return sharePackResolved && sp == null
}
