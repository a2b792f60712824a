/*
 * Holds the views of a plain shortcut row with no buttons. The name, icon, value and fixed value
 * are looked up once in the constructor and returned by the getters. Every later binding of the
 * row reuses these references instead of searching the item view again.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutItemViewHolder extends RecyclerView.ViewHolder {

  private final TextView shortcutName;

  private final ImageView shortcutIcon;

  private final TextView shortcutValue;

  private final TextView fixedShortcutValue;

  public final TextView getShortcutName() {
    return shortcutName;
  }

  public final ImageView getShortcutIcon() {
    return shortcutIcon;
  }

  public final TextView getShortcutValue() {
    return shortcutValue;
  }

  public final TextView getFixedShortcutValue() {
    return fixedShortcutValue;
  }

  public KeyboardShortcutItemViewHolder(View itemView) {
    super(itemView);
    View nameView = itemView.findViewById(R.id.shortcutName);
    // getClass on a null lookup throws NullPointerException, so each of the four ids is required
    // in the row layout.
    nameView.getClass();
    this.shortcutName = (TextView)nameView;
    View iconView = itemView.findViewById(R.id.shortcutIcon);
    iconView.getClass();
    this.shortcutIcon = (ImageView)iconView;
    View valueView = itemView.findViewById(R.id.shortcutValue);
    valueView.getClass();
    this.shortcutValue = (TextView)valueView;
    View fixedValueView = itemView.findViewById(R.id.fixedShortcutValue);
    fixedValueView.getClass();
    this.fixedShortcutValue = (TextView)fixedValueView;
  }
}
