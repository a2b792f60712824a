package com.dalvavel.concepts.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The settings overlay's flipper pages: Workspace and Interaction, and the Test page when it is
 * included. Each page's layout is inflated once and handed to configuration, as AppDialogAdapter
 * does for the app overlay's pages.
 */
class SettingsMenuAdapter(
    private val resources: Resources,
    includeTestPage: Boolean,
    private val configuration: (ViewGroup, SettingsMenuPage) -> Unit
) : ConceptsViewFlipper.Adapter<SettingsMenuPage> {

    private val pages: List<SettingsMenuPage> =
        SettingsMenuPage.values().filter { it != SettingsMenuPage.Test || includeTestPage }

    /** The page's flipper / tab index, or -1 for a page that is not shown. */
    fun convertOrdinal(page: SettingsMenuPage): Int = pages.indexOf(page)

    override val viewCount: Int get() = pages.size

    override fun getViewAt(context: Context, index: Int): View {
        val page = pages[index]
        return (LayoutInflater.from(context).inflate(page.layoutResId, null) as ViewGroup).also {
            configuration(it, page)
        }
    }

    /** Pages are never refreshed after they are first built. */
    override fun updateViewAt(view: ViewGroup, index: Int) {}

    override fun getTag(position: Int): SettingsMenuPage = pages[position]

    override fun getPageTitle(position: Int): String = resources.getString(pages[position].stringResId)
}
