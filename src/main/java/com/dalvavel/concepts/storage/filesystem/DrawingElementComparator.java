/*
 * Orders drawing elements by name, creation date or modification date. A missing sorting, mode or
 * order falls back to the Sorting companion defaults. Descending order works by swapping the two
 * arguments before comparing. Ties on the chosen key are broken by name.
 */
package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;
import com.dalvavel.concepts.storage.model.Order;
import com.dalvavel.concepts.storage.model.Sorting;

import java.util.Comparator;

import kotlin.NoWhenBranchMatchedException;
import kotlin.comparisons.ComparisonsKt;
import kotlin.Pair;

public final class DrawingElementComparator implements Comparator<DrawingElement> {

	private final Sorting sorting;

	public DrawingElementComparator(Sorting sorting) {
		this.sorting = sorting;
	}

	@Override
	public int compare(DrawingElement left, DrawingElement right) {
		// A null sorting, a null mode and a null order each fall back to their default
		// independently, so a sorting with only an order still gets the default mode.
		Sorting.Mode mode = sorting != null ? sorting.getMode() : null;
		if (mode == null) {
			mode = Sorting.Companion.defaultMode();
		}
		Order order = sorting != null ? sorting.getOrder() : null;
		if (order == null) {
			order = Sorting.Companion.defaultOrder();
		}
		return compare(mode, order, left, right);
	}

	private int compare(Sorting.Mode mode, Order order, DrawingElement left, DrawingElement right) {
		// Each branch swaps the pair first when the order is not Ascending, so the name tie-break
		// also runs in the requested direction. For example, descending by name with "A" and "B"
		// compares "B" with "A", gets a positive result, and places "B" first.
		switch (mode) {
			case Alphabetically: {
				Pair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.getFirst();
				right = (DrawingElement) di.getSecond();
				// Kotlin's compareValues accepts nulls and orders null before any non-null value.
				int result = ComparisonsKt.compareValues(left.getName(), right.getName());
				if (result == 0) {
					return secondarySorting(left, right);
				}
				return result;
			}
			case DateCreated: {
				Pair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.getFirst();
				right = (DrawingElement) di.getSecond();
				int result =  ComparisonsKt.compareValues(left.getCreatedDate(), right.getCreatedDate());
				if (result == 0) {
					return secondarySorting(left, right);
				}
				return result;
			}
			case DateModified: {
				Pair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.getFirst();
				right = (DrawingElement) di.getSecond();
				int result = ComparisonsKt.compareValues(left.getModifiedDate(), right.getModifiedDate());
				if (result == 0) {
					return secondarySorting(left, right);
				}
				return result;
			}
			// Reached only for a mode other than the three handled above.
			default:
				throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * Keeps the pair as given for ascending order and swaps it otherwise.
	 */
	private Pair params(DrawingElement left, DrawingElement right, boolean ascending) {
		if (ascending) {
			return new Pair(left, right);
		} else {
			return new Pair(right, left);
		}
	}
	private int secondarySorting(DrawingElement left, DrawingElement right) {
		return ComparisonsKt.compareValues(left.getName(), right.getName());
	}
}
