/*
 * Binds the canvas_overlays layout, whose seven overlay views are inflated directly into a parent
 * container that then acts as the root. The overlays cover the app, the brushes gallery, export,
 * import actions, an in-app browser, quick clear and settings. inflate requires a non-null parent.
 * bind then resolves each overlay by id in a fixed order and builds the binding only when all
 * seven exist; otherwise it reports the first missing id.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.brushes.BrushesGalleryOverlay;
import com.dalvavel.concepts.dialog.AppOverlayView;
import com.dalvavel.concepts.dialog.InAppBrowserOverlay;
import com.dalvavel.concepts.dialog.QuickClearOverlay;
import com.dalvavel.concepts.dialog.SettingsOverlayView;
import com.dalvavel.concepts.gallery.view.ActionsView;
import com.dalvavel.concepts.overlays.ExportOverlayView;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class CanvasOverlaysBinding {
    @NonNull
    public final AppOverlayView appOverlay;
    @NonNull
    public final BrushesGalleryOverlay brushesOverlay;
    @NonNull
    public final ExportOverlayView exportOverlay;
    /**
     * Typed as ActionsView; a view of another class under this id makes bind throw
     * ClassCastException instead of reporting a missing view.
     */
    @NonNull
    public final ActionsView importView;
    @NonNull
    public final InAppBrowserOverlay inAppBrowser;
    @NonNull
    public final QuickClearOverlay quickClearOverlay;
    /**
     * A plain View because it is the parent passed to inflate or the view given to bind, not a
     * layout-specific root.
     */
    @NonNull
    private final View rootView;
    @NonNull
    public final SettingsOverlayView settingsOverlay;

    private CanvasOverlaysBinding(@NonNull View rootView, @NonNull AppOverlayView appOverlay, @NonNull BrushesGalleryOverlay brushesOverlay, @NonNull ExportOverlayView exportOverlay, @NonNull ActionsView importView, @NonNull InAppBrowserOverlay inAppBrowser, @NonNull QuickClearOverlay quickClearOverlay, @NonNull SettingsOverlayView settingsOverlay) {
        this.rootView = rootView;
        this.appOverlay = appOverlay;
        this.brushesOverlay = brushesOverlay;
        this.exportOverlay = exportOverlay;
        this.importView = importView;
        this.inAppBrowser = inAppBrowser;
        this.quickClearOverlay = quickClearOverlay;
        this.settingsOverlay = settingsOverlay;
    }

    @NonNull
    public View getRoot() {
        return this.rootView;
    }

    /**
     * The single overload always attaches: inflate with a parent adds the overlays to it, and bind
     * then searches parent itself.
     */
    @NonNull
    public static CanvasOverlaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        if (parent != null) {
            inflater.inflate(R.layout.canvas_overlays, parent);
            return bind(parent);
        }
        // A null parent cannot host the overlays, so it is reported through fail under the name
        // parent.
        ProtoKeyDispatcher.throwNullPointer("parent");
        return null;
    }

    @NonNull
    public static CanvasOverlaysBinding bind(@NonNull View rootView) {
        // Search order is appOverlay, brushesOverlay, exportOverlay, importView, inAppBrowser,
        // quickClearOverlay, settingsOverlay; id follows along, so it names whichever lookup
        // returned null.
        int id = R.id.appOverlay;
        AppOverlayView appOverlay = (AppOverlayView) ViewBindings.findChildViewById(rootView, id);
        if (appOverlay != null) {
            id = R.id.brushesOverlay;
            BrushesGalleryOverlay brushesOverlay = (BrushesGalleryOverlay) ViewBindings.findChildViewById(rootView, id);
            if (brushesOverlay != null) {
                id = R.id.exportOverlay;
                ExportOverlayView exportOverlay = (ExportOverlayView) ViewBindings.findChildViewById(rootView, id);
                if (exportOverlay != null) {
                    id = R.id.importView;
                    ActionsView importView = (ActionsView) ViewBindings.findChildViewById(rootView, id);
                    if (importView != null) {
                        id = R.id.inAppBrowser;
                        InAppBrowserOverlay inAppBrowser = (InAppBrowserOverlay) ViewBindings.findChildViewById(rootView, id);
                        if (inAppBrowser != null) {
                            id = R.id.quickClearOverlay;
                            QuickClearOverlay quickClearOverlay = (QuickClearOverlay) ViewBindings.findChildViewById(rootView, id);
                            if (quickClearOverlay != null) {
                                id = R.id.settingsOverlay;
                                SettingsOverlayView settingsOverlay = (SettingsOverlayView) ViewBindings.findChildViewById(rootView, id);
                                if (settingsOverlay != null) {
                                    return new CanvasOverlaysBinding(rootView, appOverlay, brushesOverlay, exportOverlay, importView, inAppBrowser, quickClearOverlay, settingsOverlay);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: with every overlay present except inAppBrowser, four lookups succeed and the
        // fifth returns null, so the message ends with the resource name of R.id.inAppBrowser.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
