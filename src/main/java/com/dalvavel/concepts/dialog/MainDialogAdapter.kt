/*
 * Feeds the main dialog's ViewPager with only the enabled menu pages. Each flag that is switched
 * on adds a page, and MainDialogIndexing maps between pager positions and MenuOption ordinals.
 * getCount, the page titles and instantiateItem all rely on the same flags, so the count and the
 * mapping stay in step. For example, with only About and Help on, the count is 2 and positions 0
 * and 1 both resolve through the indexing.
 */
package com.dalvavel.concepts.dialog

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.dalvavel.concepts.R

class MainDialogAdapter(
    private val resources: Resources,
    private val mainDialogConfig: MainDialogConfig,
    private val showSettings: Boolean,
    private val showBackup: Boolean,
    private val showStore: Boolean,
    private val showTests: Boolean,
    private val configuration: (ViewGroup, Int) -> Unit // Passes View & MenuOption ordinal
) : PagerAdapter() {

    /**
     * Built once from the same flags that getCount counts, and both must agree or convertPosition
     * could receive positions it does not know.
     */
    private var indexing = MainDialogIndexing(
          showSettings,
          showBackup,
          mainDialogConfig.showAbout,
          showStore,
          mainDialogConfig.showHelp,
          showTests
    )

    /**
     * instantiateItem returns the page view itself as its key, so identity comparison is enough.
     */
    override fun isViewFromObject(view: View, `object`: Any) = view == `object`

    override fun getCount(): Int {
        var result = 0
        if (mainDialogConfig.showAbout) result++
        if (mainDialogConfig.showHelp) result++
        if (showBackup) result++
        if (showSettings) result++
        if (showStore) result++
        if (showTests) result++
        return result
    }

    override fun getPageTitle(position: Int): CharSequence =
        resources.getString(MainDialog.MenuOption.values()[indexing.convertPosition(position)].stringResId)

    /**
     * The view is added to the container by hand because it is inflated without attaching.
     * configuration then runs on a view that is already attached.
     */
    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val ordinalIndex = indexing.convertPosition(position)
        val layoutId = if (ordinalIndex == MainDialog.MenuOption.Settings.ordinal) {
            R.layout.dialog_settings
        } else if (ordinalIndex == MainDialog.MenuOption.About.ordinal) {
            R.layout.dialog_about
        } else if (ordinalIndex == MainDialog.MenuOption.Backup.ordinal) {
            R.layout.dialog_backup
        } else if (ordinalIndex == MainDialog.MenuOption.Store.ordinal) {
            R.layout.dialog_store
        } else if (ordinalIndex == MainDialog.MenuOption.Help.ordinal) {
            R.layout.dialog_help
        } else if (ordinalIndex == MainDialog.MenuOption.Test.ordinal) {
            R.layout.dialog_test
        } else {
            // Reached only if MenuOption gains a value with no layout here.
            throw IllegalStateException("Unhandled dialog index $position")
        }

        val scrollView =
            LayoutInflater.from(container.context).inflate(layoutId, container, false) as ViewGroup

        container.addView(scrollView)
        configuration(scrollView, ordinalIndex)
        return scrollView
    }

    override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
        // The key is the view returned by instantiateItem, so the cast holds.
        container.removeView(view as View)
    }

    /**
     * Uses the same indexing as the pages, so callers stay consistent with the adapter's own
     * positions.
     */
    fun convertOrdinal(ordinal: Int) = indexing.convertOrdinal(ordinal)

    fun convertPosition(position: Int) =
        MainDialog.MenuOption.values()[indexing.convertPosition(position)]
}
