/*
 * Hosts a single SelectedColorView at a fixed square size, centred in the frame, and passes colour
 * updates through to it.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.dalvavel.concepts.toolwheel.R;

import kotlin.Unit;

public final class ToolBarOptionSelectedColorView extends FrameLayout {

    private final SelectedColorView selectedColorView;

    public final void setColor(int color) {
        this.selectedColorView.setColor(color);
    }

    public ToolBarOptionSelectedColorView(Context context) {
        super(context);
        // The elevation dimension is passed to the inner view when it is built.
        this.selectedColorView = new SelectedColorView(context, getResources().getDimension(R.dimen.selected_color_elevation));
        int size = this.getResources().getDimensionPixelSize(R.dimen.toolbar_selected_color_size);
        LayoutParams params = new LayoutParams(size, size);
        // The square swatch sits centred however large the frame is.
        params.gravity = Gravity.CENTER;
        this.addView(this.selectedColorView, params);
        // A fixed id is set so the inner swatch can be found by id.
        this.selectedColorView.setId(R.id.toolbarSelectedColorView);
    }


}
