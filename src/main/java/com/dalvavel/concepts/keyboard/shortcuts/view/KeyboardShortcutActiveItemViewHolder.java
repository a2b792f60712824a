/*
 * Holds the views of one shortcut row that has an editable value. The constructor looks up the
 * name, icon, value field and the cancel and revert buttons once, so an adapter can read them
 * through the getters on every bind without searching the row again. All five lookups must succeed
 * when the holder is created, because a missing view stops construction.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutActiveItemViewHolder extends RecyclerView.ViewHolder {

  private final TextView shortcutName;

  private final ImageView shortcutIcon;

  private final TextView editableField;

  private final ImageButton cancelButton;

  private final ImageButton revertButton;

  public final TextView getEditableField() {
    return editableField;
  }

  public final TextView getShortcutName() {
    return shortcutName;
  }

  public final ImageView getShortcutIcon() {
    return shortcutIcon;
  }

  public final ImageButton getCancelButton() {
    return cancelButton;
  }

  public final ImageButton getRevertButton() {
    return revertButton;
  }

  public KeyboardShortcutActiveItemViewHolder(View itemView) {
    super(itemView);
    View nameView = itemView.findViewById(R.id.shortcutName);
    // Calling getClass on the result throws NullPointerException when the row lacks this id, so a
    // wrong layout fails at construction rather than on the first bind. A view of the wrong type
    // fails at the cast instead.
    nameView.getClass();
    this.shortcutName = (TextView)nameView;
    View iconView = itemView.findViewById(R.id.shortcutIcon);
    iconView.getClass();
    this.shortcutIcon = (ImageView)iconView;
    // The view with id shortcutValue is kept as editableField, so the row layout must use that id
    // for the field the getter returns.
    View valueView = itemView.findViewById(R.id.shortcutValue);
    valueView.getClass();
    this.editableField = (TextView)valueView;
    View cancelView = itemView.findViewById(R.id.cancelButton);
    cancelView.getClass();
    this.cancelButton = (ImageButton)cancelView;
    View revertView = itemView.findViewById(R.id.revertButton);
    revertView.getClass();
    this.revertButton = (ImageButton)revertView;
  }
}
