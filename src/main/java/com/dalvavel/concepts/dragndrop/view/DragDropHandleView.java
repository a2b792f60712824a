/*
 * Image view for the drag handle. It crops its image to fill its bounds and starts hidden through
 * ViewXKt.hidden.
 */
package com.dalvavel.concepts.dragndrop.view;

import android.content.Context;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalvavel.concepts.view.extensions.ViewXKt;

public final class DragDropHandleView extends AppCompatImageView {
	public static final int $stable = 8;

	public DragDropHandleView(Context context) {
		super(context, null);
		if (context == null) {
			throw new NullPointerException("context");
		}
		setScaleType(ImageView.ScaleType.CENTER_CROP);
		ViewXKt.hidden(this, true);
	}
}
