/*
 * Shows a brush preview row: a brush icon tinted with a given color, next to a bold label with the
 * brush size. The constructor builds both child views and lays them out left to right, both
 * centered vertically, on a popup background with elevation. setBrushProperties is then called
 * each time the preview changes, and it replaces the icon, tint, label text and label visibility
 * together.
 */
package com.dalvavel.concepts.controls.selection;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.dalvavel.concepts.controls.R;
import com.dalvavel.concepts.view.FixedHeightImageView;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.Unit;

public final class ColorPickerBrushView extends LinearLayout {

    private final AppCompatImageView brushIconView;

    private final AppCompatTextView sizeView;

    private final int iconHeight;

    private final int iconPadding;

    {
        // This instance initializer runs after super(context) and before the constructor body, so
        // iconHeight is already set when the icon's layout params are built below.
        this.iconHeight = this.getResources().getDimensionPixelSize(R.dimen.color_picker_brush_icon_height);
    }

    public ColorPickerBrushView(Context context) {
        super(context);
        // The icon and the size label sit side by side.
        this.setOrientation(LinearLayout.HORIZONTAL);
        this.setBackgroundResource(R.drawable.color_picker_brush_popup_background);
        this.setElevation(this.getResources().getDimension(com.dalvavel.concepts.common.R.dimen.popup_elevation));
        FixedHeightImageView brushImageView = new FixedHeightImageView(context);
        this.brushIconView = brushImageView;
        AppCompatTextView view = new AppCompatTextView(context, null);
        view.setTextColor(context.getColor(com.dalvavel.concepts.common.R.color.black));
        view.setAllCaps(false);
        // The dimension is already in pixels, so it is used as is and not scaled again as sp.
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.getResources().getDimension(R.dimen.color_picker_brush_preview_text));
        view.setTypeface(Typeface.DEFAULT_BOLD);
        this.sizeView = view;
        this.iconPadding = this.getResources().getDimensionPixelSize(R.dimen.color_picker_brush_icon_padding);
        LinearLayout.LayoutParams brushImageParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, this.iconHeight);
        brushImageParams.gravity = Gravity.CENTER_VERTICAL;
        this.addView(this.brushIconView, brushImageParams);
        LinearLayout.LayoutParams sizeParams = new android.widget.LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        sizeParams.gravity = Gravity.CENTER_VERTICAL;
        // The label's left margin and the row's horizontal padding both use iconPadding, so the
        // gaps run: padding, icon, padding, label, padding.
        sizeParams.setMargins(this.iconPadding, 0, 0, 0);
        this.addView(this.sizeView, sizeParams);
        this.setPadding(this.iconPadding, 0, this.iconPadding, 0);
    }

    /**
     * A null icon clears the image and leaves the previous color filter in place. SRC_IN keeps the
     * bitmap's alpha and paints it with color, so only the icon's shape shows, in a solid tint.
     */
    public final void setBrushProperties(Bitmap icon, String size, int color) {
        this.brushIconView.setImageBitmap(icon);
        if (icon != null) {
            this.brushIconView.setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }

        AppCompatTextView sizeTextView = this.sizeView;
        boolean hasSize;
        if (size != null) {
            if (size.length() > 0) {
                hasSize = true;
            } else {
                hasSize = false;
            }

            // The label is shown only for a non-null, non-empty size. For example, "12" shows the
            // label and returns early.
            if (hasSize) {
                ViewXKt.visible(sizeTextView, hasSize);
                this.sizeView.setText(size);
                return;
            }
        }

        // Reached for a null or empty size: the label is hidden, and its text is still set to that
        // value.
        hasSize = false;
        ViewXKt.visible(sizeTextView, hasSize);
        this.sizeView.setText(size);
    }
}
