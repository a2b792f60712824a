/*
 * Binds the notification_view_content layout into a caller-supplied parent. inflate attaches the
 * layout's views to that parent and then binds against the parent itself, so the parent becomes
 * the binding's root. bind looks up six required views in field order and builds the binding only
 * when all are found; the first missing id is named in the message passed to
 * ProtoKeyDispatcher.throwNullPointer. There is no parentless inflate overload, and the root is
 * kept as a plain View and never cast.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.CometProgressView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class NotificationViewContentBinding implements ViewBinding {
  /**
   * Whatever view bind received; after inflate this is the parent group, not a view created from
   * the layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView messageTextView;

  @NonNull
  public final ConstraintLayout notificationContainer;

  @NonNull
  public final ConstraintLayout notificationFrame;

  @NonNull
  public final ImageView notificationIcon;

  @NonNull
  public final CometProgressView progressIndicator;

  private NotificationViewContentBinding(@NonNull View rootView, @NonNull Barrier barrier,
      @NonNull TextView messageTextView, @NonNull ConstraintLayout notificationContainer,
      @NonNull ConstraintLayout notificationFrame, @NonNull ImageView notificationIcon,
      @NonNull CometProgressView progressIndicator) {
    this.rootView = rootView;
    this.barrier = barrier;
    this.messageTextView = messageTextView;
    this.notificationContainer = notificationContainer;
    this.notificationFrame = notificationFrame;
    this.notificationIcon = notificationIcon;
    this.progressIndicator = progressIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationViewContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is annotated @NonNull but still checked here, so a null from a caller that ignores
    // the annotation reaches throwNullPointer before any inflation happens.
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // The two-argument inflate attaches the inflated content to parent because a non-null root is
    // given. Its return value is not needed, since parent is what gets bound.
    inflater.inflate(R.layout.notification_view_content, parent);
    return bind(parent);
  }

  @NonNull
  public static NotificationViewContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = (Barrier) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      TextView messageTextView = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.notificationContainer;
      ConstraintLayout notificationContainer = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (notificationContainer == null) {
        break missingId;
      }

      id = R.id.notificationFrame;
      ConstraintLayout notificationFrame = (ConstraintLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (notificationFrame == null) {
        break missingId;
      }

      id = R.id.notificationIcon;
      ImageView notificationIcon = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (notificationIcon == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      CometProgressView progressIndicator = (CometProgressView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (progressIndicator == null) {
        break missingId;
      }

      // rootView is passed uncast, so any View works as the root as long as the six children are
      // found.
      return new NotificationViewContentBinding(rootView, barrier, messageTextView,
          notificationContainer, notificationFrame, notificationIcon, progressIndicator);
    }
    // id names the first lookup that returned null, as in the other bindings.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
