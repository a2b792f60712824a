/*
 * Checks gallery rules without the UI. It covers how GalleryItemComparator orders drawings by name
 * or by a chosen date, how DatePeriods groups dates relative to a fixed now, and how
 * validateFileName judges a name and reports the characters it rejects.
 */
package com.dalvavel.concepts.jobs.gallery

import com.dalvavel.concepts.gallery.DatePeriods
import com.dalvavel.concepts.gallery.PeriodType
import com.dalvavel.concepts.iso8601Format
import com.dalvavel.concepts.storage.GalleryItemComparator
import com.dalvavel.concepts.storage.filesystem.FileXKt.validateFileName
import com.dalvavel.concepts.storage.model.GalleryDrawing
import com.dalvavel.concepts.storage.model.GalleryId
import com.dalvavel.concepts.storage.model.Order
import com.dalvavel.concepts.storage.model.Sorting
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar
import java.util.Date

/** The rules under sorting, date grouping and drawing/folder name validation. */
@RunWith(RobolectricTestRunner::class)
class GalleryRulesTest {

    /**
     * Dates default to empty strings; the alphabetical test relies on names and ids alone.
     */
    private fun drawing(id: String, name: String, created: String = "", modified: String = "") =
        GalleryDrawing(GalleryId(id), name, created, modified)

    @Test
    fun alphabeticalSortingBreaksTiesByIdAndDescendingReversesAll() {
        val items = listOf(drawing("2", "Bee"), drawing("3", "Ant"), drawing("1", "Ant"))
        val ascending = items.sortedWith(GalleryItemComparator(Sorting(Sorting.Mode.Alphabetically, Order.Ascending)))
        // Ant(3), Ant(1), Bee(2) sort by name and then by id, giving 1, 3, 2.
        assertEquals(listOf("1", "3", "2"), ascending.map { it.id.stringValue })
        val descending = items.sortedWith(GalleryItemComparator(Sorting(Sorting.Mode.Alphabetically, Order.Descending)))
        // Descending reverses the whole order, ties included, giving 2, 3, 1 rather than 2, 1, 3.
        assertEquals(listOf("2", "3", "1"), descending.map { it.id.stringValue })
    }

    @Test
    fun dateSortingUsesTheChosenDate() {
        // Old is created earlier but modified later, so the two date modes must give opposite
        // orders; the names would sort the other way from creation order.
        val old = drawing("a", "Zed", created = "2026-01-01T00:00:00.000Z", modified = "2026-12-01T00:00:00.000Z")
        val new = drawing("b", "Ant", created = "2026-06-01T00:00:00.000Z", modified = "2026-07-01T00:00:00.000Z")
        assertEquals(listOf(old, new), listOf(new, old).sortedWith(GalleryItemComparator(Sorting(Sorting.Mode.DateCreated, Order.Ascending))))
        assertEquals(listOf(new, old), listOf(old, new).sortedWith(GalleryItemComparator(Sorting(Sorting.Mode.DateModified, Order.Ascending))))
    }

    @Test
    fun dateGroupsAreTodayYesterdayWeekMonthThenOlderMonthsNewestFirst() {
        // Fixes now at 17 December 2026, 12:00 local time; Calendar.set leaves the seconds and
        // milliseconds from the current clock.
        val now = Calendar.getInstance().apply { set(2026, Calendar.DECEMBER, 17, 12, 0) }.time
        // Steps back whole days of 86,400,000 ms from now.
        fun daysAgo(n: Int) = iso8601Format(Date(now.time - n * 86_400_000L))
        // Ages 0, 1, 3 and 20 days should map to Today, Yesterday, Last7Days and Last30Days. The
        // September and October dates are older than 30 days, so each gets its own MonthYear
        // group.
        val dates = listOf(daysAgo(0), daysAgo(1), daysAgo(3), daysAgo(20), "2026-09-01T12:00:00.000Z", "2026-10-05T12:00:00.000Z")
        val periods = DatePeriods(now, dates)
        assertEquals(
            listOf(PeriodType.Today, PeriodType.Yesterday, PeriodType.Last7Days, PeriodType.Last30Days, PeriodType.MonthYear, PeriodType.MonthYear),
            periods.periods().map { it.type })
        // A MonthYear period's id is the year and month, here 2026-10.
        assertEquals("2026-10", periods.findPeriod("2026-10-05T12:00:00.000Z")!!.id)
        assertEquals(PeriodType.Last7Days, periods.findPeriod(daysAgo(3))!!.type)
    }

    @Test
    fun fileNamesWithPathOrPunctuationCharactersAreRejectedNamingThem() {
        assertTrue(validateFileName("Sketch 2 (final)").isValid)
        val result = validateFileName("a/b:c")
        assertFalse(result.isValid)
        // Invalid characters are reported in the order they appear in the name: "/" and then ":".
        assertEquals("/:", result.invalidChars)
    }
}
