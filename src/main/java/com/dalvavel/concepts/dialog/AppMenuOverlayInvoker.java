/*
 * Adapts overlay menu configuration to a Kotlin two-argument function. Each invoke forwards the
 * ViewGroup and AppMenuOption, together with the overlay and enabled flag captured at
 * construction, to configureChildOption and returns whatever that call returns.
 */
package com.dalvavel.concepts.dialog;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

public final class AppMenuOverlayInvoker implements Function2<ViewGroup, AppMenuOption, Object> {
	public final AppOverlayView overlay;
	public final boolean enabled;

	public AppMenuOverlayInvoker(AppOverlayView overlay, boolean enabled) {
		this.overlay = overlay;
		this.enabled = enabled;
	}

	@Override
	public Object invoke(ViewGroup viewGroup, AppMenuOption appMenuOption) {
		return AppOverlayView$onAttachedToWindow$1.configureChildOption(overlay,
			enabled, viewGroup, appMenuOption);
	}
}
