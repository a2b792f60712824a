/*
 * Panel for the keyboard shortcut settings: a switch that enables shortcuts and a text view for
 * editing them, both handed to callers through getters. Its four public fields are set by
 * injection inside the superclass constructor, before this constructor inflates the layout. Each
 * of their getters throws while its field is still null. tintContent() recolours the lazily built
 * list of title views and picks a light or dark ripple for the edit button from the background
 * colour. Hover events are passed to a HandHover.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.analytics.BugsnagStateRecorder;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.databinding.KeyboardContentBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.extensions.ColorStates;
import com.dalvavel.concepts.viewmodel.FragmentsViewModel;

import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class KeyboardSettingsView extends Hilt_KeyboardSettingsView implements Tintable, View.OnHoverListener {
    public static final int $stable = 8;

    public ColorStates colorStates;
    public ToolIcons toolIcons;
    public BugsnagStateRecorder bugsnagStateRecorder;
    public FragmentsViewModel viewModel;

    private final KeyboardContentBinding binding;
    private final SwitchCompat enableKeyboardShortcuts;
    private final TextView editKeyboardShortcuts;
    private final HandHover handHover;
    private final Lazy titleViews$delegate;

    /**
     * super() runs inject() before any line here, so the injected fields are already set when the
     * layout is inflated, except in a layout editor preview, where injection is skipped.
     */
    public KeyboardSettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.handHover = new HandHover(context);
        // Passing true attaches the inflated content directly to this FrameLayout.
        KeyboardContentBinding binding = KeyboardContentBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = binding;
        SwitchCompat enableKeyboardShortcuts = binding.enableKeyboardShortcuts;
        this.enableKeyboardShortcuts = enableKeyboardShortcuts;
        TextView editShortcuts = binding.editShortcuts;
        this.editKeyboardShortcuts = editShortcuts;
        // lazily builds the list of title views through computeTitleViews
        this.titleViews$delegate = LazyKt.lazy(() -> computeTitleViews(this));
    }

    /**
     * Static entry point used by the lazy delegate; it returns a one-element list holding
     * keyboardShortcutsTitle, so the list is built on the first getTitleViews() call rather than
     * during construction.
     */
    public static List computeTitleViews(KeyboardSettingsView view) {
        return titleViews_delegate$lambda$0(view);
    }

    /**
     * While the field is null, this getter passes the property name to throwUninitializedProperty
     * and then ends with throw null, so it never returns null. The other three injected getters
     * work the same way.
     */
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

    public final ToolIcons getToolIcons() {
        ToolIcons toolIcons = this.toolIcons;
        if (toolIcons != null) {
            return toolIcons;
        }
        Intrinsics.throwUninitializedPropertyAccessException("toolIcons");
        throw null;
    }

    public final void setToolIcons(ToolIcons toolIcons) {
        this.toolIcons = toolIcons;
    }

    public final BugsnagStateRecorder getBugsnagStateRecorder() {
        BugsnagStateRecorder bugsnagStateRecorder = this.bugsnagStateRecorder;
        if (bugsnagStateRecorder != null) {
            return bugsnagStateRecorder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bugsnagStateRecorder");
        throw null;
    }

    public final void setBugsnagStateRecorder(BugsnagStateRecorder bugsnagStateRecorder) {
        this.bugsnagStateRecorder = bugsnagStateRecorder;
    }

    public final FragmentsViewModel getViewModel() {
        FragmentsViewModel fragmentsViewModel = this.viewModel;
        if (fragmentsViewModel != null) {
            return fragmentsViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    public final void setViewModel(FragmentsViewModel fragmentsViewModel) {
        this.viewModel = fragmentsViewModel;
    }

    public final SwitchCompat getEnableKeyboardShortcuts() {
        return this.enableKeyboardShortcuts;
    }

    public final TextView getEditKeyboardShortcuts() {
        return this.editKeyboardShortcuts;
    }

    private final List<TextView> getTitleViews() {
        return (List<TextView>) this.titleViews$delegate.getValue();
    }

    @Override
    public void tintContent(int backgroundColor, int secondaryColor) {
        Iterator<TextView> it = getTitleViews().iterator();
        while (it.hasNext()) {
            it.next().setTextColor(secondaryColor);
        }
        // lightColor yields a boolean here: a light background gets the light rounded ripple and a
        // dark one gets the dark ripple. The title text uses the secondary colour instead.
        this.binding.editShortcuts.setBackgroundResource(ColorXKt.lightColor(backgroundColor) ? R.drawable.button_ripple_rounded_light : R.drawable.button_ripple_rounded_dark);
    }

    @Override
    public void tint(EditText view, int color, boolean b) {
        Tintable.super.tint(view, color, b);
    }

    @Override
    public void tintAllContent(ViewGroup view, int color, int secondaryColor) {
        Tintable.super.tintAllContent(view, color, secondaryColor);
    }

    @Override
    public boolean onHover(View view, MotionEvent event) {
        // The view only forwards the event; the boolean from HandHover decides whether the hover
        // counts as consumed.
        return this.handHover.onHover(view, event);
    }

    /**
     * Adding more views to this list makes tintContent() recolour them as titles too.
     */
    private static final java.util.List titleViews_delegate$lambda$0(KeyboardSettingsView keyboardSettingsView) {
        return CollectionsKt.listOf(keyboardSettingsView.binding.keyboardShortcutsTitle);
    }
}
