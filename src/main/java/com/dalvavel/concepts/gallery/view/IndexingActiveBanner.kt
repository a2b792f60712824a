/*
 * Shows a banner for the time while indexing is active. It inflates its own binding into itself,
 * then sets up the message text and a loading drawable once at construction. After that,
 * setIndexing switches the message and the stripe on or off together.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.databinding.IndexingActiveBannerBinding
import com.dalvavel.concepts.view.extensions.intrinsicCompoundDrawables
import com.dalvavel.concepts.view.extensions.visible

class IndexingActiveBanner(context: Context, attrs: AttributeSet) : ConstraintLayout(context, attrs) {
    private val binding = IndexingActiveBannerBinding.inflate(LayoutInflater.from(context), this)

    init {
        // The root starts hidden. setIndexing changes only the two children, never the root's own
        // visibility.
        visible(false)
        binding.message.intrinsicCompoundDrawables(R.drawable.menu_loading)
        binding.message.setText(R.string.indexing_active_message)
    }

    fun setIndexing(indexing: Boolean) {
        binding.message.visible(indexing)
        binding.stripe.visible(indexing)
    }
}
