/*
 * Semi-transparent, elevated, rounded image that follows the pointer while a gallery item is
 * dragged. setDragBitmap must be called first, because it stores the scaled bitmap size.
 * setPosition then uses that size to centre the view on a point inside a FrameLayout parent, and
 * hide and show toggle visibility.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.math.MathKt;

public final class GalleryItemDragView extends AppCompatImageView {
    /**
     * Bitmap size times dragItemScale. It stays 0 until setDragBitmap runs, and in that case
     * setPosition puts the top-left corner on the point instead of the centre.
     */
    private int dragItemWidth;
    private int dragItemHeight;
    private final float dragItemScale;

    public final void hide() {
        ViewXKt.visible(this, false);
    }

    public final void show() {
        ViewXKt.visible(this, true);
    }

    public final void setDragBitmap(Bitmap bitmap) {
        // Example: a 300 by 200 bitmap gives a width of 240 and a height of 160.
        this.dragItemWidth = MathKt.roundToInt((float) bitmap.getWidth() * this.dragItemScale);
        this.dragItemHeight = MathKt.roundToInt((float) bitmap.getHeight() * this.dragItemScale);
        this.setImageBitmap(bitmap);
    }

    // Centres the dragged item on the given point.
    public final void setPosition(int x, int y) {
        ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
        ((FrameLayout.LayoutParams) layoutParams).setMargins(x - this.dragItemWidth / 2, y - this.dragItemHeight / 2, 0, 0);
        this.requestLayout();
    }

    public GalleryItemDragView(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public GalleryItemDragView(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public GalleryItemDragView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Assigned before ViewXKt.scale reads it on the next lines.
        this.dragItemScale = 0.8f;
        this.setElevation(ResourcesXKt.dpToPxFloat(10));
        this.setAlpha(0.5f);
        ViewXKt.scale(this, this.dragItemScale);
        this.setBackgroundResource(R.drawable.rounded_clip_transparent);
        this.setClipToOutline(true);
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public GalleryItemDragView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
