/*
 * A FrameLayout container for the gallery's overlays. An app overlay, an in-app browser and a drag
 * image view are built and added in code, while the search results panel comes from the inflated
 * layout. It answers the OverlaysContainerView queries that map Overlay values to views, and it
 * shows the search panel only when GallerySearch is in the visible list. The drag image is driven
 * through show, move and hide calls. colorStates must be injected before the constructor body
 * runs, because the body reads overlay colours.
 */
package com.dalvavel.concepts.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.gallery.view.GalleryItemDragView;
import com.dalvavel.concepts.gallery.view.SearchResultsPanel;
import com.dalvavel.concepts.layout.Overlay;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.EmptyList;

public final class GalleryOverlaysContainerView extends Hilt_GalleryOverlaysContainerView {
    public static final int $stable = 8;
    /**
     * Filled by the members injector; getColorStates throws through ja3.h while it is still null.
     */
    public ColorStates colorStates;
    private SearchResultsPanel searchResultsPanel;
    private final AppOverlayView appOverlay;
    private final InAppBrowserOverlay inAppBrowser;
    private final GalleryItemDragView galleryItemDropView;

    public GalleryOverlaysContainerView(Context context) {
        // defaults 6 sets bits 2 and 4, so attributeSet and defStyleAttr both take their defaults,
        // null and 0.
        this(context, null, 0, 6, null);
    }

    public GalleryOverlaysContainerView(Context context, AttributeSet attributeSet) {
        // defaults 4 keeps the given attributeSet and only defaults defStyleAttr to 0.
        this(context, attributeSet, 0, 4, null);
    }

    // bits 2 and 4 of defaults select the default value for attributeSet and defStyleAttr
    public GalleryOverlaysContainerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaults, DefaultConstructorMarker marker) {
        this(context, (defaults & 2) != 0 ? null : attributeSet, (defaults & 4) != 0 ? 0 : defStyleAttr);
    }

    public GalleryOverlaysContainerView(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        this.appOverlay = new AppOverlayView(context);
        this.inAppBrowser = new InAppBrowserOverlay(context);
        this.galleryItemDropView = new GalleryItemDragView(context, null, 0, 6, null);
        getAppOverlay().setOnCanvas(false);
        // The superclass constructor injects colorStates first unless the view is in edit mode,
        // and this read depends on that. The colour lookups receive the negated dark-mode flag.
        int overlayBackgroundColor = getColorStates().overlayBackgroundColor(!ContextXKt.isDarkMode(context));
        int overlayForegroundColor = getColorStates().overlayForegroundColor(!ContextXKt.isDarkMode(context));
        getInAppBrowser().tintContent(overlayBackgroundColor, overlayForegroundColor);
        // These children are added in this order, so the drag view is drawn above the app overlay
        // and the browser.
        addView(getAppOverlay(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(getInAppBrowser(), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        addView(this.galleryItemDropView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        // Stays hidden until dragGalleryItemDrag shows it.
        ViewXKt.visible(this.galleryItemDropView, false);
    }

    public final ColorStates getColorStates() {
        ColorStates colorStates = this.colorStates;
        if (colorStates != null) {
            return colorStates;
        }
        Intrinsics.throwUninitializedPropertyAccessException("colorStates");
        throw null;
    }

    public final void setColorStates(ColorStates colorStates) {
        this.colorStates = colorStates;
    }

    @Override
    public InAppBrowserOverlay getInAppBrowser() {
        return this.inAppBrowser;
    }

    @Override
    public AppOverlayView getAppOverlay() {
        return this.appOverlay;
    }

    @Override
    public List<FrameLayout> fixedOverlays() {
        return EmptyList.INSTANCE;
    }

    @Override
    public List<FrameLayout> anchoredOverlays() {
        return EmptyList.INSTANCE;
    }

    @Override
    public List<MoveableOverlay> moveableOverlays() {
        // Only the browser and app overlays can be moved; the search panel and the drag view are
        // left out.
        return CollectionsKt.listOf(new MoveableOverlay[]{getInAppBrowser(), getAppOverlay()});
    }

    @Override
    public Overlay getOverlay(View view) {
        // Any view other than the two overlays, including the search panel, maps to null.
        if (view.equals(getAppOverlay())) {
            return Overlay.App;
        }
        if (view.equals(getInAppBrowser())) {
            return Overlay.InAppBrowser;
        }
        return null;
    }

    @Override
    public FrameLayout getView(Overlay overlay) {
        switch (overlay) {
            case App:
                return getAppOverlay();
            case InAppBrowser:
                return getInAppBrowser();
            // Needs onFinishInflate to have found the panel; otherwise ja3.h is called and the
            // method throws.
            case GallerySearch: {
                SearchResultsPanel searchResultsPanel = this.searchResultsPanel;
                if (searchResultsPanel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchResultsPanel");
                    throw null;
                }
                return searchResultsPanel;
            }
            case Settings:
            case Pdf:
            case QuickClear:
            case Objects:
            case Import:
            case Brushes:
            case FirstTimeSetup:
            case Export:
            case Questionnaire:
                // These overlays are not hosted in this container and return null.
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        return null;
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // The inflated layout must hold a SearchResultsPanel with this id; a view of another type
        // fails the cast.
        View view = findViewById(com.dalvavel.concepts.R.id.searchResultsPanel);
        this.searchResultsPanel = (SearchResultsPanel) view;
    }

    @Override
    public void updateVisibility(List<? extends Overlay> overlays) {
        super.updateVisibility(overlays);
        SearchResultsPanel searchResultsPanel = this.searchResultsPanel;
        if (searchResultsPanel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("searchResultsPanel");
            throw null;
        }
        ViewXKt.visible(searchResultsPanel, overlays.contains(Overlay.GallerySearch));
        // The panel's visibility is set after super.updateVisibility, then a layout pass is
        // requested so the change takes effect.
        requestLayout();
    }

    @Override
    public void shutdown() {
    }

    public final void dragGalleryItemImage(Bitmap image) {
        this.galleryItemDropView.setDragBitmap(image);
    }

    private final void setDragViewPosition(int x, int y) {
        this.galleryItemDropView.setPosition(x, y);
    }

    public final void dragGalleryItemDrag(int x, int y) {
        // show() runs on every drag step before the move, so the first move also makes the view
        // visible.
        this.galleryItemDropView.show();
        setDragViewPosition(x, y);
    }

    public final void endGalleryItemDrag() {
        this.galleryItemDropView.hide();
    }
}
