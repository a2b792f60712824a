/*
 * Horizontal icon-and-label button inflated from FolderTitleButtonBinding. It is set up from the
 * folder_button_icon and folder_button_label XML attributes when constructed, and setText changes
 * the label afterwards.
 */
package com.dalvavel.concepts.gallery.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalvavel.concepts.gallery.R;
import com.dalvavel.concepts.gallery.databinding.FolderTitleButtonBinding;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class FolderTitleButton extends LinearLayout {
    private final FolderTitleButtonBinding binding;

    public final void setText(String text) {
        this.binding.label.setText(text);
    }

    public FolderTitleButton(Context context) {
        // Mask 6 sets bits 2 and 4, so attrs becomes null and defStyleAttr becomes 0.
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public FolderTitleButton(Context context, AttributeSet attrs) {
        // Mask 4 replaces only defStyleAttr with 0 and keeps the given attrs.
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public FolderTitleButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The icon and the label sit side by side.
        this.setOrientation(LinearLayout.HORIZONTAL);
        FolderTitleButtonBinding inflated = FolderTitleButtonBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflated;
        TypedArray attrArray = context.obtainStyledAttributes(attrs, R.styleable.FolderTitleButton);
        Drawable drawableAttr = attrArray.getDrawable(R.styleable.FolderTitleButton_folder_button_icon);
        ImageView icon = this.binding.icon;
        // Without an icon attribute the icon view is hidden, so the label sits alone.
        if (drawableAttr == null) {
            ViewXKt.visible(icon, false);
        } else {
            icon.setImageDrawable(drawableAttr);
        }

        // "None" stays as the label only when no label attribute is given.
        this.setText("None");
        String labelAttr = attrArray.getString(R.styleable.FolderTitleButton_folder_button_label);
        if (labelAttr != null) {
            this.setText(labelAttr);
        }

        // The TypedArray must be recycled after use; both attributes have already been read by
        // this point.
        attrArray.recycle();
    }

    // Applies default values for the arguments whose bits are set in the mask.
    public FolderTitleButton(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }
}
