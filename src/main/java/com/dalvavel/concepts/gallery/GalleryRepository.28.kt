/*
 * Data shapes for the gallery's main panel and its results. A panel is a folder plus a flat item
 * list and optional groups. Each group is labelled by text or a date period, and a collapsed group
 * exposes no items. Folder renames report one of three outcomes, and thumbnails pair a bitmap with
 * an optional colour.
 */
package com.dalvavel.concepts.gallery

import android.content.Context
import android.graphics.Bitmap
import com.dalvavel.concepts.core.ui.GallerySearchElement
import com.dalvavel.concepts.storage.filesystem.DrawingFileSystem
import com.dalvavel.concepts.storage.filesystem.FileSystemId
import com.dalvavel.concepts.storage.model.GalleryItem
import com.dalvavel.concepts.storage.view.GroupId
import java.text.SimpleDateFormat

class GalleryRepository :
    DrawingFileSystem.FileSystemContentListener,
    GallerySearchElement.Listener {

    /**
     * groupingLists defaults to null, so callers that only need the flat list can leave it out.
     */
    data class MainPanelContent(
        val folder: FolderInfo,
        val flatList: List<GalleryItem>,
        val groupingLists: List<Group>? = null
    ) {
        data class Group(
            val label: Label,
            val expanded: Boolean,
            val content: List<GalleryItem>,
            val groupId: GroupId
        ) {
            sealed class Label {

                abstract fun display(context: Context): String

                /**
                 * Implementations cast the argument to their own subtype, so comparing a Text
                 * label with a Date label throws ClassCastException. Only compare labels of one
                 * kind.
                 */
                abstract operator fun compareTo(label: Label): Int

                data class Text(val label: String) : Label() {
                    override fun display(context: Context): String = label

                    /**
                     * Plain String ordering is case-sensitive, so "B" sorts before "a".
                     */
                    override operator fun compareTo(label: Label): Int =
                        this.label.compareTo((label as Text).label)
                }

                data class Date(val period: DatePeriod) : Label() {

                    override fun display(context: Context): String {
                        // The relative periods map to string resources. Only MonthYear formats
                        // rangeStart as an abbreviated month and year.
                        return when (period.type) {
                            PeriodType.Today -> context.getString(R.string.period_today)
                            PeriodType.Yesterday -> context.getString(R.string.period_yesterday)
                            PeriodType.Last7Days -> context.getString(R.string.period_previous7days)
                            PeriodType.Last30Days -> context.getString(R.string.period_previous30days)
                            PeriodType.MonthYear -> monthYearDateFormatter.format(period.rangeStart.toDate())
                        }
                    }

                    override operator fun compareTo(label: Label): Int =
                        period.compareTo((label as Date).period)

                    companion object {
                        // One SimpleDateFormat is shared by every Date label, and it uses the
                        // default locale. SimpleDateFormat is not thread-safe.
                        val monthYearDateFormatter = SimpleDateFormat("MMM y")
                    }
                }

            }

            // A collapsed group shows no content.
            val toggledContent = if (expanded) content else emptyList()
        }
    }

    sealed class RenameFolderResult {
        /**
         * A rename yields a new folder id, which callers should use from then on.
         */
        data class Success(val newId: FileSystemId.Folder) : RenameFolderResult()
        data object FolderExists : RenameFolderResult()
        data object Error : RenameFolderResult() {
            override fun toString() = "Error"
        }
    }

    data class Thumbnail(
        val bitmap: Bitmap,
        val backgroundColor: Int?
    )

}
