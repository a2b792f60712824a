/*
 * Shows a scrollable gallery of brush packs in three sections (my brushes, purchased, available),
 * each with a title row followed by one row per pack. BrushesGalleryListIndexing, rebuilt from
 * UserBrushPacks in setData, maps each adapter position to a row type and to the pack index within
 * its section. onBindViewHolder uses that index to fetch the pack and fill the row. setData and
 * both listener setters must be called before rows bind or are clicked, because those fields are
 * lateinit. selectBrush records one selected brush id and rebinds only the rows whose packs
 * contain the new or the previous selection.
 */
package com.dalvavel.concepts.brushes.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.dalvavel.concepts.brushes.BrushesGalleryListIndexing
import com.dalvavel.concepts.brushes.BrushesGalleryListIndexing.GalleryItemType
import com.dalvavel.concepts.brushes.BrushesGalleryListIndexing.GalleryItemType.*
import com.dalvavel.concepts.brushes.R
import com.dalvavel.concepts.brushes.galleryItemType
import com.dalvavel.concepts.brushes.model.BrushPack
import com.dalvavel.concepts.brushes.view.BrushesListView
import com.dalvavel.concepts.images.ImageLoader
import com.dalvavel.concepts.view.extensions.visible

class BrushesGalleryAdapter(private val imageLoader: ImageLoader) : RecyclerView.Adapter<BrushesGalleryAdapter.BrushesGalleryViewHolder>() {
    private lateinit var brushPacks : UserBrushPacks
    private lateinit var brushPackListener: BrushPackAdapter.Listener
    private lateinit var excludeBrushes: List<String>
    /**
     * Stays null until setData runs, so getItemCount returns 0 and no row binds before data
     * exists.
     */
    private var indexing: BrushesGalleryListIndexing? = null
    /**
     * Passed to every pack row's brush list; it starts empty, and selectBrush refreshes rows for
     * the previous id only when that id is non-empty.
     */
    private var selectedBrushId: String = ""

    override fun getItemCount(): Int {
        return indexing?.rows() ?: 0
    }

    /**
     * The view type is the enum ordinal, and onCreateViewHolder turns it back with
     * values()[viewType], so both depend on the same enum order.
     */
    override fun getItemViewType(position: Int): Int {
        return indexing?.type(position)?.ordinal ?: 0
    }

    fun setBrushPackListener(brushPackListener: BrushPackAdapter.Listener) {
        this.brushPackListener = brushPackListener
    }

