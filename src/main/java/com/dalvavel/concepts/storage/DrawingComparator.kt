/*
 * Orders drawing metadata by the project's sorting mode. Descending order swaps the two items
 * before comparing, and the name tie-break uses that same swapped pair, so names reverse as well.
 * Manual mode ranks drawings by their position in manualOrder and falls back to newest-modified
 * first.
 */
package com.dalvavel.concepts.storage

import com.dalvavel.concepts.model.DrawingMetaData
import com.dalvavel.concepts.model.Project

class DrawingComparator(
	private val sorting: Project.Sorting,
	private val manualOrder: List<String> = emptyList()
) :
	Comparator<DrawingMetaData> {

	private fun compare(mode: Project.Sorting.Mode, o1: DrawingMetaData, o2: DrawingMetaData) =
		when (mode) {
			// Ids missing from manualOrder get index -1 and sort first. With order [a, b], o1=b
			// and o2=a give 1-0=1, so b follows a. Two unlisted ids tie at 0 and fall through to
			// the default sort.
			Project.Sorting.Mode.Manual -> (manualOrder.indexOf(o1.id) - manualOrder.indexOf(o2.id))
				.takeIf { it != 0 }
				?: defaultSorting(o1, o2)
			Project.Sorting.Mode.Alphabetically -> {
				params(o1, o2, sorting.ascAlphabetical).let {
					it.first.name.compareTo(it.second.name, ignoreCase = true).takeIf { result ->
						result != 0
					} ?: secondarySorting(it.first, it.second)
				}
			}
			Project.Sorting.Mode.DateCreated -> {
				params(o1, o2, sorting.ascDateCreated).let {
					// Dates are compared as text, ignoring case, so their string format decides
					// the order.
					it.first.createdDate.compareTo(it.second.createdDate, ignoreCase = true)
						.takeIf { result ->
							result != 0
						} ?: secondarySorting(it.first, it.second)
				}
			}
			Project.Sorting.Mode.DateModified -> {
				params(o1, o2, sorting.ascDateModified).let {
					it.first.modifiedDate.compareTo(it.second.modifiedDate, ignoreCase = true)
						.takeIf { result -> result != 0 } ?: secondarySorting(it.first, it.second)
				}
			}
		}

	private fun defaultSorting(o1: DrawingMetaData, o2: DrawingMetaData): Int {
		return params(o1, o2, false).let {
			it.first.modifiedDate.compareTo(it.second.modifiedDate, ignoreCase = true)
		}
	}

	private fun params(
		o1: DrawingMetaData,
		o2: DrawingMetaData,
		ascending: Boolean
	): Pair<DrawingMetaData, DrawingMetaData> {
		return if (ascending) {
			o1 to o2
		} else {
			o2 to o1
		}
	}

	private fun secondarySorting(item1: DrawingMetaData, item2: DrawingMetaData): Int {
		return item1.name.compareTo(item2.name, ignoreCase = true)
	}

	override fun compare(o1: DrawingMetaData, o2: DrawingMetaData) = compare(sorting.mode, o1, o2)
}
