/*
 * Binds the delete-account dialog: a title, a confirmation message, a text field for the
 * confirmation entry, and cancel and confirm buttons inside a buttons row. Both inflate overloads
 * inflate without attaching, add the root to the parent only on request, and pass it to bind. bind
 * checks six children by id in a fixed order and names the first missing one. The LinearLayout
 * root is also stored as centerContainer.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DeleteAccountDialogBinding {
  private final LinearLayout rootView;

  public final LinearLayout buttons;

  public final TextView cancelDeleteAccountButton;

  /**
   * Same object as the root returned by getRoot(). bind casts the root rather than looking it up.
   */
  public final LinearLayout centerContainer;

  public final TextView confirmMessage;

  public final EditText confirmText;

  public final TextView deleteAccountConfirm;

  public final TextView title;

  private DeleteAccountDialogBinding(LinearLayout rootView, LinearLayout buttons,
      TextView cancelDeleteAccountButton, LinearLayout centerContainer, TextView confirmMessage,
      EditText confirmText, TextView deleteAccountConfirm, TextView title) {
    this.rootView = rootView;
    this.buttons = buttons;
    this.cancelDeleteAccountButton = cancelDeleteAccountButton;
    this.centerContainer = centerContainer;
    this.confirmMessage = confirmMessage;
    this.confirmText = confirmText;
    this.deleteAccountConfirm = deleteAccountConfirm;
    this.title = title;
  }


  public LinearLayout getRoot() {
    return rootView;
  }

  public static DeleteAccountDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DeleteAccountDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent here only lends layout params. Attaching happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.delete_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DeleteAccountDialogBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    // Every break assigns id first, so id is definitely assigned after the block.
    missingId: {
      LinearLayout buttons =
          (LinearLayout) ViewModelUtils.findChildViewById(R.id.buttons, rootView);
      if (buttons == null) {
        id = R.id.buttons;
        break missingId;
      }

      TextView cancelDeleteAccountButton =
          (TextView) ViewModelUtils.findChildViewById(R.id.cancelDeleteAccountButton, rootView);
      if (cancelDeleteAccountButton == null) {
        id = R.id.cancelDeleteAccountButton;
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast, after buttons
      // and cancelDeleteAccountButton are found.
      LinearLayout centerContainer = (LinearLayout) rootView;

      TextView confirmMessage =
          (TextView) ViewModelUtils.findChildViewById(R.id.confirmMessage, rootView);
      if (confirmMessage == null) {
        id = R.id.confirmMessage;
        break missingId;
      }

      EditText confirmText =
          (EditText) ViewModelUtils.findChildViewById(R.id.confirmText, rootView);
      if (confirmText == null) {
        id = R.id.confirmText;
        break missingId;
      }

      TextView deleteAccountConfirm =
          (TextView) ViewModelUtils.findChildViewById(R.id.deleteAccountConfirm, rootView);
      if (deleteAccountConfirm == null) {
        id = R.id.deleteAccountConfirm;
        break missingId;
      }

      TextView title = (TextView) ViewModelUtils.findChildViewById(R.id.title, rootView);
      if (title == null) {
        id = R.id.title;
        break missingId;
      }

      return new DeleteAccountDialogBinding((LinearLayout) rootView, buttons,
          cancelDeleteAccountButton, centerContainer, confirmMessage, confirmText,
          deleteAccountConfirm, title);
    }
    // If, for example, both confirmMessage and title are missing, only confirmMessage is named,
    // since the block is left at the first failed check.
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Null is returned only if the call above returns.
    return null;
  }

  public View getRootView() {
    return getRoot();
  }
}
