/*
 * Joins the four pack lists in the order in-progress, ready, draft, existing, and yields null
 * while any one of them is still null.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem

internal suspend fun combinePacks(inProgressPacks: List<PackListItem>?, readyPacks: List<PackListItem>?, draftPacks: List<PackListItem>?, existingPacks: List<PackListItem>?): List<PackListItem>? =
    if (inProgressPacks != null && readyPacks != null && draftPacks != null && existingPacks != null) {
        inProgressPacks + readyPacks + draftPacks + existingPacks
    } else {
        null
    }
