/*
 * Rounded rectangle background for overlays, with its corner radius taken from resources and its
 * fill colour chosen by lightMode.
 */
package com.dalvavel.concepts.drawable;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;

import com.dalvavel.concepts.common.R;

public final class OverlayBackground extends GradientDrawable {
	public static final int $stable = 8;

	private final float radius;

	public OverlayBackground(Context context, boolean lightMode) {
		if (context == null) {
			throw new NullPointerException("context");
		}
		this.radius =
			context.getResources().getDimension(R.dimen.overlay_rounded_background_radius);
		// Shape 0 is GradientDrawable.RECTANGLE, which the corner radius then rounds. The
		// zero-width transparent stroke below keeps the shape borderless.
		setShape(0);
		setCornerRadius(radius);
		setColor(context.getColor(lightMode ?
			R.color.overlayBackgroundLight : R.color.overlayBackgroundDark));
		setStroke(0, 0);
	}
}
