/*
 * A rounded panel that shows images in a three-column grid and offers an import button. Lists
 * arrive through updateList and go to a list adapter, which also decides whether the button is
 * shown and enabled. Taps on grid items are forwarded to viewModel.selectImage, so viewModel must
 * be assigned before the first tap.
 */
package com.dalvavel.concepts.importsupport

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.extensions.dpToPx
import com.dalvavel.concepts.importsupport.databinding.ImportImagesGalleryContentBinding
import com.dalvavel.concepts.view.extensions.hidden
import com.dalvavel.concepts.view.extensions.padding
import com.dalvavel.concepts.view.recycler.SpacesItemDecoration

class ImportImagesGalleryView(
    context: Context, attributeSet: AttributeSet
) : ConstraintLayout(context, attributeSet) {
    /**
     * The two-argument inflate attaches the content directly to this layout as its parent.
     */
    private val binding =
        ImportImagesGalleryContentBinding.inflate(
            LayoutInflater.from(context),
            this
        )

    private val margin = resources.getDimensionPixelSize(R.dimen.photo_picker_margin_padded)

    val importButton: Button = binding.importButton
    /**
     * The lambda reads viewModel only when a tap happens. A tap before the lateinit is assigned
     * throws UninitializedPropertyAccessException.
     */
    private val galleryAdapter = ImportImagesGalleryAdapter {
        viewModel.selectImage(it)
    }

    lateinit var viewModel: MediaStoreImagesViewModel

    init {
        val spacing = dpToPx(4)
        binding.gallery.apply {
            val columns = 3
            layoutManager = GridLayoutManager(context, columns)
            itemAnimator = NoChangeItemAnimator()
            adapter = galleryAdapter

            // Receives the same column count as the layout manager, and the two values must agree.
            addItemDecoration(
                SpacesItemDecoration(
                    spacing,
                    columns
                )
            )

            padding(left = margin, right = margin)
        }
        // Clip content to the view's rounded outline
        clipToOutline = true
    }

    fun updateList(images: List<MediaStoreImage>) {
        // Item offsets are recomputed before the new list is submitted.
        binding.gallery.invalidateItemDecorations()
        galleryAdapter.submitList(images)
        // Example: two images with none selected leaves the button visible but disabled, while an
        // empty list hides it.
        binding.importButton.hidden(images.isEmpty())
        binding.importButton.isEnabled = images.any { it.selected }
    }

    fun setThemeColors(foregroundColor: Int) {
        binding.digitalButtonUnderline.setBackgroundColor(foregroundColor)
        binding.photosTitle.setTextColor(foregroundColor)
        // The button text stays white whatever foregroundColor is.
        binding.importButton.setTextColor(context.getColor(R.color.white))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Rebind the grid items once the new size has been applied
        post {
            // Rebinds every item, not only the ones that changed.
            galleryAdapter.notifyDataSetChanged()
        }
    }
}
