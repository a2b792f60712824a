/*
 * Folder group heading that holds a title field and a chevron icon and tracks whether its group is
 * open. A click flips the stored state through setOpen, which reports the group read from the
 * view's tag to the listener and swaps the chevron, while callers may set the state silently.
 */
package com.dalvavel.concepts.gallery.view

import android.content.Context
import android.graphics.drawable.AnimatedVectorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.dalvavel.concepts.common.input.HandHover
import com.dalvavel.concepts.gallery.R
import com.dalvavel.concepts.gallery.databinding.FolderGroupingHeadingContentBinding
import com.dalvavel.concepts.storage.view.GroupId

class FolderGroupingHeading @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = FolderGroupingHeadingContentBinding.inflate(LayoutInflater.from(context), this)
    var openStateListener : Listener? = null

    /**
     * Starts open, so the first click closes the group.
     */
    private var openState : Boolean = true

    init {
        setOnClickListener { setOpen(!openState) }
        setOnHoverListener(HandHover(context))
    }

    fun getTitleContainer() : View {
        return binding.headingContainer
    }

    fun getTitleField() : GalleryTextField {
        return binding.headingTitle
    }

    fun setHeading(title: String) {
        binding.headingTitle.updateValue(title)
    }

    fun setOpen(open: Boolean, notifyListener: Boolean = true) {
        openState = open
        // Notifying requires the tag to be a GroupId, or the cast throws; the listener runs before
        // the icon changes.
        if (notifyListener) openStateListener?.onOpenStateToggle(tag as GroupId)
        binding.collapseIcon.setImageResource(
            if (open == notifyListener) R.drawable.folder_grouping_chevron_in
            else R.drawable.folder_grouping_chevron_out
        )

        // Notified changes play the animation and silent ones reset it; both casts need an
        // AnimatedVectorDrawable resource.
        if (notifyListener) {
            (binding.collapseIcon.drawable as AnimatedVectorDrawable).start()
        } else {
            (binding.collapseIcon.drawable as AnimatedVectorDrawable).reset()
        }

    }

    interface Listener {
        fun onOpenStateToggle(groupId: GroupId)
    }
}
