/*
 * Row of header buttons with a rounded, clipped background that works out during each measure pass
 * which children fit the width. onMeasure clears the record, and the superclass measure stores a
 * fits flag for each child through measureChildWithMargins. setVisibleIfSpace and hasEnoughSpace
 * read that record afterwards, so they reflect the latest measure. A real change of orientation
 * swaps the ids of three button pairs.
 */
package com.dalvavel.concepts.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.dalvavel.concepts.common.R;
import com.dalvavel.concepts.view.extensions.LinearLayoutXKt;
import com.dalvavel.concepts.view.extensions.ViewXKt;

import java.util.LinkedHashMap;
import java.util.Map;

import timber.log.Timber;

final public class HeaderButtonsLinearContainerView extends LinearLayoutCompat {

	final public static int $stable = 8;

	public HeaderButtonsLinearContainerView(Context context) {
		this(context, null, 0);
	}

	public HeaderButtonsLinearContainerView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HeaderButtonsLinearContainerView(Context context, AttributeSet attrs, int defaultStyle) {
		super(context, attrs, defaultStyle);
		this.setOrientation(LinearLayoutCompat.HORIZONTAL);
		setBackground(context.getDrawable(R.drawable.transparent_round_rect));
		setOutlineProvider(ViewOutlineProvider.BACKGROUND);
		setClipToOutline(true);
	}

	public boolean hasEnoughSpace() {
		// Before any measure the record is empty and everything counts as fitting. After a
		// measure, one child that does not fit makes this false.
		if (spaceForView.isEmpty()) return true;
		for (final var entry : spaceForView.entrySet()) {
			if (!entry.getValue()) return false; 
		}
		return true;
    }

	@Override
    public void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
		if (getOrientation() != HORIZONTAL) {
			spaceForView.put(child, true);
			super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
			return;
		}
		final var maxWidth = MeasureSpec.getSize(parentWidthMeasureSpec);
        var isLastChild = (indexOfChild(child) == getChildCount() - 1);
		super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed, parentHeightMeasureSpec, heightUsed);
        // Every child but the last must also leave ellipsisWidth free. With maxWidth 300,
        // ellipsisWidth 40, overlapAllowance 8 and widthUsed 220, an 85px child gives 297. It fits
        // as the last child (297 <= 300) but is hidden otherwise (297 > 260).
        var hideChild =
			(widthUsed + child.getMeasuredWidth() - overlapAllowance) > (maxWidth - (isLastChild ? 0 : ellipsisWidth));
		// getResourceName needs each child to have an id with a resource name; otherwise it throws
		// Resources.NotFoundException.
		Timber.d("measureChild "+getResources().getResourceName(child.getId())+" hideChild? "+hideChild);
		spaceForView.put(child, !hideChild);

	}

    @Override
	public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Cleared first so that children removed since the last pass drop out of the record.
        spaceForView.clear();
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

	@Override
	public void setOrientation(int orientation) {
		var changed = (orientation != getOrientation());
		super.setOrientation(orientation);
		// Only a real change swaps the ids, so setting the same orientation again leaves them
		// alone.
		if (changed) {
			LinearLayoutXKt.swapViewId(this, (orientation == HORIZONTAL), com.dalvavel.concepts.R.id.precisionButton, com.dalvavel.concepts.R.id.importButton);
			LinearLayoutXKt.swapViewId(this, (orientation == HORIZONTAL), com.dalvavel.concepts.R.id.layersButton, com.dalvavel.concepts.R.id.exportButton);
			LinearLayoutXKt.swapViewId(this, (orientation == HORIZONTAL), com.dalvavel.concepts.R.id.objectsButton, com.dalvavel.concepts.R.id.settingsButton);
		}
	}

	public void setVisibleIfSpace() {
        for (final var entry : spaceForView.entrySet()) {
            ViewXKt.hidden(entry.getKey(), !entry.getValue());
        }
    }
	
	/**
	 * Space kept free after every child but the last, for the ellipsis.
	 */
	final private int ellipsisWidth = this.getResources().getDimensionPixelSize(R.dimen.header_bar_button_ellipsis_width);
	// Width a child may overrun by and still count as fitting.
	final private int overlapAllowance = this.getResources().getDimensionPixelSize(R.dimen.header_bar_button_ellipsis_overlap_allowance);
    /**
     * Insertion order follows measuring order, so entries come out in the order the children are
     * measured.
     */
    private Map<View, Boolean> spaceForView = new LinkedHashMap<>();
}
