/*
 * Shows up to three bitmaps as a folder collage inside a rounded, clipped frame: one large cell on
 * the left and two stacked cells on the right. The constructor creates the three image views once
 * and adds them as children. setImages fills or clears them by list index, and onLayout places
 * them using the 0.62 split and the collage_margin gap.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.gallery.R;

import java.util.List;

import kotlin.math.MathKt;

public final class FolderCollageView extends ViewGroup {
    /**
     * Share of the width given to the left cell, and share of the height given to the top right
     * cell.
     */
    private final float goldenRatio = 0.62f;
    /**
     * Pixel size of collage_margin; it separates the left cell from the right column and the two
     * right cells from each other.
     */
    private final int gap;
    private final AppCompatImageView imageOne;
    private final AppCompatImageView imageTwo;
    private final AppCompatImageView imageThree;

    public FolderCollageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Resources system = this.getResources();
        this.gap = system.getDimensionPixelSize(R.dimen.collage_margin);
        // With the rounded-rectangle background as the outline, clipping trims the child images to
        // the rounded corners.
        this.setClipToOutline(true);
        this.setBackgroundResource(com.dalvavel.concepts.common.R.drawable.transparent_round_rect);

        AppCompatImageView imageOne = new AppCompatImageView(context, null);
        // Each cell's own background stays visible as a placeholder whenever setImages clears that
        // cell's bitmap.
        imageOne.setBackgroundResource(R.drawable.collage_image_one);
        imageOne.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageOne = imageOne;

        AppCompatImageView imageTwo = new AppCompatImageView(context, null);
        imageTwo.setBackgroundResource(R.drawable.collage_image_two);
        imageTwo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageTwo = imageTwo;

        AppCompatImageView imageThree = new AppCompatImageView(context, null);
        imageThree.setBackgroundResource(R.drawable.collage_image_three);
        imageThree.setScaleType(ImageView.ScaleType.CENTER_CROP);
        this.imageThree = imageThree;

        // Child order matches the list indexes used by setImages.
        this.addView(this.imageOne);
        this.addView(this.imageTwo);
        this.addView(this.imageThree);
    }

    // One large image on the left, two stacked images on the right, split by the golden ratio.
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        // Child bounds are recomputed only when this view's own bounds change. Example for 200 by
        // 100 with a gap of 10: previewWidth is 124 and cellOneWidth is 66, so the right column
        // starts at x 134. previewHeight is 62 and cellTwoHeight is 28, so the lower right cell
        // starts at y 72. That leaves exactly the gap after each preview edge.
        if (changed) {
            int measuredWidth = r - l;
            int measuredHeight = b - t;
            int previewWidth = MathKt.roundToInt((float) measuredWidth * this.goldenRatio);
            int cellOneWidth = measuredWidth - previewWidth - this.gap;
            int previewHeight = MathKt.roundToInt((float) measuredHeight * this.goldenRatio);
            int cellTwoHeight = measuredHeight - previewHeight - this.gap;
            this.imageThree.layout(measuredWidth - cellOneWidth, measuredHeight - cellTwoHeight, measuredWidth, measuredHeight);
            this.imageTwo.layout(measuredWidth - cellOneWidth, 0, measuredWidth, previewHeight);
            this.imageOne.layout(0, 0, previewWidth, measuredHeight);
        }

    }

    /**
     * Index 0 goes to the large left cell, 1 to the top right and 2 to the bottom right. An empty
     * or short list clears every cell it does not reach, and entries past the third are ignored.
     */
    public final void setImages(List<Bitmap> images) {
        if (!images.isEmpty()) {
            this.imageOne.setImageBitmap(images.get(0));
        } else {
            this.imageOne.setImageDrawable(null);
        }

        if (images.size() > 1) {
            this.imageTwo.setImageBitmap(images.get(1));
        } else {
            this.imageTwo.setImageDrawable(null);
        }

        if (images.size() > 2) {
            this.imageThree.setImageBitmap(images.get(2));
        } else {
            this.imageThree.setImageDrawable(null);
        }

    }
}
