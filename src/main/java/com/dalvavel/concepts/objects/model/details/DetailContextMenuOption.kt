/*
 * Defines object context menu options with their string and icon resource ids; Delete alone is
 * marked as a warning.
 */
package com.dalvavel.concepts.objects.model.details

import com.dalvavel.concepts.objects.R

enum class DetailContextMenuOption(val stringResId: Int, val iconResId: Int, val isWarning: Boolean = false) {
    Edit(R.string.object_pack_context_edit_object, R.drawable.edit_object),
    Replace(R.string.object_pack_context_replace_object, R.drawable.replace_object),
    Delete(R.string.object_pack_context_delete_object, R.drawable.delete_pack, isWarning = true)
}
