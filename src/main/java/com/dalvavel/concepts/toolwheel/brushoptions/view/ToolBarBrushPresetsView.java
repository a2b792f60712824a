/*
 * Shows the toolbar's brush-option panel: a row of preset buttons, a labelled slider and a rounded
 * background. Buttons are read fresh from the presets container on each call, and a button's index
 * is its current child position. Taps, long presses and text entry pass through
 * BrushPresetsTouchDetector and the buttons' done actions to the BrushOptionsPresetListener, which
 * must be set before any preset is touched. The caller pushes state back through the
 * ToolBrushOptionsPresetsView methods. setThemeColors must run before setBrushOption picks a real
 * option, because the label tint reads the stored colours.
 */
package com.dalvavel.concepts.toolwheel.brushoptions.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.brushoptions.BrushOption;
import com.dalvavel.concepts.common.LayoutData;
import com.dalvavel.concepts.common.WorkspacePositionsXKt;
import com.dalvavel.concepts.common.view.TintColors;
import com.dalvavel.concepts.drawable.RoundRectColorDrawable;
import com.dalvavel.concepts.extensions.ColorXKt;
import com.dalvavel.concepts.toolwheel.R;
import com.dalvavel.concepts.toolwheel.ToolWheelPositioning;
import com.dalvavel.concepts.toolwheel.databinding.ToolbarBrushPresetsContentBinding;
import com.dalvavel.concepts.utility.ListXKt;
import com.dalvavel.concepts.view.ContextXKt;
import com.dalvavel.concepts.view.extensions.TextViewXKt;
import com.dalvavel.concepts.view.extensions.ViewGroupXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ToolBarBrushPresetsView extends FrameLayout implements ToolWheelPositioning, ToolBrushOptionsPresetsView {

	/**
	 * This is invoked on every touch-down in the panel, so it must be set before the first touch
	 * or its getter throws.
	 */
	public Function0<Unit> brushOptionsInteraction;

	private final ToolbarBrushPresetsContentBinding binding;

	private final float radius;

	/**
	 * Holds the values from the last setPresetValues call, which are compared with the next list
	 * to decide whether to animate a swap.
	 */
	private List<String> previousValues;

	private Boolean leftHanded;

	private final Point position;

	private TintColors tintColors;

	private BrushOptionsPresetListener listener;

	/**
	 * Every child of the presets container is cast, so the container must hold only
	 * BrushPresetButton views. The list order is the child order and gives each preset its index.
	 */
	private List<BrushPresetButton> getPresetButtons() {
		final LinearLayout presetsButtons = binding.presetsContainer;
		Iterable<View> children = ViewGroupXKt.children(presetsButtons);
		ArrayList<BrushPresetButton> buttons = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
		for (View v : children) {
			buttons.add((BrushPresetButton) v);
		}
		return buttons;
	}

	public ToolBarBrushPresetsView(Context context) {
		super(context);
		ToolbarBrushPresetsContentBinding binding = ToolbarBrushPresetsContentBinding.inflate(LayoutInflater.from(context), this, true);
		binding.getClass();
		this.binding = binding;
		this.position = new Point();
		// Four empty strings form the starting baseline that the first setPresetValues call
		// compares against.
		this.previousValues = CollectionsKt.listOf(new String[]{"", "", "", ""});
		Resources res = context.getResources();
		this.radius = res.getDimension(R.dimen.toolbar_options_panel_corner_radius);

		this.binding.controlsContainer.setClickable(true);//intercept all touches
		for (BrushPresetButton button : getPresetButtons()) {
			// Each closure keeps its own button and looks up the index only when the event fires,
			// so a reordered container reports the button's current position.
			BrushPresetsTouchDetector brushPresetsTouchDetector = new BrushPresetsTouchDetector(context, () -> {
				presetTapped(button);
				return Unit.INSTANCE;
			}, () -> {
				presetLongTapped(button);
				return Unit.INSTANCE;
			});
			// This returns the detector's result, and because onDown returns true, the button
			// consumes the whole gesture.
			button.setOnTouchListener((view, event) -> brushPresetsTouchDetector.onTouchEvent(event));
			// Finishing text entry reports the value. The second action only leaves edit mode for
			// all presets and hides the keyboard.
			button.setDoneAction(text -> {
				presetValueSet(button, text);
				return Unit.INSTANCE;
			}, () -> {
				clearPresetInTextEntryMode();
				return Unit.INSTANCE;
			});
		}
	}

	@Override
	public void startSliderMove() {
		binding.slider.startSliderMove();
	}

	@Override
	public void moveSliderBy(float dy) {
		binding.slider.moveSliderBy(dy);
	}

	@Override
	public void endSliderMove() {
		binding.slider.endSliderMove();
	}

	/**
	 * Throws instead of returning null when nothing has been set.
	 */
	public final Function0<Unit> getBrushOptionsInteraction() {
		Function0<Unit> interaction = brushOptionsInteraction;
		if (interaction == null) {
			Intrinsics.throwUninitializedPropertyAccessException("brushOptionsInteraction");
			throw null;
		}
		return interaction;
	}

	public final void setBrushOptionsInteraction(Function0<Unit> function) {
		function.getClass();
		this.brushOptionsInteraction = function;
	}

	public final void setListener(BrushOptionsPresetListener listener) {
		listener.getClass();
		this.listener = listener;
		// The same listener also receives slider changes, so this one call wires up both the
		// buttons and the slider.
		binding.slider.setChangeListener(listener);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		ev.getClass();
		// Only a down event, as judged by ViewXKt.isDown, reports interaction, and the event then
		// goes on to normal interception.
		if (ViewXKt.isDown(ev)) {
			getBrushOptionsInteraction().invoke();
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public void positionChanged(int x, int y, final LayoutData.Corner corner, LayoutData.Corner topCorner) {
		corner.getClass();
		position.set(x, y);
		boolean newValue = WorkspacePositionsXKt.isLeft(corner);

		if (leftHanded != null && !Intrinsics.areEqual(leftHanded, newValue)) {
			return;
		}
		leftHanded = !newValue;
	}

	/**
	 * First activates the preset, then asks for the same index to enter text entry. The index is
	 * -1 if the view is no longer a child of the container.
	 */
	private final boolean presetLongTapped(View v) {
		List<BrushPresetButton> presets = getPresetButtons();
		presets.getClass();
		int index = presets.indexOf(v);
		if (this.listener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listener");
			throw null;
		}
		this.listener.presetActivated(index);
		if (this.listener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listener");
			throw null;
		}
		this.listener.presetInTextEntryMode(index);
		return true;
	}

	/**
	 * A single tap only activates the preset at the button's current position.
	 */
	private final void presetTapped(View v) {
		if (this.listener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listener");
			throw null;
		}
		int index = getPresetButtons().indexOf(v);
		this.listener.presetActivated(index);
	}

	/**
	 * Reports the entered text for the button's index, then drops focus from the button.
	 */
	private final void presetValueSet(BrushPresetButton button, String text) {
		int index = getPresetButtons().indexOf(button);
		if (this.listener == null) {
			Intrinsics.throwUninitializedPropertyAccessException("listener");
			throw null;
		}
		this.listener.presetValueEntered(index, text);
		button.clearFocus();
	}

	/**
	 * Turns editing off on every preset, whichever one was editing, and hides the keyboard.
	 */
	public void clearPresetInTextEntryMode() {
		Iterable<BrushPresetButton> presets = getPresetButtons();

		Iterator<BrushPresetButton> iterator = presets.iterator();

		while (iterator.hasNext()) {
			BrushPresetButton preset = iterator.next();
			preset.setEditing(false);
		}

		Context context = this.getContext();
		context.getClass();
		ContextXKt.hideKeyboard(context, this);
	}

	/**
	 * A null index deselects every button. Otherwise only the button at that position is selected;
	 * for example, 2 selects the third button. An index past the last button leaves all of them
	 * deselected.
	 */
	public void setPresetSelected(Integer newIndex) {
		int index = 0;
		Iterator<BrushPresetButton> iterator = this.getPresetButtons().iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			int i = index++;
			// Throws if the counter wraps past Integer.MAX_VALUE.
			if (i < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}

			BrushPresetButton preset = (BrushPresetButton) item;
			preset.setSelected(newIndex != null && newIndex == i);
		}
		this.invalidate();
	}

	public void setPresetValue(int index, String value) {
		value.getClass();
		// Throws IndexOutOfBoundsException when index is outside the buttons.
		BrushPresetButton preset = this.getPresetButtons().get(index);
		preset.setValue(value);
	}

	public void setPresetValues(List<String> values) {
		values.getClass();
		// The animation runs only when ListXKt.oneEntryChanged reports a change against the
		// previous values. The texts below are written either way.
		if (ListXKt.oneEntryChanged(this.previousValues, values)) {
			List<String> beginningValues = this.previousValues;
			LinearLayout presetsContainer = this.binding.presetsContainer;
			presetsContainer.getClass();
			ViewGroupXKt.animateSwapChildren(values, beginningValues, presetsContainer);
		}

		int index = 0;
		Iterator<BrushPresetButton> iterator = getPresetButtons().iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			int i = index++;
			if (i < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}

			BrushPresetButton preset = (BrushPresetButton) item;
			// values needs at least as many entries as there are buttons, or get throws; any extra
			// entries are ignored.
			preset.setValue(values.get(i));
		}

		// This list becomes the baseline for the next comparison.
		previousValues = values;
	}

	/**
	 * Only the matching button enters editing and gets the keyboard, and all the others leave
	 * editing. An index with no button just ends editing everywhere.
	 */
	public void showPresetInTextEntryMode(int index) {
		int i = 0;
		Iterator<BrushPresetButton> iterator = getPresetButtons().iterator();

		while (iterator.hasNext()) {
			Object item = iterator.next();
			int no = i++;
			if (no < 0) {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}

			BrushPresetButton preset = (BrushPresetButton) item;
			boolean editing = index == no;
			preset.setEditing(editing);
			if (editing) {
				Context context = this.getContext();
				context.getClass();
				ContextXKt.showKeyboard(context, preset.editText());
			}
		}
	}

	public void setSliderMarkers(List<Float> markers) {
		markers.getClass();
		this.binding.slider.setDividers(markers);
	}

	/**
	 * Null hides the handle and parks it at 0.
	 */
	public void setSliderPosition(Float position) {
		this.binding.slider.showHandle(position != null);
		this.binding.slider.setHandlePosition(0, position != null ? position : 0.0F);
	}

	public final void setBrushOption(BrushOption option) {
		option.getClass();
		Integer title;
		// For None, both the title and the icon come out null.
		switch (option) {
			case None:
				title = null;
				break;
			case Size:
				title = R.string.brush_option_title_size;
				break;
			case Opacity:
				title = R.string.brush_option_title_opacity;
				break;
			case Smoothing:
				title = R.string.brush_option_title_smoothing;
				break;
			// Any other enum value throws before the label is touched.
			default:
				Intrinsics.throwIllegalState();
				return;
		}

		Integer icon;
		switch (option) {
			case None:
				icon = null;
				break;
			case Size:
				icon = R.drawable.ic_preset_size;
				break;
			case Opacity:
				icon = R.drawable.ic_preset_opacity;
				break;
			case Smoothing:
				icon = R.drawable.ic_preset_smoothing;
				break;
			default:
				Intrinsics.throwIllegalState();
				return;
		}

		// A null title or icon leaves the previous text and icon in place, so switching to None
		// keeps the old label.
		if (title != null) {
			int text = title;
			this.binding.propertyLabel.setText(text);
		}

		if (icon != null) {
			int drawable = icon;
			this.binding.propertyLabel.setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0);
		}

		// The tint needs tintColors from setThemeColors, or this throws; None skips it.
		if (option != BrushOption.None) {
			TextView label = this.binding.propertyLabel;
			label.getClass();
			TintColors colors = this.tintColors;
			if (colors == null) {
				Intrinsics.throwUninitializedPropertyAccessException("tintColors");
				throw null;
			}

			TextViewXKt.setDrawableTint(label, colors.getForegroundColor());
		}

	}

	public final void setThemeColors(TintColors tintColors, final boolean premiumBrush) {
		tintColors.getClass();
		// Stored so that a later setBrushOption can tint the label icon.
		this.tintColors = tintColors;
		int borderColor = tintColors.getBorderColor();
		// The border colour, passed through ColorXKt.alpha with 243, fills a background rounded to
		// the panel corner radius.
		this.binding.controlsContainer.setBackground(new RoundRectColorDrawable(ColorXKt.alpha(borderColor, 243), radius,
                false, false, 12, null));

		// Every preset gets the premium flag plus the foreground and subdued text colours.
		for (BrushPresetButton button : getPresetButtons()) {
			button.setThemeColors(premiumBrush, tintColors.getForegroundColor(), tintColors.getSubduedTextColor());
		}

		this.binding.propertyLabel.setTextColor(tintColors.getForegroundColor());
		TextView label = this.binding.propertyLabel;
		label.getClass();
		TextViewXKt.setDrawableTint(label, tintColors.getForegroundColor());
		this.binding.slider.setThemeColors(premiumBrush);
	}
}
