/*
 * Both null and empty lists give false, so callers need no separate null check.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.model.list.PackListItem

/**
 * true when the list holds at least one item
 */
class ObjectsViewModelExpandedStateCheck {
    suspend operator fun invoke(items: List<PackListItem>?) = items.isNullOrEmpty().not()
}
