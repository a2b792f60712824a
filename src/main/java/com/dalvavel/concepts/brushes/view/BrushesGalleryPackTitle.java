/*
 * A header view for a brush pack. It inflates its binding into itself at construction, and
 * setBrushPack then fills the title and description and hides the description when it is blank.
 * The extra constructors supply defaults for a missing attribute set and style.
 */
package com.dalvavel.concepts.brushes.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dalvavel.concepts.brushes.databinding.BrushGalleryPackTitleBinding;
import com.dalvavel.concepts.common.model.BrushPack;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class BrushesGalleryPackTitle extends FrameLayout {
    private final BrushGalleryPackTitleBinding binding;

    public BrushesGalleryPackTitle(Context context) {
        this(context, (AttributeSet) null, 0, 6, (DefaultConstructorMarker) null);
    }

    public BrushesGalleryPackTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0, 4, (DefaultConstructorMarker) null);
    }

    public BrushesGalleryPackTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        BrushGalleryPackTitleBinding inflate = BrushGalleryPackTitleBinding.inflate(LayoutInflater.from(context), this, true);
        inflate.getClass();
        // The binding is inflated with attachToParent set to true, so the title and description
        // views become children of this FrameLayout.
        this.binding = inflate;
    }

    public BrushesGalleryPackTitle(Context context, AttributeSet attributeSet, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Mask bit 2 replaces the attribute set with null and bit 4 replaces defStyleAttr with 0.
        // The one-argument constructor passes 6, so both defaults apply; the two-argument one
        // passes 4.
        this(context, (mask & 2) != 0 ? null : attributeSet, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public final void setBrushPack(BrushPack brushPack) {
        // The getClass calls act as null checks: a null pack throws NullPointerException before
        // any text is changed.
        brushPack.getClass();
        this.binding.title.setText(brushPack.getName());
        this.binding.description.setText(brushPack.getDescription());
        this.binding.description.setTooltipText(brushPack.getDescription());
        TextView textView = this.binding.description;
        textView.getClass();
        // The description shows only when it holds non-whitespace text, so a pack with a blank
        // description shows just its title.
        ViewXKt.visible(textView, !StringsKt.isBlank((CharSequence) brushPack.getDescription()));
    }
}
