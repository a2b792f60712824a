/*
 * Shows a vertical column of eight fixed tool slot buttons inside a rounded, bordered frame and
 * reports taps back by slot index. The buttons are created once, tagged with their index 0 to 7,
 * and reused. updateToolSlots fills them from slot states, resolving each button's size text,
 * color and icon. setToolIcons must be called before any slot with a tool is shown, and
 * setSlotBackground should come first because its background color feeds the fixed tool color
 * lookup.
 */
package com.dalvavel.concepts.toolwheel.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import com.dalvavel.concepts.brushes.BrushPackMetaData;
import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.common.model.BrushId;
import com.dalvavel.concepts.common.model.ToolIcons;
import com.dalvavel.concepts.core.ToolValue;
import com.dalvavel.concepts.drawable.RoundRectBorderColorDrawable;
import com.dalvavel.concepts.utility.CoreXKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function2;

import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToolBarButtonListView extends LinearLayout implements ToolBarButtonView.Listener {

    private final List<ToolBarButtonView> buttons;
    private Listener listener;
    private int bgColor;
    private boolean side;
    /**
     * Last slot list given to updateToolSlots; null before the first call.
     */
    private List<ToolBarSlotStateUI> toolSlots;

    /**
     * Used for both the background and the foreground border, and through the BACKGROUND outline
     * for clipping the children.
     */
    private final float cornerRadius = getResources().getDimension(R.dimen.section_title_background_radius);

    private Function2<? super ToolValue, ? super Boolean, String> displayString;
    private ToolIcons toolIcons;

    public ToolBarButtonListView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setClipToOutline(true);
        // Together with clipToOutline, this clips the buttons to the background's rounded shape.
        setOutlineProvider(ViewOutlineProvider.BACKGROUND);
        setOrientation(VERTICAL);

        buttons = new ArrayList<>();
        // Always exactly eight buttons; updateToolSlots relies on this count.
        IntIterator iterator = RangesKt.until(0, 8).iterator();
        while (iterator.hasNext()) {
            int index = iterator.nextInt();
            ToolBarButtonView alias;
            alias = new ToolBarButtonView(context);
            // The index tag is what buttonTapped reports as the slot index.
            alias.setTag(index);
            alias.setListener(this);
            buttons.add(alias);
        }

        final int buttonSize = getResources().getDimensionPixelSize(com.dalvavel.concepts.toolwheel.R.dimen.toolbar_button_cell_size);
        // Lets this layout draw its foreground border over the buttons.
        setWillNotDraw(false);
        for (ToolBarButtonView button : buttons) {
            addView(button, new LayoutParams(buttonSize, buttonSize));
        }
    }

    @Override
    public void buttonLongTapped(int x, int y) {
        final Listener listener = this.listener;
        if (listener != null) {
            // Button coordinates are offset by this view's left and top, so the listener gets
            // positions in the parent's coordinate space.
            listener.toolLongTapped(getLeft() + x, getTop() + y);
        }
    }

    @Override
    public void buttonTapped(View view) {
        final Listener listener = this.listener;
        if (listener != null) {
            // The tag is the Integer index set in the constructor.
            listener.toolTapped((int)view.getTag());
        }
    }

    public final Listener getListener() {
        return listener;
    }

    public final void setListener(Listener listener) {
        this.listener = listener;
    }

    public final void setSide(boolean side) {
        this.side = side;

        for (ToolBarButtonView button : buttons) {
            button.setSide(side);
        }
    }

    public final void setSlotBackground(int backgroundColor, int borderColor, boolean side) {
        // Stored for updateToolSlots, where it is passed to the fixed tool color lookup.
        this.bgColor = backgroundColor;
        setBackground(new RoundRectBorderColorDrawable(borderColor, cornerRadius));
        setForeground(new RoundRectBorderColorDrawable(borderColor, cornerRadius));

        for (ToolBarButtonView button : buttons) {
            button.setSlotBackground(backgroundColor, borderColor, side);
        }
    }

    public final void setToolIcons(ToolIcons toolIcons) {
        this.toolIcons = toolIcons;
    }

    public final void updateToolSlots(
            List<ToolBarSlotStateUI> toolSlotStates,
            Integer selectedSlotIndex,
            Function2<? super ToolValue, ? super Boolean, String> displayString
    ) {
        this.displayString = displayString;
        this.toolSlots = toolSlotStates;
        int index = 0;
        // Slots map to buttons in order. More than eight slots would fail at buttons.get with an
        // index out of range.
        for (ToolBarSlotStateUI unboxedContent : toolSlotStates) {
            ToolBarButtonView buttonAlias = buttons.get(index);
            buttonAlias.setVisibility(VISIBLE);
            String toolId = CoreXKt.toolId(unboxedContent.getTool());
            ToolValue sizeValue = unboxedContent.getThickness();
            // No thickness means no size text. The false argument is passed through to the
            // supplied formatter unchanged.
            String sizeText = sizeValue == null ? null : displayString.invoke(sizeValue, false);

            BrushPackMetaData brushPackMetaData = BrushPackMetaData.INSTANCE;

            // A brush with a fixed color overrides the slot's own color, and 0 is used when
            // neither gives one.
            Integer color = brushPackMetaData.fixedToolColor(toolId, bgColor);
            if (color == null) {
                color = unboxedContent.getColor();
            }

            int colorAlias;
            if (color != null) {
                colorAlias = color;
            } else {
                colorAlias = 0;
            }
            Bitmap iconBitmap = null;
            if (toolId != null) {
                final ToolIcons icons = this.toolIcons;
                // Reached if a slot holds a tool before setToolIcons has been called.
                if (icons == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("toolIcons");
                    throw null;
                }
                iconBitmap = icons.get(new BrushId(toolId));
                if (iconBitmap == null) {
                    // Every tool id must have a loaded icon. Only empty slots, where the tool id
                    // is null, go without one.
                    throw new IllegalStateException("no icon for brush id " + toolId);
                }
            }

            Bitmap icon = iconBitmap;
            buttonAlias.setToolState(
                    sizeText,
                    colorAlias,
                    icon,
                    unboxedContent.getCanBeActivated(),
                    selectedSlotIndex != null && index == selectedSlotIndex,
                    brushPackMetaData.isMonoToolColor(toolId)
            );
            index++;
        }

        // Example: with three slots, buttons 0 to 2 show tools and button 3 becomes the add
        // button. Buttons 4 to 7 are hidden. With eight slots, no add
        // button is shown.
        if (toolSlots.size() < 8) {
            buttons.get(toolSlots.size()).setAsAddButton();
            buttons.get(toolSlots.size()).setVisibility(VISIBLE);
        }
        for (int i = toolSlots.size() + 1; i < 8; i++) {
            buttons.get(i).setVisibility(INVISIBLE);
        }
    }

    public interface Listener {
        void toolLongTapped(int x, int y);
        void toolTapped(int toolSlotIndex);
    }
}
