/*
 * Rounded frame that clips its children to its outline and holds a drawing's title text and an
 * expand indicator. The two shorter constructors delegate to the three-argument one, and it builds
 * the binding exactly once. After that, every public method works through the stored binding.
 * Focus, edit and listener calls go straight to the title text. A new name also hides the
 * indicator, and theme colors are split between the text color and the indicator tint.
 */
package com.dalvavel.concepts.view;

import android.animation.LayoutTransition;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewOutlineProvider;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.databinding.HeaderDrawingTitleContentBinding;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class HeaderDrawingTitle extends FrameLayout {
    private final HeaderDrawingTitleContentBinding binding;

    public HeaderDrawingTitle(Context context) {
        this(context, null, 0);
    }

    public HeaderDrawingTitle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HeaderDrawingTitle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Passing this as the parent adds the inflated views as direct children of the frame, so
        // the binding's views live inside this layout from here on.
        HeaderDrawingTitleContentBinding binding = HeaderDrawingTitleContentBinding.inflate(LayoutInflater.from(context), this);
        this.binding = binding;
        
        setBackground(context.getDrawable(R.drawable.transparent_round_rect));
        // The outline is taken from the background set just above, so clipping trims children to
        // that rounded rectangle; the background has to be set before this line for the outline to
        // match it.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setClipToOutline(true);

        LayoutTransition transition = new LayoutTransition();
        // A new LayoutTransition leaves CHANGING off, so enabling it also animates child size and
        // position changes that come from relayout rather than from adding or removing views, such
        // as the title text changing width.
        transition.enableTransitionType(LayoutTransition.CHANGING);
        setLayoutTransition(transition);
    }

    public void clearEditTextFocus() {
        binding.titleText.clearEditTextFocus();
    }

    public boolean editDrawingName() {
        return binding.titleText.editDrawingName();
    }

    public void setDrawingName(String name) {
        binding.titleText.updateValue(name);

        ImageView expandIndicator = binding.expandIndicator;
        // Every name update hides the indicator, and no method in this class shows it again.
        ViewXKt.visible(expandIndicator, false);
    }

    public void setDrawingNameChangedListener(HeaderTitleText.Listener listener) {
        binding.titleText.setListener(listener);
    }

    /**
     * Text color goes to the title and the tint goes to the indicator, so the two can differ for
     * the same theme.
     */
    public void updateThemeColors(int textColor, int tintColor) {
        binding.titleText.setTextColor(textColor);
        
        ImageView expandIndicator = binding.expandIndicator;
        ImageViewXKt.setTintColor(expandIndicator, tintColor);
    }
}
