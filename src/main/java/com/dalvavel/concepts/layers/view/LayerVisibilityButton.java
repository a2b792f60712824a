/*
 * Image button that toggles a layer's visibility with an eye icon. The icon is a level-list
 * drawable whose level chooses the image: 1 when the layer is visible, 0 when it is hidden. The
 * tint and background are set apart from the level.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import com.dalvavel.concepts.layers.R;
import com.dalvavel.concepts.layers.drawable.LayerVisibilityBackground;

public final class LayerVisibilityButton extends AppCompatImageButton {

    private final LevelListDrawable eyeDrawable;

    public LayerVisibilityButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
        eyeDrawable = (LevelListDrawable) context.getDrawable(R.drawable.layers_visibility);
        // The drawable is mutated before use so that tinting it does not change other users of the
        // same resource.
        setImageDrawable(eyeDrawable.mutate());
    }

    public final void setBackgroundEffect(
            final int fillColor, final int selectedStrokeColor) {
        setBackground(LayerVisibilityBackground.INSTANCE.create(fillColor, selectedStrokeColor));
    }

    public final void setForegroundColor(final int textColor) {
        eyeDrawable.setTint(textColor);
    }

    public final void setLayerData(final boolean isVisible) {
        setImageLevel(isVisible ? 1 : 0);
    }
}
