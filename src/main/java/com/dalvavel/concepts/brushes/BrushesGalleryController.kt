/*
 * Connects a brushes gallery view to its adapter and tracks one selected brush id. The adapter
 * reports taps back through brushSelected, which stores the id, tells the caller through
 * selectionCallback, marks the brush in the adapter and loads its preview image. The preview
 * lookup goes through the stored brushPacks, so no preview can load until setBrushPacks has
 * supplied data. The close button only forwards to dismissCallback.
 */
package com.dalvavel.concepts.brushes

import com.dalvavel.concepts.brushes.adapter.BrushPackAdapter
import com.dalvavel.concepts.brushes.adapter.BrushesGalleryAdapter
import com.dalvavel.concepts.brushes.adapter.UserBrushPacks
import com.dalvavel.concepts.brushes.view.BrushesGalleryView
import com.dalvavel.concepts.images.ImageLoader
import com.dalvavel.concepts.images.PicassoAssetsImageLoader
import com.dalvavel.concepts.view.RatioImageView

import android.widget.ImageButton
import android.widget.ImageView

class BrushesGalleryController(
    brushesGalleryView: BrushesGalleryView,
    private val preselectedBrushId: String,
    purchaseListener: BrushesGalleryAdapter.Listener,
    private val selectionCallback: (String) -> Unit,
    private val dismissCallback: () -> Unit
) : BrushPackAdapter.Listener {
    private var brushPacks: UserBrushPacks? = null
    /**
     * Empty means nothing has been chosen yet, and setBrushPacks relies on that to apply
     * preselectedBrushId.
     */
    private var selectedBrush: String = ""
    private val imageLoader: ImageLoader
    private val adapter: BrushesGalleryAdapter
    private val brushPreviewImageView: ImageView

    init {
        val context = brushesGalleryView.context
        val res = context.resources
        imageLoader = PicassoAssetsImageLoader(res)
        adapter = BrushesGalleryAdapter(imageLoader)
        brushesGalleryView.setAdapter(adapter)
        adapter.setBrushPackListener(this)
        adapter.setBrushGalleryListener(purchaseListener)
        brushesGalleryView.findViewById<ImageButton>(R.id.closeBtn).setOnClickListener {
            dismissCallback.invoke()
        }
        brushPreviewImageView = brushesGalleryView.findViewById<RatioImageView>(R.id.brushPreviewImage)
    }

    fun setBrushPacks(brushPacks: UserBrushPacks, excludeBrushes: List<String>) {
        this.brushPacks = brushPacks
        adapter.setData(brushPacks, excludeBrushes)
        // With an empty preselectedBrushId, brushSelected("") matches the empty field and does
        // nothing, so this check passes again on every later call.
        if (selectedBrush.isEmpty()) {
            brushSelected(preselectedBrushId)
        }
        // Runs on every call, so the current selection is marked again in the newly set data even
        // when it was chosen earlier.
        adapter.selectBrush(selectedBrush)
    }

    override fun brushSelected(brushId: String) {
        // Selecting the current brush again is a no-op, so the callback fires only when the id
        // changes.
        if (selectedBrush != brushId) {
            selectedBrush = brushId
            selectionCallback.invoke(brushId)
            adapter.selectBrush(brushId)

            // The preview loads only when the brush is found in the stored packs and has a
            // non-null preview path.
            brushPacks?.findBrush(brushId)?.let {
                it.previewPath?.let { path ->
                    imageLoader.loadImageInto(brushPreviewImageView, path, false)
                }
            }
        }
    }
}
