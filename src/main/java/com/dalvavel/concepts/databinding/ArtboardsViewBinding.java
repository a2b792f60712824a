/*
 * Wraps the artboards_view layout, a ConstraintLayout holding several views: width and height
 * entry fields with their prefix text views, a swap button, a presets button, title and subtitle
 * text, and four ShortcutView entries plus a shortcuts list container. inflate creates the view
 * tree and forwards its root to bind. bind walks thirteen required ids in a fixed order and
 * constructs the binding only when every one resolves; otherwise it reports which id failed. The
 * root is exposed only through getRoot.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.settings.ShortcutView;

import unnamed.ProtoKeyDispatcher;
import androidx.viewbinding.ViewBindings;

public final class ArtboardsViewBinding {
    /**
     * Width and height each come as an EditText plus a TextView with the matching prefix name; all
     * four must be present for bind to succeed.
     */
    @NonNull
    public final EditText artboardHeightField;
    @NonNull
    public final TextView artboardHeightPrefix;
    @NonNull
    public final TextView artboardPresetsButton;
    @NonNull
    public final ImageButton artboardSwapDimensionsButton;
    @NonNull
    public final EditText artboardWidthField;
    @NonNull
    public final TextView artboardWidthPrefix;
    @NonNull
    public final TextView settingsArtboardsSubtitle;
    @NonNull
    public final TextView settingsArtboardsTitle;
    /**
     * The four shortcut entries are distinct ShortcutView fields, each resolved by its own id
     * rather than taken from shortcutsList.
     */
    @NonNull
    public final ShortcutView shortcutButton1024;
    @NonNull
    public final ShortcutView shortcutButton1080p;
    @NonNull
    public final ShortcutView shortcutButtonA4;
    @NonNull
    public final ShortcutView shortcutButtonInfinite;
    /**
     * Container bound by its own id; it is looked up last, after all four shortcuts.
     */
    @NonNull
    public final ConstraintLayout shortcutsList;
    /**
     * The inflated root, kept private and returned by getRoot; unlike some bindings here, no
     * public field aliases it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Private, so instances come only from bind, which has checked every argument for null first.
     */
    private ArtboardsViewBinding(@NonNull ConstraintLayout rootView, @NonNull EditText artboardHeightField, @NonNull TextView artboardHeightPrefix, @NonNull TextView artboardPresetsButton, @NonNull ImageButton artboardSwapDimensionsButton, @NonNull EditText artboardWidthField, @NonNull TextView artboardWidthPrefix, @NonNull TextView settingsArtboardsSubtitle, @NonNull TextView settingsArtboardsTitle, @NonNull ShortcutView shortcutButton1024, @NonNull ShortcutView shortcutButton1080p, @NonNull ShortcutView shortcutButtonA4, @NonNull ShortcutView shortcutButtonInfinite, @NonNull ConstraintLayout shortcutsList) {
        this.rootView = rootView;
        this.artboardHeightField = artboardHeightField;
        this.artboardHeightPrefix = artboardHeightPrefix;
        this.artboardPresetsButton = artboardPresetsButton;
        this.artboardSwapDimensionsButton = artboardSwapDimensionsButton;
        this.artboardWidthField = artboardWidthField;
        this.artboardWidthPrefix = artboardWidthPrefix;
        this.settingsArtboardsSubtitle = settingsArtboardsSubtitle;
        this.settingsArtboardsTitle = settingsArtboardsTitle;
        this.shortcutButton1024 = shortcutButton1024;
        this.shortcutButton1080p = shortcutButton1080p;
        this.shortcutButtonA4 = shortcutButtonA4;
        this.shortcutButtonInfinite = shortcutButtonInfinite;
        this.shortcutsList = shortcutsList;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ArtboardsViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ArtboardsViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the returned view is the layout's own root even when parent is
        // given; parent only shapes its layout parameters.
        View root = inflater.inflate(R.layout.artboards_view, parent, false);
        // When true, the root is added to parent by hand after inflation, at the end of parent's
        // children.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ArtboardsViewBinding bind(@NonNull View rootView) {
        // Lookups follow alphabetical field order, from artboardHeightField to shortcutsList. id
        // is reassigned before each search, so at the failure point it identifies the view that
        // came back null.
        int id = R.id.artboardHeightField;
        EditText artboardHeightField = (EditText) ViewBindings.findChildViewById(rootView, id);
        if (artboardHeightField != null) {
            id = R.id.artboardHeightPrefix;
            TextView artboardHeightPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (artboardHeightPrefix != null) {
                id = R.id.artboardPresetsButton;
                TextView artboardPresetsButton = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (artboardPresetsButton != null) {
                    // The swap control is an ImageButton, unlike the text-based presets button. A
                    // view of another type under this id fails the cast with ClassCastException
                    // rather than the null check.
                    id = R.id.artboardSwapDimensionsButton;
                    ImageButton artboardSwapDimensionsButton = (ImageButton) ViewBindings.findChildViewById(rootView, id);
                    if (artboardSwapDimensionsButton != null) {
                        id = R.id.artboardWidthField;
                        EditText artboardWidthField = (EditText) ViewBindings.findChildViewById(rootView, id);
                        if (artboardWidthField != null) {
                            id = R.id.artboardWidthPrefix;
                            TextView artboardWidthPrefix = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (artboardWidthPrefix != null) {
                                id = R.id.settingsArtboardsSubtitle;
                                TextView settingsArtboardsSubtitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (settingsArtboardsSubtitle != null) {
                                    id = R.id.settingsArtboardsTitle;
                                    TextView settingsArtboardsTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
                                    if (settingsArtboardsTitle != null) {
                                        // Reaching here means the first eight views exist; each
                                        // further level adds one more required view before the
                                        // constructor is called.
                                        id = R.id.shortcutButton1024;
                                        ShortcutView shortcutButton1024 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
                                        if (shortcutButton1024 != null) {
                                            id = R.id.shortcutButton1080p;
                                            ShortcutView shortcutButton1080p = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
                                            if (shortcutButton1080p != null) {
                                                id = R.id.shortcutButtonA4;
                                                ShortcutView shortcutButtonA4 = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
                                                if (shortcutButtonA4 != null) {
                                                    id = R.id.shortcutButtonInfinite;
                                                    ShortcutView shortcutButtonInfinite = (ShortcutView) ViewBindings.findChildViewById(rootView, id);
                                                    if (shortcutButtonInfinite != null) {
                                                        // Checked after the shortcuts, so a missing
                                                        // container is reported only when all four shortcut
                                                        // views exist.
                                                        id = R.id.shortcutsList;
                                                        ConstraintLayout shortcutsList = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                        if (shortcutsList != null) {
                                                            // Only reached after all thirteen children resolved;
                                                            // the cast assumes the layout root is a
                                                            // ConstraintLayout and throws otherwise.
                                                            return new ArtboardsViewBinding((ConstraintLayout) rootView, artboardHeightField, artboardHeightPrefix, artboardPresetsButton, artboardSwapDimensionsButton, artboardWidthField, artboardWidthPrefix, settingsArtboardsSubtitle, settingsArtboardsTitle, shortcutButton1024, shortcutButton1080p, shortcutButtonA4, shortcutButtonInfinite, shortcutsList);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking shortcutButton1080p passes the first nine checks and stops at
        // the tenth with id set to R.id.shortcutButton1080p, whose full resource name is appended
        // to the message. The null return is reached only if fail returns normally.
        ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return null;
    }
}
