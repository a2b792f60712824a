/*
 * Holds the views of one shortcut row that carries a message and a banner, with cancel and confirm
 * buttons next to the name, icon, value and fixed value texts. The constructor resolves all eight
 * views once, so an adapter can wire the buttons and fill the texts through the getters on every
 * bind.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutExistsViewHolder extends RecyclerView.ViewHolder {

  private final TextView shortcutName;

  private final ImageView shortcutIcon;

  private final TextView message;

  private final View bannerEffect;

  private final ImageButton cancelButton;

  private final ImageButton confirmButton;

  private final TextView shortcutValue;

  private final TextView fixedShortcutValue;

  public final TextView getShortcutName() {
    return shortcutName;
  }

  public final ImageView getShortcutIcon() {
    return shortcutIcon;
  }

  public final TextView getMessage() {
    return message;
  }

  public final View getBannerEffect() {
    return bannerEffect;
  }

  public final ImageButton getCancelButton() {
    return cancelButton;
  }

  public final ImageButton getConfirmButton() {
    return confirmButton;
  }

  public final TextView getShortcutValue() {
    return shortcutValue;
  }

  public final TextView getFixedShortcutValue() {
    return fixedShortcutValue;
  }

  public KeyboardShortcutExistsViewHolder(View itemView) {
    super(itemView);
    View nameView = itemView.findViewById(R.id.shortcutName);
    // A null lookup makes getClass throw NullPointerException here, so a layout missing any of the
    // eight ids cannot produce a holder.
    nameView.getClass();
    this.shortcutName = (TextView)nameView;
    View iconView = itemView.findViewById(R.id.shortcutIcon);
    iconView.getClass();
    this.shortcutIcon = (ImageView)iconView;
    View messageView = itemView.findViewById(R.id.message);
    messageView.getClass();
    this.message = (TextView)messageView;
    View bannerView = itemView.findViewById(R.id.bannerEffect);
    // No cast is applied to the banner, so any View subclass is accepted under this id.
    bannerView.getClass();
    this.bannerEffect = bannerView;
    View cancelView = itemView.findViewById(R.id.cancelButton);
    cancelView.getClass();
    this.cancelButton = (ImageButton)cancelView;
    // confirmButton and cancelButton must both be ImageButtons. A plain Button under either id
    // fails the cast.
    View confirmView = itemView.findViewById(R.id.confirmButton);
    confirmView.getClass();
    this.confirmButton = (ImageButton)confirmView;
    View valueView = itemView.findViewById(R.id.shortcutValue);
    valueView.getClass();
    this.shortcutValue = (TextView)valueView;
    // fixedShortcutValue is a separate TextView from shortcutValue, and both ids must be present
    // in the row.
    View fixedValueView = itemView.findViewById(R.id.fixedShortcutValue);
    fixedValueView.getClass();
    this.fixedShortcutValue = (TextView)fixedValueView;
  }
}
