/*
 * Computes overlay layout from dimension resources and wires together the overlay objects.
 * OverlaySizing holds two margin rectangles and three widths, and OverlayPositioning wraps that
 * sizing. OverlaysViewModel gets analytics, accounts, the XR feature and the IO dispatcher. The
 * developer element is taken from the engine's gallery elements. This module has no INSTANCE, so
 * its factories receive a module object.
 */
package com.dalvavel.concepts.di;

import android.content.Context;
import android.graphics.Rect;

import com.dalvavel.concepts.accounts.AccountRepository;
import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.controller.OverlayPositioning;
import com.dalvavel.concepts.core.Analytics;
import com.dalvavel.concepts.core.Engine;
import com.dalvavel.concepts.core.ui.GalleryDeveloperElement;
import com.dalvavel.concepts.dialog.OverlaySizing;
import com.dalvavel.concepts.dialog.OverlaysViewModel;
import com.dalvavel.concepts.features.xr.XRFeature;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineDispatcher;

public final class OverlayModule {
    public static final int $stable = 0;

    public final OverlaySizing provideOverlaySizing(Context context) {
        // header_bar_margin is reused as the left, right and bottom insets of the second rectangle
        // and is subtracted from the header height in the first.
        int belowMargin = context.getResources().getDimensionPixelSize(R.dimen.header_bar_margin);

        // The first Rect's top is the header height minus the margin, so a 56 px height and an 8
        // px margin give 48. With the same margin, the second Rect is (8, below_header_bar_margin,
        // 8, 8). The two header dimens come from the common R and the three widths from the app R.
        return new OverlaySizing(
                new OverlaySizing.Margins(
                        new Rect(
                                0,
                                (context.getResources().getDimensionPixelSize(R.dimen.header_bar_height) - belowMargin),
                                0,
                                0
                        ),
                        new Rect(
                                belowMargin,
                                (context.getResources().getDimensionPixelSize(R.dimen.below_header_bar_margin)),
                                belowMargin,
                                belowMargin
                        )
                ),
                context.getResources().getDimensionPixelSize(com.dalvavel.concepts.R.dimen.overlay_width),
                context.getResources().getDimensionPixelSize(com.dalvavel.concepts.R.dimen.pdf_picker_width),
                context.getResources().getDimensionPixelSize(com.dalvavel.concepts.R.dimen.pdf_picker_width_narrow)
        );
    }

    public final OverlayPositioning provideOverlayPositioning(OverlaySizing sizing) {
        return new OverlayPositioning(sizing);
    }

    public final OverlaysViewModel provideOverlaysViewModel(
            Analytics analytics,
            XRFeature xrFeature,
            AccountRepository accountRepository
    ) {
        Dispatchers dispatchersInstance = Dispatchers.INSTANCE;
        // The view model receives Dispatchers.IO as its dispatcher.
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
        // accountRepository comes before xrFeature here, which is not this method's parameter
        // order; keep this order if either signature changes.
        return new OverlaysViewModel(
                analytics,
                accountRepository,
                xrFeature,
                ioDispatcher
        );
    }

    public final GalleryDeveloperElement provideDeveloperElement(Engine engine) {
        // The engine is queried on each call, and the element is not kept.
        return engine.getGalleryElements().developerElement();
    }
}
