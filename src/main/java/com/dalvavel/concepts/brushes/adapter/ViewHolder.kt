/*
 * Bare RecyclerView holder that wraps an item view and adds no state.
 */
package com.dalvavel.concepts.brushes.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