    /**
     * Rebuilds the position mapping from the new packs and redraws every row, because row counts
     * per section may have changed.
     */
    fun setData(brushPacks: UserBrushPacks, excludeBrushes: List<String>) {
        this.brushPacks = brushPacks
        indexing = BrushesGalleryListIndexing(brushPacks)
        this.excludeBrushes = excludeBrushes
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: BrushesGalleryViewHolder, position: Int) {
        fun bindBrushPack(brushPack: BrushPack, holder: BrushesGalleryViewHolder) {

            // Purchased and my-brushes packs always get the listener, but available packs get it
            // only while the user is subscribed to them; any other type gets null.
            val listener = when (holder.type) {
                PurchasedPack, MyBrushesPack -> brushPackListener
                AvailablePack -> if (brushPacks.availableBrushPacksSubscribed()) brushPackListener else null
                else -> null
            }
            holder.itemView.findViewById<BrushesListView>(R.id.toolList).setListener(listener)
            holder.itemView.findViewById<TextView>(R.id.packTitleView).text = brushPack.name
            holder.itemView.findViewById<TextView>(R.id.packDescriptionView).text = brushPack.description
            // Brushes whose visible flag is false are dropped, and whether the pack has a
            // non-empty image path is passed along with the selected id.
            holder.itemView.findViewById<BrushesListView>(R.id.toolList).setBrushes(brushPack.brushes.filter { it.visible },excludeBrushes,
                    brushPack.imagePath.isNotEmpty(), selectedBrushId)
            imageLoader.loadImageInto(holder.itemView.findViewById<ImageView>(R.id.packPromoImageView), brushPack.imagePath)
        }

        when (holder.type) {
            TitleMyBrushes -> {
                holder.itemView.findViewById<TextView>(R.id.titleText).setText(R.string.my_brushes)
                holder.itemView.findViewById<TextView>(R.id.subscribeSaveButton).visible(false)
            }
            TitlePurchased -> {
                holder.itemView.findViewById<TextView>(R.id.titleText).setText(R.string.purchased)
                holder.itemView.findViewById<TextView>(R.id.subscribeSaveButton).visible(false)
            }
            TitleBrushAvailable -> {
                holder.itemView.findViewById<TextView>(R.id.titleText).setText(R.string.brush_market)
                holder.itemView.findViewById<TextView>(R.id.subscribeSaveButton).visible(false)
                holder.itemView.findViewById<TextView>(R.id.subscribeSaveButton).setOnClickListener {
                    brushGalleryListener.subscribeSelected()
                }
            }
            MyBrushesPack -> {
                // indexing is set here, since rows only exist after setData; myBrushIndex turns
                // the adapter position into an index within the my-brushes section.
                bindBrushPack(brushPacks.myBrushPacks(indexing!!.myBrushIndex(position)), holder)
                holder.itemView.findViewById<TextView>(R.id.purchasedBanner).visible(false)
                holder.itemView.findViewById<TextView>(R.id.priceBanner).visible(false)
            }
            PurchasedPack -> {
                bindBrushPack(brushPacks.purchasedBrushPacks(indexing!!.purchasedBrushIndex(position)), holder)
                holder.itemView.findViewById<TextView>(R.id.purchasedBanner).visible(true)
                holder.itemView.findViewById<TextView>(R.id.priceBanner).visible(false)
                holder.itemView.findViewById<TextView>(R.id.purchasedBanner).setText(R.string.purchased)
            }
            AvailablePack -> {
                val brushPack = brushPacks.availableBrushPacks(indexing!!.availableBrushIndex(position))
                bindBrushPack(brushPack, holder)
                // If subscribed, the "subscribed" banner shows and the price hides; if not
                // subscribed, the price shows and the banner hides.
                val brushPackSubscribed = brushPacks.availableBrushPacksSubscribed()
                holder.itemView.findViewById<TextView>(R.id.purchasedBanner).visible(brushPackSubscribed)
                holder.itemView.findViewById<TextView>(R.id.priceBanner).visible(!brushPackSubscribed)
                holder.itemView.findViewById<TextView>(R.id.purchasedBanner).setText(R.string.subscribed)
                holder.itemView.findViewById<TextView>(R.id.priceBanner).text = brushPack.price
                // A click on the price reports this pack's id, captured when the row binds.
                holder.itemView.findViewById<TextView>(R.id.priceBanner).setOnClickListener {
                    brushGalleryListener.brushPackPriceSelected(brushPack.id)
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrushesGalleryViewHolder {
        // Title types inflate the title layout and pack types inflate the pack layout.
        val id = layoutId(GalleryItemType.values()[viewType])
        val view = LayoutInflater.from(parent.context).inflate(id, parent, false)

        return BrushesGalleryViewHolder(galleryItemType(viewType), view)
    }

    private fun layoutId(type: BrushesGalleryListIndexing.GalleryItemType) = when (type) {
        TitleMyBrushes, TitleBrushAvailable, TitlePurchased -> R.layout.brush_gallery_brush_title
        MyBrushesPack, AvailablePack, PurchasedPack -> R.layout.brush_gallery_pack
    }

    // Refreshes the rows holding the newly and the previously selected brush.
    fun selectBrush(brushId: String) {
        // Reselecting the same brush changes nothing, so no rows are refreshed.
        if (selectedBrushId == brushId) return
        val indexing = indexing!!
        val previousBrushId = selectedBrushId
        selectedBrushId = brushId

        // An index of -1 means the brush is not in that section; otherwise indexLookup turns the
        // section index into an adapter position for notifyItemChanged.
        fun notifyChangeIfFound(index: Int, indexLookup: (Int) -> Int) {
            if(index != -1) {
                notifyItemChanged(indexLookup(index))
            }
        }

        // The new brush is looked up in all three sections, and each section where it is found
        // gets its row refreshed.
        notifyChangeIfFound(brushPacks.findIndexMyBrushPacks(brushId)) {
            indexing.myBrushPosition(it)
        }
        notifyChangeIfFound(brushPacks.findIndexPurchasedBrushPacks(brushId)) {
            indexing.purchasedBrushPosition(it)
        }

        notifyChangeIfFound(brushPacks.findIndexAvailableBrushPacks(brushId)) {
            indexing.availableBrushPosition(it)
        }

        // Rows that held the old selection are rebound so they pick up the new selectedBrushId.
        if (previousBrushId.isNotEmpty()) {
            notifyChangeIfFound(brushPacks.findIndexMyBrushPacks(previousBrushId)) {
                indexing.myBrushPosition(it)
            }
            notifyChangeIfFound(brushPacks.findIndexPurchasedBrushPacks(previousBrushId)) {
                indexing.purchasedBrushPosition(it)
            }

            notifyChangeIfFound(brushPacks.findIndexAvailableBrushPacks(previousBrushId)) {
                indexing.availableBrushPosition(it)
            }
        }
    }

    /**
     * Stores the row type chosen at creation, so binding can switch on it without asking the
     * indexing again.
     */
    class BrushesGalleryViewHolder(val type: GalleryItemType, view: View) : RecyclerView.ViewHolder(view)

    /**
     * Receives clicks on an available pack's price and on the subscribe button.
     */
    interface Listener {
        fun brushPackPriceSelected(packId: String)
        fun subscribeSelected()
    }

    /**
     * Must be set before any click handler attached in onBindViewHolder runs.
     */
    private lateinit var brushGalleryListener: Listener

    fun setBrushGalleryListener(brushGalleryListener: Listener){
        this.brushGalleryListener = brushGalleryListener
    }
}
