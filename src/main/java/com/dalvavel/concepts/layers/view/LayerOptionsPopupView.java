/*
 * Builds the layer options popup: an inflated row of action buttons, an opacity slider and a
 * percentage label. Every button click and every slider callback is forwarded to whatever
 * LayerOptionsListener is set at that moment; while none is set they only update this view.
 * Callers configure it through the chained methods (setOpacity, showActions, showLabel,
 * showOpacity), which each return this, and call setThemeColors to recolour it. The slider's
 * minimum width is recomputed whenever the popup is attached or becomes visible, so it follows the
 * current screen width.
 */
package com.dalvavel.concepts.layers.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalvavel.concepts.OpacityFormatter;
import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.input.HandHover;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.core.ui.LayerMenuAction;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.extensions.ScreenSizeXKt;
import com.dalvavel.concepts.layers.LayerOptionsListener;
import com.dalvavel.concepts.layers.databinding.LayerOptionsPopupContentBinding;
import com.dalvavel.concepts.view.TintableKt;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewGroupXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.EnumSet;
import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Popup with the layer action buttons and an opacity slider.
 */
public final class LayerOptionsPopupView extends FrameLayout
        implements OpacitySliderView.ChangeListener {

    /**
     * Generated binding for the popup content; inflated into this FrameLayout in the constructor
     * and the only route to the child views.
     */
    private final LayerOptionsPopupContentBinding binding;

    /**
     * Formats the opacity label. It is always given a value on the 0 to 100 scale, never the raw 0
     * to 1 fraction.
     */
    private final OpacityFormatter percentageFormatter = new OpacityFormatter(0);

    /**
     * The nine action buttons that setThemeColors tints and gives a hover listener in one loop;
     * infoBtn is left out and styled separately with the subdued colour.
     */
    private final List<ImageButton> allButtons;

    /**
     * Read again on every callback rather than captured, so a listener set or cleared after
     * construction takes effect at once; null is allowed and simply drops the events.
     */
    private LayerOptionsListener listener;

    public LayerOptionsPopupView(Context context) {
        super(context);

        binding = LayerOptionsPopupContentBinding.inflate(LayoutInflater.from(context), this, true);

        allButtons = CollectionsKt.listOf(
                new ImageButton[]{
                        binding.selectBtn,
                        binding.focusBtn,
                        binding.unfocusBtn,
                        binding.copyBtn,
                        binding.mergeBtn,
                        binding.lockBtn,
                        binding.deleteBtn,
                        binding.labelBtn,
                        binding.settingsButton
                });

        // Clips the children to the background outline so content cannot paint past the popup's
        // shape.
        setClipToOutline(true);
        // Being clickable lets the popup consume touches on its empty areas, so they do not pass
        // through to the views behind it.
        setClickable(true);
        setFocusable(false);
        binding.selectBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerSelectAll();
            }
        });
        binding.focusBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerFocus();
            }
        });
        binding.unfocusBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerUnfocus();
            }
        });
        binding.copyBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerCopy();
            }
        });
        binding.mergeBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerMerge();
            }
        });
        binding.lockBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerLock();
            }
        });
        binding.deleteBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerDelete();
            }
        });
        binding.labelBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerEditName();
            }
        });
        binding.settingsButton.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.layerConfigure();
            }
        });

        // The slider reports drags through this view's ChangeListener methods, which both refresh
        // the label and forward the value.
        binding.opacitySlider.setChangeListener(this);

        binding.infoBtn.setOnClickListener(v -> {
            LayerOptionsListener listener = getListener();
            if (listener != null) {
                listener.infoButton();
            }
        });

        // Starts the slider and label at full opacity. No listener can be set yet inside the
        // constructor, so nothing is forwarded here.
        onPercentChanged(1f);
    }

    /**
     * Picks the icon and tooltip from the current lock state: a locked layer shows the locked icon
     * and offers "unlock"; an unlocked layer shows the unlocked icon and offers "lock".
     */
    private void updateLockedState(boolean locked) {
        binding.lockBtn.setImageResource(locked ?
                R.drawable.ic_buttons_light_ui_filters_locked :
                R.drawable.ic_buttons_light_ui_filters_unlocked);
        binding.lockBtn.setTooltipText(getContext().getString(locked ?
                com.dalvavel.concepts.layers.R.string.unlock_layer
                : com.dalvavel.concepts.layers.R.string.lock_layer));
    }

    /**
     * Keeps the slider handle and the text in step; the fraction is scaled to a percentage for the
     * label, so 0.5f moves the handle to halfway and passes 50f to the formatter.
     */
    private void updateOpacityViews(float percent) {
        binding.opacitySlider.setHandlePosition(percent);
        binding.percentText.setText(
                percentageFormatter.format(percent * 100f));
    }

    /**
     * Assumes the slider's layout params are SliderLayoutParams; any other type throws
     * ClassCastException here. The minimum width is 230 dp on large-width screens and 170 dp
     * otherwise.
     */
    private void updateSliderMinimumWidth() {
        final ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.opacitySlider.getLayoutParams();
        layoutParams.matchConstraintMinWidth = ResourcesXKt.dpToPx(
                ScreenSizeXKt.isLargeScreenWidth(getContext().getResources()) ? 230 : 170);
    }

    /**
     * Returns the listener to allow us to process event callbacks
     *
     * @return a listener for layer options.
     */
    public final LayerOptionsListener getListener() {
        return listener;
    }

    /**
     * Sets a listener to allow us to process event callbacks
     */
    public final void setListener(final LayerOptionsListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Recomputed on attach because the screen-size check depends on the current configuration.
        updateSliderMinimumWidth();
    }

    @Override
    public void onPercentChanged(float percent) {
        // The label is updated before the listener is told, so it shows the new value even when no
        // listener is set.
        updateOpacityViews(percent);

        final LayerOptionsListener listener = getListener();
        if (listener != null) {
            listener.layerOpacityChanged(percent);
        }
    }

    @Override
    public void onPercentChangedBegin() {
        // Marks the start of a drag; the listener then gets a run of layerOpacityChanged calls
        // followed by layerOpacityChangeEnded.
        final LayerOptionsListener listener = getListener();
        if (listener != null) {
            listener.layerOpacityChangeBegin();
        }
    }

    @Override
    public void onPercentChangedEnded(float percent) {
        updateOpacityViews(percent);

        final LayerOptionsListener listener = getListener();
        if (listener != null) {
            listener.layerOpacityChangeEnded(percent);
        }
    }

    @Override
    public void onVisibilityChanged(
            final View changedView, final int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Only the visible case matters; hiding the popup leaves the slider width unchanged.
        if (visibility == View.VISIBLE) {
            updateSliderMinimumWidth();
        }
    }

    public final void setThemeColors(final TintColors tintColors) {
        final boolean lightBackground = tintColors.getLightBackgroundColor();

        ViewGroupXKt.setPopupBackground(this, tintColors.getBackgroundColor());

        // Each call creates a fresh HandHover per button, so repeated theme changes replace the
        // previous listeners instead of adding more.
        for (final ImageButton button : allButtons) {
            ImageViewXKt.setTintColor(button, tintColors.getForegroundColor());
            button.setOnHoverListener(new HandHover(Objects.requireNonNull(getContext())));
            TintableKt.tintRippleBackground(button, lightBackground);
        }
        // Runs after the loop on purpose, overriding the foreground tint the loop gave the delete
        // button with the danger colour.
        ImageViewXKt.setTintColor(
                binding.deleteBtn, getContext().getColor(R.color.danger));

        binding.opacitySlider.setThemeColors(tintColors);
        binding.percentText.setTextColor(tintColors.getSubduedTextColor());
        binding.overlayTitle.setTextColor(tintColors.getForegroundColor());
        TintableKt.tintRippleBackground(binding.infoBtn, lightBackground);
        ImageViewXKt.setTintColor(
                binding.infoBtn, tintColors.getSubduedTextColor());
    }

    /**
     * Updates only the views. The listener is not told, so setting the value from outside causes
     * no feedback loop.
     */
    public final LayerOptionsPopupView setOpacity(final float opacity) {
        updateOpacityViews(opacity);
        return this;
    }

    public final LayerOptionsPopupView showActions(final EnumSet<LayerMenuAction> enabledSet) {
        // One button serves both lock and unlock, so it is offered when either action is allowed.
        ViewXKt.visible(binding.lockBtn, enabledSet.contains(LayerMenuAction.Lock) ||
                enabledSet.contains(LayerMenuAction.Unlock));
        // A set that allows Unlock means the layer is currently locked; for example, {Unlock,
        // Delete} shows the locked icon with an "unlock" tooltip.
        updateLockedState(enabledSet.contains(LayerMenuAction.Unlock));
        ViewXKt.visible(binding.deleteBtn, enabledSet.contains(LayerMenuAction.Delete));
        ViewXKt.visible(binding.copyBtn, enabledSet.contains(LayerMenuAction.Duplicate));
        ViewXKt.visible(binding.mergeBtn, enabledSet.contains(LayerMenuAction.MergeDown));
        ViewXKt.visible(binding.selectBtn, enabledSet.contains(LayerMenuAction.Select));
        ViewXKt.visible(binding.settingsButton, enabledSet.contains(LayerMenuAction.Configure));
        ViewXKt.visible(binding.focusBtn, enabledSet.contains(LayerMenuAction.Focus));
        ViewXKt.visible(binding.unfocusBtn, enabledSet.contains(LayerMenuAction.Unfocus));
        return this;
    }

    public final LayerOptionsPopupView showLabel(final boolean visible) {
        ViewXKt.visible(binding.labelBtn, visible);
        return this;
    }

    public final LayerOptionsPopupView showOpacity(final boolean visible) {
        ViewXKt.visible(binding.opacitySlider, visible);
        ViewXKt.visible(binding.percentText, visible);
        return this;
    }
}
