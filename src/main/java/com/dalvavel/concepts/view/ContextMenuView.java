/*
 * Shows a floating context menu with a paste button over the canvas and reports taps as
 * ContextMenuAction events. A paste click adds Paste to a MutableEventFlow, whose read side
 * getEvents exposes; whoever handles the event passes it back to consumed. stateChanged shows or
 * hides the view from a CanvasContextMenuElementState and places the menu container by setting its
 * margins around the state's position hint.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalvavel.concepts.core.ui.CanvasContextMenuElementState;
import com.dalvavel.concepts.core.ui.ContextMenuAction;
import com.dalvavel.concepts.databinding.ContextMenuContextBinding;
import com.dalvavel.concepts.extensions.ResourcesXKt;
import com.dalvavel.concepts.utility.MutableEventFlow;
import com.dalvavel.concepts.view.extensions.ImageViewXKt;
import com.dalvavel.concepts.view.extensions.ViewGroupXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import kotlinx.coroutines.flow.Flow;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

public final class ContextMenuView extends FrameLayout {
    public static final int $stable = 8;
    private final ContextMenuContextBinding binding;
    private final int offsetY;
    private final MutableEventFlow<ContextMenuAction> _events = new MutableEventFlow<>();
    /**
     * Read side of _events for collectors, taken once in the constructor.
     */
    private final Flow<ContextMenuAction> events;

    public ContextMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.events = this._events.getFlow();
        LayoutInflater inflater = LayoutInflater.from(context);
        this.binding = ContextMenuContextBinding.inflate(inflater, this, true);
        this.offsetY = ResourcesXKt.dpToPx(40);
        this.binding.pasteBtn.setOnClickListener(v -> onPasteClicked(this, v));
    }

    private static void emitPaste(ContextMenuView view, View v) {
        view._events.add(ContextMenuAction.Paste);
    }

    /**
     * Static entry point that forwards a paste click to emitPaste.
     */
    public static void onPasteClicked(ContextMenuView view, View v) {
        emitPaste(view, v);
    }

    public final void backgroundColorChanged(
            int backgroundColor,
            int tintColor
    ) {
        ImageButton imageButton = this.binding.pasteBtn;
        ImageViewXKt.setTintColor(imageButton, tintColor);
        FrameLayout frameLayout = this.binding.contextMenuContainer;
        ViewGroupXKt.setFloatingBackground(frameLayout, backgroundColor);
    }

    public final void consumed(ContextMenuAction value) {
        this._events.consumed(value);
    }

    public final Flow<ContextMenuAction> getEvents() {
        return this.events;
    }

    public final void stateChanged(
            CanvasContextMenuElementState state
    ) {
        // A null state hides the whole view and leaves the last margins as they were.
        ViewXKt.visible(this, state != null);
        if (state == null) {
            return;
        }

        FrameLayout contextMenuContainer = this.binding.contextMenuContainer;
        LayoutParams layoutParams = ((LayoutParams) contextMenuContainer.getLayoutParams());
        // Measuring against a large AT_MOST bound gives the container's natural size before
        // layout, which the margin math below needs.
        contextMenuContainer.measure(
                MeasureSpec.makeMeasureSpec(32768, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(32768, MeasureSpec.AT_MOST)
        );

        float x = state.getPositionHint().getX();
        float y = state.getPositionHint().getY();

        // Centers the menu on the hint, then clamps it inside the view; with a hint of 200 px and
        // a 120 px wide menu the margin is 140, and a 1000 px wide view caps it at 880.
        int rawMarginLeft = ResourcesXKt.dpToPxRounded(x) - contextMenuContainer.getMeasuredWidth() / 2;
        int maxMarginLeft = Math.max(0, getWidth() - contextMenuContainer.getMeasuredWidth());
        Object range = new IntRange(0, maxMarginLeft);
        int marginLeft = RangesKt.coerceIn(rawMarginLeft, (IntRange) range);
        int rawMarginTop = ResourcesXKt.dpToPxRounded(y) - contextMenuContainer.getMeasuredHeight();
        // The menu sits its own height plus offsetY (40 dp) above the hint, and never above the
        // top edge.
        int marginTop = Math.max(0, rawMarginTop - this.offsetY);
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;
        // Margins changed in place take effect only after a new layout pass.
        contextMenuContainer.requestLayout();
    }
}
