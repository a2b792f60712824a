/*
 * Exposes the eight tool wheel slices to accessibility services as virtual buttons. Touch points
 * are mapped to slices through `ToolWheelGeometry`, each slice is announced as its 1-based number,
 * and a click action passes the 0-based slice index to `onSlotClicked`.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.graphics.Rect;
import android.os.Bundle;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;
import androidx.customview.widget.ExploreByTouchHelper;

import com.dalvavel.concepts.toolwheel.geometry.HitResult;
import com.dalvavel.concepts.toolwheel.geometry.ToolWheelGeometry;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

public final class ToolWheelAccessibilityHelper extends ExploreByTouchHelper {

    private final ToolWheelView view;
    private final ToolWheelGeometry geometry;
    private final Function1<Integer, Unit> onSlotClicked;

    public ToolWheelAccessibilityHelper(
            final ToolWheelView view,
            final ToolWheelGeometry geometry,
            final Function1<? super Integer, Unit> onSlotClicked
    ) {
        super(view);
        this.view = view;
        this.geometry = geometry;
        this.onSlotClicked = (Function1<Integer, Unit>) onSlotClicked;
    }

    @Override
    public int getVirtualViewAt(final float x, final float y) {
        // Turns view-local coordinates into offsets from the drawn wheel centre, scaled by the view
        // scale and rounded. With the centre at x 110, an x of 160 and a scale of 1, the offset is 50.
        final HitResult.ToolWheelHitResult toolWheelHit =
                geometry.toolHit(
                MathKt.roundToInt((x - view.drawnWheelCenterX()) * view.getScaleX()),
                MathKt.roundToInt((y - (view.getHeight() / 2)) * view.getScaleY()));
        return toolWheelHit != null ? toolWheelHit.getSliceIndex() : ExploreByTouchHelper.INVALID_ID;
    }

    @Override
    public void getVisibleVirtualViews(final List<Integer> virtualViewIds) {
        // All eight slice ids (0 to 7) are always reported, whatever the geometry holds.
        for (int i = 0; i < 8; i++) {
            virtualViewIds.add(i);
        }
    }

    @Override
    public boolean onPerformActionForVirtualView(
            final int virtualViewId,
            final int action,
            final Bundle arguments
    ) {
        // Only clicks are handled; any other action returns false, so it is not consumed.
        if (action == AccessibilityNodeInfoCompat.ACTION_CLICK) {
            onSlotClicked.invoke(virtualViewId);
            return true;
        }
        return false;
    }

    @Override
    public void onPopulateEventForVirtualView(
            final int virtualViewId,
            final AccessibilityEvent event
    ) {
        event.setContentDescription(String.valueOf(1 + virtualViewId));
    }

    @Override
    public void onPopulateNodeForVirtualView(
            final int virtualViewId,
            final AccessibilityNodeInfoCompat node
    ) {
        final String number = String.valueOf(1 + virtualViewId);
        final AccessibilityNodeInfo info = node.unwrap();
        info.setContentDescription(number);
        node.setText(number);
        info.setClickable(true);
        node.addAction(AccessibilityNodeInfoCompat.ACTION_CLICK);
        node.setClassName("android.widget.Button");
        // The geometry bounds are relative to the wheel centre, so they are shifted by the drawn
        // wheel centre into view-local coordinates.
        final Rect hotSpot = geometry.getBoundsForIndex(virtualViewId);
        hotSpot.offset(MathKt.roundToInt(view.drawnWheelCenterX()), view.getHeight() / 2);
        node.setBoundsInParent(hotSpot);
    }
}
