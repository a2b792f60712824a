/*
 * Shows a fixed list of interests as selectable tiles and tracks which of them are checked. Row
 * order and count come from the constructor list, while the checked flags live in a map keyed by
 * interest. setInterests rewrites that map and submits its pairs, so DiffUtil notifies only the
 * rows whose flag changed. Binding reads each flag back from the map, and a tap reports the bound
 * interest through the callback without changing the selection itself. The extension functions at
 * the end map each interest to the text and image shown on its tile.
 */
package com.dalvavel.concepts.accounts

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.dalvavel.concepts.R
import com.dalvavel.concepts.core.UserInterest
import com.dalvavel.concepts.view.InterestsView
import android.view.ViewGroup
import timber.log.Timber

class InterestsAdapter(
        private val clickListener: (interest: UserInterest) -> Unit,
        private val interests: List<UserInterest>
) : ListAdapter<Pair<UserInterest, Boolean>, InterestViewHolder>(DIFF) {
    companion object {
        /**
         * Identity is the interest alone, and contents add the checked flag. Flipping one flag
         * therefore produces a change notification for that row rather than a remove and an
         * insert.
         */
        private val DIFF = object : DiffUtil.ItemCallback<Pair<UserInterest, Boolean>>() {
            override fun areItemsTheSame(oldItem: Pair<UserInterest, Boolean>, newItem: Pair<UserInterest, Boolean>): Boolean {
                return oldItem.first == newItem.first
            }

            override fun areContentsTheSame(oldItem: Pair<UserInterest, Boolean>, newItem: Pair<UserInterest, Boolean>): Boolean {
                return oldItem.first == newItem.first && oldItem.second == newItem.second
            }
        }
    }

    private var useLightHighlight = false

    private var oldList = mapOf<UserInterest, Boolean>()
    /**
     * mutableMapOf keeps insertion order, so the map's entries, and the list submitted from them,
     * follow the order of interests. That is what lets onBindViewHolder index the constructor list
     * by position. Every interest starts unchecked.
     */
    private val interestsChecked = mutableMapOf<UserInterest, Boolean>().apply { interests.forEach { put(it, false) } }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InterestViewHolder {
        // The listener is set once per holder and reads the view's tag, which onBindViewHolder
        // replaces on every bind, so a recycled tile reports the interest it currently shows.
        return InterestViewHolder(InterestsView(parent.context)).also { viewHolder ->
            viewHolder.view.setOnClickListener { clickListener(viewHolder.view.tag as UserInterest) }
        }

    }

    /**
     * Rebinds every row, but only when the value actually changes, because this flag is not part
     * of the submitted pairs and DiffUtil would never see it.
     */
    fun setLightHighlight(value: Boolean) {
        if (useLightHighlight != value) {
            useLightHighlight = value
            notifyDataSetChanged()
        }
    }

    override fun onBindViewHolder(holder: InterestViewHolder, position: Int) {
        val interest = interests[position]
        Timber.d("onBindViewHolder $position, $interest = ${interestsChecked[interest]} ")

        holder.view.apply {
            tag = interest
            setImage(interest.drawableResId())
            setText(interest.textResId())
            setLightHighlight(useLightHighlight)

            isSelected = interestsChecked[interest] ?: false
        }
    }


    override fun getItemCount() = interests.size

    /**
     * Replaces the whole selection: every flag is cleared, then each given interest is set, so an
     * empty list unchecks everything and duplicates have no extra effect. For example, with
     * interests A, B, C and B checked, setInterests(listOf(C)) submits (A,false), (B,false),
     * (C,true), and rows B and C are notified. toList builds a new list on each call, which
     * submitList needs because it ignores a list it already holds.
     */
    fun setInterests(interests: List<UserInterest>) {
        oldList = interestsChecked.toMap()
        interestsChecked.keys.forEach { interestsChecked[it] = false }
        interests.forEach { interestsChecked[it] = true }
        submitList(interestsChecked.toList())
    }

    /**
     * Returns the checked interests in map order, which is the constructor order.
     */
    fun getInterests() = interestsChecked.keys.filter { interestsChecked[it] == true }
}



