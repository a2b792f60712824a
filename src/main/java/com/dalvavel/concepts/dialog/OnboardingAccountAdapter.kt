package com.dalvavel.concepts.dialog

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/**
 * The sign-in dialog's single flipper page: the Account option's layout, handed to configuration
 * once it is inflated, as AppDialogAdapter does for each of its pages.
 */
class OnboardingAccountAdapter(
    private val resources: Resources,
    private val configuration: (ViewGroup, AppMenuOption) -> Unit
) : ConceptsViewFlipper.Adapter<AppMenuOption> {

    override val viewCount: Int get() = 1

    override fun getViewAt(context: Context, index: Int): View =
        (LayoutInflater.from(context).inflate(AppMenuOption.Account.layoutResId, null) as ViewGroup).also {
            configuration(it, AppMenuOption.Account)
        }

    /** Pages are never refreshed after they are first built. */
    override fun updateViewAt(view: ViewGroup, index: Int) {}

    override fun getTag(position: Int): AppMenuOption = AppMenuOption.Account

    override fun getPageTitle(position: Int): String = resources.getString(AppMenuOption.Account.stringResId)
}
