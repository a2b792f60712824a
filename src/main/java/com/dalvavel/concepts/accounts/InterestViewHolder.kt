/*
 * Wraps an InterestsView so a RecyclerView adapter can hold it.
 */
package com.dalvavel.concepts.accounts

import androidx.recyclerview.widget.RecyclerView
import com.dalvavel.concepts.view.InterestsView

class InterestViewHolder(val view: InterestsView) : RecyclerView.ViewHolder(view)