/**
 * Each when has no else branch, so every UserInterest value needs its own entry here and in
 * drawableResId.
 */
fun UserInterest.textResId() = when (this) {
        UserInterest.UserInterest_Architecture -> R.string.interest_architecture
        UserInterest.UserInterest_Cars_Transport -> R.string.interest_vehicledesign
        UserInterest.UserInterest_Challenges -> R.string.interest_challenges
        UserInterest.UserInterest_Characters -> R.string.interest_characterdesign
        UserInterest.UserInterest_Comics -> R.string.interest_comics
        UserInterest.UserInterest_Construction -> R.string.interest_construction
        UserInterest.UserInterest_Education -> R.string.interest_education
        UserInterest.UserInterest_Engineering -> R.string.interest_engineering
        UserInterest.UserInterest_Entertainment -> R.string.interest_storyboarding
        UserInterest.UserInterest_Fashion -> R.string.interest_fashion
        UserInterest.UserInterest_GraphicDesign -> R.string.interest_graphicdesign
        UserInterest.UserInterest_Illustration -> R.string.interest_illustration
        UserInterest.UserInterest_Inspiration -> R.string.interest_inspiration
        UserInterest.UserInterest_Landscapes -> R.string.interest_landscapes
        UserInterest.UserInterest_LearnToDraw -> R.string.interest_learntodraw
        UserInterest.UserInterest_NoteTaking -> R.string.interest_notetaking
        UserInterest.UserInterest_Presentations -> R.string.interest_presentation
        UserInterest.UserInterest_Process -> R.string.interest_process
        UserInterest.UserInterest_ProductDesign -> R.string.interest_productdesign
        UserInterest.UserInterest_Sketchnoting -> R.string.interest_sketchnoting
        UserInterest.UserInterest_UI_UX -> R.string.interest_uiux
    }

fun UserInterest.drawableResId() = when (this) {
        UserInterest.UserInterest_Architecture -> R.drawable.interest_architecture
        UserInterest.UserInterest_Cars_Transport -> R.drawable.interest_vehicledesign
        UserInterest.UserInterest_Challenges -> R.drawable.interest_challenges
        UserInterest.UserInterest_Characters -> R.drawable.interest_characterdesign
        UserInterest.UserInterest_Comics -> R.drawable.interest_comics
        UserInterest.UserInterest_Construction -> R.drawable.interest_construction
        UserInterest.UserInterest_Education -> R.drawable.interest_education
        UserInterest.UserInterest_Engineering -> R.drawable.interest_engineering
        UserInterest.UserInterest_Entertainment -> R.drawable.interest_storyboarding
        UserInterest.UserInterest_Fashion -> R.drawable.interest_fashion
        UserInterest.UserInterest_GraphicDesign -> R.drawable.interest_graphicdesign
        UserInterest.UserInterest_Illustration -> R.drawable.interest_illustration
        UserInterest.UserInterest_Inspiration -> R.drawable.interest_inspiration
        UserInterest.UserInterest_Landscapes -> R.drawable.interest_landscapes
        UserInterest.UserInterest_LearnToDraw -> R.drawable.interest_learntodraw
        UserInterest.UserInterest_NoteTaking -> R.drawable.interest_notetaking
        UserInterest.UserInterest_Presentations -> R.drawable.interest_presentation
        UserInterest.UserInterest_Process -> R.drawable.interest_process
        UserInterest.UserInterest_ProductDesign -> R.drawable.interest_productdesign
        UserInterest.UserInterest_Sketchnoting -> R.drawable.interest_sketchnoting
        UserInterest.UserInterest_UI_UX -> R.drawable.interest_uiux
    }
