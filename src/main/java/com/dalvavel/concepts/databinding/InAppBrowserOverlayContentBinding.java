/*
 * Exposes the fourteen child views of the in_app_browser_overlay_content layout, whose root must
 * be a ConstraintLayout. inflate creates a new root, adds it to a parent only when asked, and
 * passes that root to bind. bind finds each child by id in a fixed order and then casts the root
 * to ConstraintLayout. If a child is absent, bind reports the first missing id by its resource
 * name instead of returning a binding.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.NoNetworkBanner;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class InAppBrowserOverlayContentBinding {
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final View divider;

  @NonNull
  public final LinearLayout heading;

  @NonNull
  public final ImageButton home;

  @NonNull
  public final FrameLayout loadingContainer;

  @NonNull
  public final CircularProgressIndicator loadingIndicator;

  @NonNull
  public final TextView loadingText;

  @NonNull
  public final ImageButton navBack;

  @NonNull
  public final ImageButton navForward;

  @NonNull
  public final NoNetworkBanner offlineBanner;

  @NonNull
  public final ImageView padlock;

  @NonNull
  public final ImageButton reload;

  @NonNull
  public final ImageButton share;

  @NonNull
  public final TextView url;

  /**
   * Takes the root already cast to ConstraintLayout. It only stores references and relies on bind
   * to have found every view.
   */
  private InAppBrowserOverlayContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeBtn, @NonNull View divider, @NonNull LinearLayout heading,
      @NonNull ImageButton home, @NonNull FrameLayout loadingContainer,
      @NonNull CircularProgressIndicator loadingIndicator, @NonNull TextView loadingText,
      @NonNull ImageButton navBack, @NonNull ImageButton navForward,
      @NonNull NoNetworkBanner offlineBanner, @NonNull ImageView padlock,
      @NonNull ImageButton reload, @NonNull ImageButton share, @NonNull TextView url) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.divider = divider;
    this.heading = heading;
    this.home = home;
    this.loadingContainer = loadingContainer;
    this.loadingIndicator = loadingIndicator;
    this.loadingText = loadingText;
    this.navBack = navBack;
    this.navForward = navForward;
    this.offlineBanner = offlineBanner;
    this.padlock = padlock;
    this.reload = reload;
    this.share = share;
    this.url = url;
  }

  /**
   * Declared after the constructor but still assigned there; the position of a final field's
   * declaration does not matter for assignment in a constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Returns the layout's own root, not a parent. A caller that did not ask for attachment must add
   * this view to a hierarchy itself.
   */
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InAppBrowserOverlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build layout parameters from, and the root
    // is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InAppBrowserOverlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters that suit
    // parent without adding the view. The call returns the new root, not parent.
    View root = inflater.inflate(R.layout.in_app_browser_overlay_content, parent, false);
    if (attachToParent) {
      // Adds the root with the layout parameters created by the inflate call above; without this
      // step the view stays detached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InAppBrowserOverlayContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id tracks the latest lookup so that a break reports exactly which view was absent. Lookups
    // follow field order, so closeBtn is checked first and url last.
    missingId: {
      id = R.id.closeBtn;
      ImageButton closeBtn = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.divider;
      // Kept as a plain View with no cast, so a view of any class with this id is accepted.
      View divider = ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (divider == null) {
        break missingId;
      }

      id = R.id.heading;
      LinearLayout heading = (LinearLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.home;
      ImageButton home = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (home == null) {
        break missingId;
      }

      id = R.id.loadingContainer;
      FrameLayout loadingContainer = (FrameLayout) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (loadingContainer == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      CircularProgressIndicator loadingIndicator = (CircularProgressIndicator) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (loadingIndicator == null) {
        break missingId;
      }

      id = R.id.loadingText;
      TextView loadingText = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (loadingText == null) {
        break missingId;
      }

      id = R.id.navBack;
      ImageButton navBack = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (navBack == null) {
        break missingId;
      }

      id = R.id.navForward;
      ImageButton navForward = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (navForward == null) {
        break missingId;
      }

      id = R.id.offlineBanner;
      NoNetworkBanner offlineBanner = (NoNetworkBanner) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (offlineBanner == null) {
        break missingId;
      }

      id = R.id.padlock;
      ImageView padlock = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (padlock == null) {
        break missingId;
      }

      id = R.id.reload;
      ImageButton reload = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (reload == null) {
        break missingId;
      }

      id = R.id.share;
      ImageButton share = (ImageButton) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (share == null) {
        break missingId;
      }

      id = R.id.url;
      TextView url = (TextView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (url == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is some other type, even when
      // all fourteen children were found.
      return new InAppBrowserOverlayContentBinding((ConstraintLayout) rootView, closeBtn, divider,
          heading, home, loadingContainer, loadingIndicator, loadingText, navBack, navForward,
          offlineBanner, padlock, reload, share, url);
    }
    // Reached only through a break; turns the failed id into its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
