/*
 * Holds one media store image and its selection flag. DiffCallback matches items by id and
 * compares contents by data-class equality, so toggling selected reports a content change on the
 * same item.
 */
package com.dalvavel.concepts.importsupport

import android.net.Uri
import androidx.recyclerview.widget.DiffUtil.ItemCallback
import java.util.Date

data class MediaStoreImage(
        val id: Long,
        val dateAdded: Date,
        val contentUri: Uri,
        val selected: Boolean
) {
    companion object {

        val DiffCallback = object : ItemCallback<MediaStoreImage>() {
            override fun areItemsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage): Boolean {
                return oldItem.id == newItem.id
            }

            override fun areContentsTheSame(oldItem: MediaStoreImage, newItem: MediaStoreImage): Boolean {
                return oldItem == newItem
            }

        }
    }
}
