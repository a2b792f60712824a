/*
 * Holds the views of one shortcut row that shows a message. Besides the name, icon and value, it
 * keeps a message text, a banner view and a second, fixed value text. The constructor resolves all
 * six views once, so binding code reads them through the getters instead of calling findViewById
 * again. The order of the lookups has no effect on the result.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutErrorViewHolder extends RecyclerView.ViewHolder {

  private final TextView shortcutName;

  private final ImageView shortcutIcon;

  private final TextView shortcutValue;

  private final View bannerEffect;

  private final TextView message;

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

  public final View getBannerEffect() {
    return bannerEffect;
  }

  public final TextView getMessage() {
    return message;
  }

  public final TextView getFixedShortcutValue() {
    return fixedShortcutValue;
  }

  public KeyboardShortcutErrorViewHolder(View itemView) {
    super(itemView);
    View nameView = itemView.findViewById(R.id.shortcutName);
    // getClass throws NullPointerException if the id is missing from the row, so construction
    // fails before any later field is set.
    nameView.getClass();
    this.shortcutName = (TextView)nameView;
    View iconView = itemView.findViewById(R.id.shortcutIcon);
    iconView.getClass();
    this.shortcutIcon = (ImageView)iconView;
    View valueView = itemView.findViewById(R.id.shortcutValue);
    valueView.getClass();
    this.shortcutValue = (TextView)valueView;
    View messageView = itemView.findViewById(R.id.message);
    messageView.getClass();
    this.message = (TextView)messageView;
    // bannerEffect is stored as a plain View without a cast, so the layout may use any view type
    // for it.
    View bannerView = itemView.findViewById(R.id.bannerEffect);
    bannerView.getClass();
    this.bannerEffect = bannerView;
    View fixedValueView = itemView.findViewById(R.id.fixedShortcutValue);
    fixedValueView.getClass();
    this.fixedShortcutValue = (TextView)fixedValueView;
  }
}
