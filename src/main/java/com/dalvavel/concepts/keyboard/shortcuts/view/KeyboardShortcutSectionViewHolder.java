/*
 * Holds a RecyclerView row for a section heading, caching its single TextView once by id so
 * binding code can set the heading through getSectionName.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutSectionViewHolder extends RecyclerView.ViewHolder {
    private final TextView sectionName;

    public KeyboardShortcutSectionViewHolder(View view) {
        super(view);
        View child = view.findViewById(R.id.sectionName);
        this.sectionName = (TextView)child;
    }

    public final TextView getSectionName() {
        return this.sectionName;
    }
}
