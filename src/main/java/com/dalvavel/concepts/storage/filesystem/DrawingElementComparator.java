package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.filesystem.model.DrawingElement;
import com.dalvavel.concepts.storage.model.Order;
import com.dalvavel.concepts.storage.model.Sorting;

import java.util.Comparator;

import unnamed.ExhaustiveWhenKt;
import unnamed.ValueComparisons;
import unnamed.ValuePair;

public final class DrawingElementComparator implements Comparator<DrawingElement> {

	private final Sorting sorting;

	public DrawingElementComparator(Sorting sorting) {
		this.sorting = sorting;
	}

	@Override
	public int compare(DrawingElement left, DrawingElement right) {
		// A null sorting, or a null mode or order inside it, falls back to the companion defaults.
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
		switch (mode) {
			case Alphabetically: {
				// Descending order swaps the operands rather than negating the result.
				ValuePair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.first;
				right = (DrawingElement) di.second;
				int result = ValueComparisons.compareValues(left.getName(), right.getName());
				if (result == 0) {
					// The tie-break runs on the swapped pair, so descending order also reverses
					// the name tie-break.
					return secondarySorting(left, right);
				}
				return result;
			}
			case DateCreated: {
				ValuePair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.first;
				right = (DrawingElement) di.second;
				int result =  ValueComparisons.compareValues(left.getCreatedDate(), right.getCreatedDate());
				if (result == 0) {
					return secondarySorting(left, right);
				}
				return result;
			}
			case DateModified: {
				ValuePair di = params(left, right, order == Order.Ascending);
				left = (DrawingElement) di.first;
				right = (DrawingElement) di.second;
				int result = ValueComparisons.compareValues(left.getModifiedDate(), right.getModifiedDate());
				if (result == 0) {
					return secondarySorting(left, right);
				}
				return result;
			}
			default:
				// Any mode other than these three goes here; the return below is reached only if
				// this call returns.
				ExhaustiveWhenKt.noWhenBranchMatched();
		}
		return 0;
	}

	private ValuePair params(DrawingElement left, DrawingElement right, boolean ascending) {
		if (ascending) {
			return new ValuePair(left, right);
		} else {
			return new ValuePair(right, left);
		}
	}
	private int secondarySorting(DrawingElement left, DrawingElement right) {
		// In alphabetical mode this repeats the primary comparison, so equal names stay equal.
		return ValueComparisons.compareValues(left.getName(), right.getName());
	}
}
