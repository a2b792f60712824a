/*
 * Builds the pack editing state only when editing is enabled and a PackViewItem is present, and
 * returns null otherwise.
 */
package com.dalvavel.concepts.objects

import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackState
import com.dalvavel.concepts.objects.domain.model.edit.EditObjectPackStateKt.editObjectPackState
import com.dalvavel.concepts.objects.model.details.PackViewItem

fun editPackStateFlow(isEnabled: Boolean, name: String?, packName: String?, item: PackViewItem?): EditObjectPackState? {
  return when {
    // Both names may be null and are passed through unchanged, while objectStates is taken from
    // the item itself.
    isEnabled && item != null -> {
      editObjectPackState(item, name, packName, item.objectStates)
    }
    else -> null
  }
}
