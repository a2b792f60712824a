/*
 * Defines pack list context menu options, each with string and icon resource ids; Delete is the
 * only warning entry.
 */
package com.dalvavel.concepts.objects.model.list

import com.dalvavel.concepts.objects.R

enum class ListContextMenuOption(val stringResId: Int, val iconResId: Int, val isWarning: Boolean = false) {
    View(R.string.object_pack_context_view, R.drawable.view_pack),
    Edit(R.string.object_pack_context_edit, R.drawable.edit_pack),
    Share(R.string.object_pack_context_share, R.drawable.share_pack),
    Delete(R.string.object_pack_context_delete, R.drawable.delete_pack, isWarning = true)
}
