/*
 * Holds the single reset button of a row, found once by id so binding code can attach its handling
 * through the getter.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutResetAllViewHolder extends RecyclerView.ViewHolder {

  private final TextView resetButton;

  public final TextView getResetButton() {
    return resetButton;
  }

  public KeyboardShortcutResetAllViewHolder(View itemView) {
    super(itemView);
    View resetView = itemView.findViewById(R.id.resetButton);
    // A missing resetButton id makes getClass throw NullPointerException, and a non-TextView fails
    // the cast.
    resetView.getClass();
    this.resetButton = (TextView)resetView;
  }
}
