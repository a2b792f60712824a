/*
 * Returns true only for a non-null list holding at least one pack item; null or empty gives false.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem

class ObjectsViewModelApplyExpandedStateFilter {
     suspend operator fun invoke(marketIds: List<PackListItem>?): Boolean {
        return if (marketIds == null || marketIds.isEmpty()) {
            false
        } else {
            true
        }
    }
}
