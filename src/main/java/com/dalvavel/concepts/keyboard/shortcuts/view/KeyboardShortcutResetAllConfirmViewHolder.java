/*
 * Holds the views of a confirmation row: a message, a banner, and confirm and cancel buttons, plus
 * the row's Context taken from the item view. Keeping the Context lets binding code load resources
 * for the message without asking the view again. All lookups happen once in the constructor.
 */
package com.dalvavel.concepts.keyboard.shortcuts.view;

import android.content.Context;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvavel.concepts.keyboard.R;

public final class KeyboardShortcutResetAllConfirmViewHolder extends RecyclerView.ViewHolder {

  private final Context context;

  private final TextView message;

  private final View bannerEffect;

  private final ImageButton confirmButton;

  private final ImageButton cancelButton;

  public final Context getContext() {
    return context;
  }

  public final TextView getMessage() {
    return message;
  }

  public final View getBannerEffect() {
    return bannerEffect;
  }

  public final ImageButton getConfirmButton() {
    return confirmButton;
  }

  public final ImageButton getCancelButton() {
    return cancelButton;
  }

  public KeyboardShortcutResetAllConfirmViewHolder(View itemView) {
    super(itemView);
    // The item view's Context is cached and null-checked like the views, so getContext never
    // returns null.
    Context context = itemView.getContext();
    context.getClass();
    this.context = context;
    View messageView = itemView.findViewById(R.id.message);
    messageView.getClass();
    this.message = (TextView)messageView;
    View bannerView = itemView.findViewById(R.id.bannerEffect);
    bannerView.getClass();
    this.bannerEffect = bannerView;
    // Confirm is resolved before cancel here, but the order does not matter because each lookup is
    // independent.
    View confirmView = itemView.findViewById(R.id.confirmButton);
    confirmView.getClass();
    this.confirmButton = (ImageButton)confirmView;
    View cancelView = itemView.findViewById(R.id.cancelButton);
    cancelView.getClass();
    this.cancelButton = (ImageButton)cancelView;
  }
}
