/*
 * A horizontal toolbar of image buttons for acting on a canvas selection. The constructor inflates
 * the content binding into this layout, takes the twelve buttons from it, and registers itself as
 * their click listener. onClick routes each button to one Listener callback and then clears text
 * focus. setActions shows or hides each button from the available actions and sets the selected
 * state on the lock, group and transparency toggles. Those three toggles report the opposite of
 * their selected state, and that state changes only when setActions runs again.
 */
package com.dalvavel.concepts.controls.selection;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.dalvavel.concepts.controls.databinding.SelectionMenuContentBinding;
import com.dalvavel.concepts.core.CanvasResourcesController;
import com.dalvavel.concepts.core.ui.SelectionMenuAction;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.EnumSet;

import timber.log.Timber;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class SelectionMenuView extends LinearLayout implements View.OnClickListener {
    /**
     * Kept after construction because setActions reads its flipBreak divider.
     */
    private final SelectionMenuContentBinding binding;
    private final ImageButton attachBtn;
    private final ImageButton textBtn;
    private final ImageButton copyBtn;
    private final ImageButton deleteBtn;
    private final ImageButton lockBtn;
    private final ImageButton flipHorzBtn;
    private final ImageButton flipVertBtn;
    private final ImageButton transparencyBtn;
    private final ImageButton pagesBtn;
    private final ImageButton groupBtn;
    private final ImageButton searchBtn;
    private final ImageButton infoBtn;
    /**
     * May be null, and then every tap only logs and clears focus.
     */
    private SelectionMenuView.Listener listener;
    /**
     * Stored by setResources and returned by getCanvasResources, and nothing else in this class
     * reads it.
     */
    private CanvasResourcesController resources;

    public final SelectionMenuView.Listener getListener() {
        return this.listener;
    }

    public final void setListener(SelectionMenuView.Listener listener) {
        this.listener = listener;
    }

    public final CanvasResourcesController getCanvasResources() {
        return this.resources;
    }

    public final void setResources(CanvasResourcesController resources) {
        this.resources = resources;
    }

    @Override
    public void onClick(View view) {
        try {
            String prefix = "Selection menu option tapped ";
            // The log names the tapped view by its resource entry name. A null view logs the text
            // "null".
            String message = prefix + (view != null ? this.getContext().getResources().getResourceEntryName(view.getId()) : null);
            Timber.i(message);
            // Views are matched against the button fields in turn. A view that matches none of
            // them runs no callback and still reaches the focus handling below.
            if (Intrinsics.areEqual(view, this.attachBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.attachSelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.textBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.textSelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.copyBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.copySelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.deleteBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.deleteSelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.lockBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        // lockBtn is selected when the selection is locked (setActions selects it
                        // on Unlock), so the tap asks for the opposite. Selected sends false,
                        // which means unlock.
                        listener.lockSelectionTapped(!this.lockBtn.isSelected());
                    }
                }
            } else if (Intrinsics.areEqual(view, this.groupBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        // groupBtn is selected when Ungroup is available, so a tap on a grouped
                        // selection sends false.
                        listener.groupSelectionTapped(!this.groupBtn.isSelected());
                    }
                }
            } else if (Intrinsics.areEqual(view, this.flipHorzBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.flipHorzSelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.flipVertBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.flipVertSelectionTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.searchBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.searchTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.transparencyBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        // transparencyBtn is selected for both DisableTransparency and
                        // MixedTransparency, so a tap on a mixed selection also sends false.
                        listener.transparentSelectionTapped(!this.transparencyBtn.isSelected());
                    }
                }
            } else if (Intrinsics.areEqual(view, this.pagesBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.pagesTapped();
                    }
                }
            } else if (Intrinsics.areEqual(view, this.infoBtn)) {
                if (this.listener != null) {
                    SelectionMenuView.Listener listener = this.listener;
                    if (listener != null) {
                        listener.imageInfoTapped();
                    }
                }
            }

            // Drop focus from any text input and close the keyboard after a menu action
            Context context = this.getContext();
            // The cast needs this view's context to be an Activity. A ClassCastException here is
            // not caught by the AssertionError handler.
            Activity activity = (Activity) context;
            View currentFocus = activity.getCurrentFocus();
            if (currentFocus != null) {
                currentFocus.clearFocus();
                Context keyboardContext = this.getContext();
                ContextXKt.hideKeyboard(keyboardContext, this);
            }
        } catch (AssertionError e) {
            Timber.e(e);
        }

    }

    /**
     * Every button's visibility is recomputed on each call, so an action missing from the set
     * hides its button. An empty set hides every button.
     */
    public final void setActions(EnumSet<SelectionMenuAction> actions) {
        String message = "setActions: " + CollectionsKt.joinToString(actions, ", ", "", "", -1, "...", null);
        Timber.d(message);
        // Unlock present means the selection is currently locked. The lock button shows for either
        // action and is selected only in the locked case.
        boolean unlockable = actions.contains(SelectionMenuAction.Unlock);
        ViewXKt.visible(this.lockBtn, unlockable || actions.contains(SelectionMenuAction.Lock));
        this.lockBtn.setSelected(unlockable);
        boolean ungroupable = actions.contains(SelectionMenuAction.Ungroup);
        ViewXKt.visible(this.groupBtn, ungroupable || actions.contains(SelectionMenuAction.Group));
        this.groupBtn.setSelected(ungroupable);
        // Mixed transparency counts as transparent, so the button shows selected and a tap then
        // asks to disable it.
        boolean transparent = actions.contains(SelectionMenuAction.DisableTransparency)
                || actions.contains(SelectionMenuAction.MixedTransparency);
        ViewXKt.visible(this.transparencyBtn, transparent || actions.contains(SelectionMenuAction.EnableTransparency));
        this.transparencyBtn.setSelected(transparent);
        // The attach button follows the Copy action, and the copy button follows Duplicate
        // (below).
        ViewXKt.visible(this.attachBtn, actions.contains(SelectionMenuAction.Copy));
        ViewXKt.visible(this.textBtn, actions.contains(SelectionMenuAction.EditText));
        ViewXKt.visible(this.deleteBtn, actions.contains(SelectionMenuAction.Delete));
        ViewXKt.visible(this.copyBtn, actions.contains(SelectionMenuAction.Duplicate));
        ViewXKt.visible(this.flipHorzBtn, actions.contains(SelectionMenuAction.FlipHorizontally));
        ViewXKt.visible(this.flipVertBtn, actions.contains(SelectionMenuAction.FlipVertically));
        ViewXKt.visible(this.pagesBtn, actions.contains(SelectionMenuAction.ReopenPDFDocument));
        ViewXKt.visible(this.infoBtn, actions.contains(SelectionMenuAction.ToggleAttribution));
        // The divider follows flipVertBtn's visibility as just set, so this must stay after the
        // flipVertBtn update.
        View flipBreak = this.binding.flipBreak;
        ViewXKt.visible(flipBreak, ViewXKt.isVisible(this.flipVertBtn));
        ViewXKt.visible(this.searchBtn, actions.contains(SelectionMenuAction.MLSearchStrokes));
    }

    public SelectionMenuView(Context context) {
        super(context);
        // Passing this as the parent attaches the inflated buttons directly into this
        // LinearLayout.
        SelectionMenuContentBinding inflatedBinding = SelectionMenuContentBinding.inflate(LayoutInflater.from(context), this);
        this.binding = inflatedBinding;
        ImageButton button = this.binding.attachBtn;
        this.attachBtn = button;
        button = this.binding.textBtn;
        this.textBtn = button;
        button = this.binding.copyBtn;
        this.copyBtn = button;
        button = this.binding.deleteBtn;
        this.deleteBtn = button;
        button = this.binding.lockBtn;
        this.lockBtn = button;
        button = this.binding.flipHorzBtn;
        this.flipHorzBtn = button;
        button = this.binding.flipVertBtn;
        this.flipVertBtn = button;
        button = this.binding.transparencyBtn;
        this.transparencyBtn = button;
        button = this.binding.pagesBtn;
        this.pagesBtn = button;
        button = this.binding.groupBtn;
        this.groupBtn = button;
        button = this.binding.searchBtn;
        this.searchBtn = button;
        button = this.binding.imageInfoBtn;
        this.infoBtn = button;
        // The children are clipped to the background's outline, so the buttons stay inside its
        // shape.
        this.setClipToOutline(true);
        this.setOrientation(LinearLayout.HORIZONTAL);
        // All buttons share one handler. A new button needs a field here, a branch in onClick and
        // a visibility rule in setActions.
        this.attachBtn.setOnClickListener(this);
        this.textBtn.setOnClickListener(this);
        this.copyBtn.setOnClickListener(this);
        this.deleteBtn.setOnClickListener(this);
        this.lockBtn.setOnClickListener(this);
        this.flipHorzBtn.setOnClickListener(this);
        this.flipVertBtn.setOnClickListener(this);
        this.transparencyBtn.setOnClickListener(this);
        this.pagesBtn.setOnClickListener(this);
        this.groupBtn.setOnClickListener(this);
        this.searchBtn.setOnClickListener(this);
        this.infoBtn.setOnClickListener(this);
    }

    /**
     * The boolean arguments carry the requested new state, which is the inverse of the button's
     * current selected state.
     */
    public interface Listener {
        void attachSelectionTapped();

        void textSelectionTapped();

        void copySelectionTapped();

        void deleteSelectionTapped();

        void groupSelectionTapped(boolean group);

        void transparentSelectionTapped(boolean transparent);

        void lockSelectionTapped(boolean lock);

        void flipHorzSelectionTapped();

        void flipVertSelectionTapped();

        void searchTapped();

        void pagesTapped();

        void imageInfoTapped();
    }
}
