/*
 * Shows a sync state as coloured status text, a status icon or an indeterminate progress view, and
 * a summary line. update stores the status and switches between the static icon for settled states
 * and the progress view plus a pulsing text alpha for Busy. The pulse animator is created lazily
 * and follows the window: attach restarts it only when the stored status is Busy, and detach
 * always cancels it and restores full alpha. tintContent recolours the title and summary from the
 * host colours and keeps the status text and icon in the status's own colour.
 */
package com.dalvavel.concepts.accounts.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalvavel.concepts.accounts.SyncStatus;
import com.dalvavel.concepts.accounts.databinding.SyncStatusViewBinding;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.view.CometProgressView;
import com.dalvavel.concepts.view.Tintable;
import com.dalvavel.concepts.view.extensions.AnimationsKt;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class SyncStatusView extends ConstraintLayout implements Tintable {

    private final SyncStatusViewBinding binding;

    /**
     * Stays null until the first update; while it is null, tintContent leaves the status text and
     * icon alone and attaching starts no pulse.
     */
    private SyncStatus status;

    // region Delegates

    private final Lazy pulseAnimator$delegate;

    // endregion

    public SyncStatusView(final Context context) {
        this(context, null, 0);
    }

    public SyncStatusView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public SyncStatusView(final Context context, final AttributeSet set, final int defStyleAttr) {
        super(context, set, defStyleAttr);
        this.pulseAnimator$delegate = LazyKt.lazy(() -> createPulseAnimator(this));
        SyncStatusViewBinding binding = SyncStatusViewBinding.inflate(LayoutInflater.from(context), this);
        this.binding = binding;
        // The comet head is made fully opaque once here; update changes only the comet's colour
        // and indeterminate mode.
        this.binding.syncStatusProgress.setCometHeadAlpha(1.0f);
    }

    public final SyncStatusViewBinding getBinding() {
        return this.binding;
    }

    private final ObjectAnimator getPulseAnimator() {
        return (ObjectAnimator)this.pulseAnimator$delegate.getValue();
    }

    // Pulses the alpha of the status text while syncing
    private static ObjectAnimator createPulseAnimator(SyncStatusView view) {
        // Built once on first use by getPulseAnimator, so every start and cancel acts on the same
        // animator.
        TextView syncStatus = view.binding.syncStatus;
        return AnimationsKt.pulseAlphaAnimator(syncStatus);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the pulse after a re-attach only for Busy, since detaching cancelled it.
        if (this.status == SyncStatus.Busy) {
            this.startPulse();
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        this.stopPulse();
    }

    private final void startPulse() {
        // Skips a start if the animator is already running, so repeated Busy updates do not
        // restart the pulse, and also when the system has animators turned off, which leaves the
        // text at full alpha.
        if (!this.getPulseAnimator().isStarted() && ValueAnimator.areAnimatorsEnabled()) {
            this.getPulseAnimator().start();
        }
    }

    private final void stopPulse() {
        if (this.getPulseAnimator().isStarted()) {
            this.getPulseAnimator().cancel();
        }
        // Alpha is reset even when no pulse ran, so a cancel in mid-fade never leaves the text
        // dimmed.
        this.binding.syncStatus.setAlpha(1.0f);
    }

    @Override
    public void tint(EditText editText, int color, boolean dark) {
        Tintable.super.tint(editText, color, dark);
    }

    @Override
    public void tintAllContent(ViewGroup viewGroup, int color, int primaryColor) {
        Tintable.super.tintAllContent(viewGroup, color, primaryColor);
    }

    @Override
    public void tintContent(int color, int primaryColor) {
        this.binding.syncStatusTitle.setTextColor(primaryColor);
        // An alpha of 127 out of 255 gives the summary roughly half opacity.
        this.binding.syncStatusSummary.setTextColor(ColorXKt.alpha(primaryColor, 127));
        final SyncStatus status = this.status;
        if (status != null) {
            // The status text and icon use the status's resource colour rather than the host
            // colours.
            final int statusColor = this.getContext().getColor(status.getColorResId());
            this.binding.syncStatus.setTextColor(statusColor);
            this.binding.syncStatusIcon.getBackground().setTint(statusColor);
        }
    }

    public final void update(final SyncStatus status, final CharSequence text) {
        // status must be non-null, because its colour resource is read next. It is stored first so
        // that a later attach knows whether to pulse.
        this.status = status;
        final int color = this.getContext().getColor(status.getColorResId());
        this.binding.syncStatus.setText(status.getStringId());
        this.binding.syncStatus.setTextColor(color);
        this.binding.syncStatusIcon.getBackground().setTint(color);
        this.binding.syncStatusSummary.setText(text);
        // Busy shows the progress view and hides the icon, and any other status does the reverse.
        // For example, update(Busy, text) makes the progress visible, colours it, and starts the
        // pulse.
        final boolean busy = status == SyncStatus.Busy;
        View syncStatusIcon = this.binding.syncStatusIcon;
        com.dalvavel.concepts.view.extensions.ViewXKt.visible(syncStatusIcon, !busy);
        CometProgressView syncStatusProgress = this.binding.syncStatusProgress;
        com.dalvavel.concepts.view.extensions.ViewXKt.visible(syncStatusProgress, busy);
        if (busy) {
            this.binding.syncStatusProgress.setColor(color);
            this.binding.syncStatusProgress.setIndeterminate(true);
            this.startPulse();
        } else {
            this.stopPulse();
        }
    }
}
