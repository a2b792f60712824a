/*
 * Builds a typed holder for the views of the first_time_setup_overlay_content layout, with a
 * ScrollView as its top view. Either inflate overload creates the view tree and hands it to bind,
 * and bind can also wrap a tree that already exists. bind looks up seventeen child views by id and
 * stops at the first one that is null, then reports that id by its resource name. The private
 * constructor is reached only once every lookup has succeeded, so each public field holds a
 * non-null view for the life of the binding.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.AutoHorizontalScrollView;
import com.dalvavel.concepts.view.FadingEdgeScrollView;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class FirstTimeSetupOverlayContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the top-level ScrollView, which is a
   * different object from the mainContentScroller child.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is final and is filled once by the private constructor. Callers can read the
   * views directly without null checks.
   */
  @NonNull
  public final ImageButton closeBtn;

  @NonNull
  public final TextView fingerActionDescription;

  @NonNull
  public final AutoHorizontalScrollView fingerActionScrollView;

  @NonNull
  public final TextView fingerActionTitle;

  @NonNull
  public final TextView handedDescription;

  @NonNull
  public final AutoHorizontalScrollView handedScrollView;

  @NonNull
  public final TextView handedTitle;

  @NonNull
  public final FrameLayout heading;

  @NonNull
  public final FadingEdgeScrollView mainContentScroller;

  @NonNull
  public final TextView moreSettings;

  @NonNull
  public final TabLayout tabBar;

  @NonNull
  public final AutoHorizontalScrollView tapHoldActionScrollView;

  @NonNull
  public final TextView tapHoldDescription;

  @NonNull
  public final TextView tapHoldTitle;

  @NonNull
  public final AutoHorizontalScrollView twoFingerTapActionScrollView;

  @NonNull
  public final TextView twoFingerTapDescription;

  @NonNull
  public final TextView twoFingerTapTitle;

  private FirstTimeSetupOverlayContentBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton closeBtn, @NonNull TextView fingerActionDescription,
      @NonNull AutoHorizontalScrollView fingerActionScrollView,
      @NonNull TextView fingerActionTitle, @NonNull TextView handedDescription,
      @NonNull AutoHorizontalScrollView handedScrollView, @NonNull TextView handedTitle,
      @NonNull FrameLayout heading, @NonNull FadingEdgeScrollView mainContentScroller,
      @NonNull TextView moreSettings, @NonNull TabLayout tabBar,
      @NonNull AutoHorizontalScrollView tapHoldActionScrollView,
      @NonNull TextView tapHoldDescription, @NonNull TextView tapHoldTitle,
      @NonNull AutoHorizontalScrollView twoFingerTapActionScrollView,
      @NonNull TextView twoFingerTapDescription, @NonNull TextView twoFingerTapTitle) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.fingerActionDescription = fingerActionDescription;
    this.fingerActionScrollView = fingerActionScrollView;
    this.fingerActionTitle = fingerActionTitle;
    this.handedDescription = handedDescription;
    this.handedScrollView = handedScrollView;
    this.handedTitle = handedTitle;
    this.heading = heading;
    this.mainContentScroller = mainContentScroller;
    this.moreSettings = moreSettings;
    this.tabBar = tabBar;
    this.tapHoldActionScrollView = tapHoldActionScrollView;
    this.tapHoldDescription = tapHoldDescription;
    this.tapHoldTitle = tapHoldTitle;
    this.twoFingerTapActionScrollView = twoFingerTapActionScrollView;
    this.twoFingerTapDescription = twoFingerTapDescription;
    this.twoFingerTapTitle = twoFingerTapTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the new tree is not attached to anything. With no parent,
   * the root element's layout_ attributes are not turned into LayoutParams.
   */
  @NonNull
  public static FirstTimeSetupOverlayContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstTimeSetupOverlayContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so that the inflater never attaches the view itself. The parent, when given,
    // still supplies LayoutParams for the root. Attaching is done afterwards by addView. If
    // attachToParent is true, parent must be non-null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.first_time_setup_overlay_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstTimeSetupOverlayContentBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup being tried at each moment. After a break it still names the view
    // that was missing, so the code after the block can report it.
    int id;
    // Any null lookup breaks out of this labelled block, and full success returns from inside it.
    // The code after the block therefore runs only when a view is missing. For example, if
    // closeBtn and fingerActionDescription are found but fingerActionScrollView is null, id is
    // R.id.fingerActionScrollView when the break happens, and that is the name reported.
    missingId: {
      id = R.id.closeBtn;
      // The cast throws ClassCastException if a view with this id exists but is not an
      // ImageButton. The same rule holds for every cast below.
      ImageButton closeBtn = (ImageButton) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.fingerActionDescription;
      TextView fingerActionDescription = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (fingerActionDescription == null) {
        break missingId;
      }

      id = R.id.fingerActionScrollView;
      AutoHorizontalScrollView fingerActionScrollView = (AutoHorizontalScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (fingerActionScrollView == null) {
        break missingId;
      }

      id = R.id.fingerActionTitle;
      TextView fingerActionTitle = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (fingerActionTitle == null) {
        break missingId;
      }

      id = R.id.handedDescription;
      TextView handedDescription = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (handedDescription == null) {
        break missingId;
      }

      id = R.id.handedScrollView;
      AutoHorizontalScrollView handedScrollView = (AutoHorizontalScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (handedScrollView == null) {
        break missingId;
      }

      id = R.id.handedTitle;
      TextView handedTitle = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (handedTitle == null) {
        break missingId;
      }

      id = R.id.heading;
      FrameLayout heading = (FrameLayout) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (heading == null) {
        break missingId;
      }

      id = R.id.mainContentScroller;
      FadingEdgeScrollView mainContentScroller = (FadingEdgeScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (mainContentScroller == null) {
        break missingId;
      }

      id = R.id.moreSettings;
      TextView moreSettings = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (moreSettings == null) {
        break missingId;
      }

      id = R.id.tabBar;
      TabLayout tabBar = (TabLayout) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.tapHoldActionScrollView;
      AutoHorizontalScrollView tapHoldActionScrollView = (AutoHorizontalScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (tapHoldActionScrollView == null) {
        break missingId;
      }

      id = R.id.tapHoldDescription;
      TextView tapHoldDescription = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (tapHoldDescription == null) {
        break missingId;
      }

      id = R.id.tapHoldTitle;
      TextView tapHoldTitle = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (tapHoldTitle == null) {
        break missingId;
      }

      id = R.id.twoFingerTapActionScrollView;
      AutoHorizontalScrollView twoFingerTapActionScrollView = (AutoHorizontalScrollView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (twoFingerTapActionScrollView == null) {
        break missingId;
      }

      id = R.id.twoFingerTapDescription;
      TextView twoFingerTapDescription = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (twoFingerTapDescription == null) {
        break missingId;
      }

      id = R.id.twoFingerTapTitle;
      TextView twoFingerTapTitle = (TextView) ProtoKeyDispatcher.findChildViewById(id, rootView);
      if (twoFingerTapTitle == null) {
        break missingId;
      }

      // The root is cast only here, after all children are found. If the layout's top view is not
      // a ScrollView, this line throws ClassCastException.
      return new FirstTimeSetupOverlayContentBinding((ScrollView) rootView, closeBtn,
          fingerActionDescription, fingerActionScrollView, fingerActionTitle, handedDescription,
          handedScrollView, handedTitle, heading, mainContentScroller, moreSettings, tabBar,
          tapHoldActionScrollView, tapHoldDescription, tapHoldTitle, twoFingerTapActionScrollView,
          twoFingerTapDescription, twoFingerTapTitle);
    }
    // getResourceName turns the numeric id into its full resource name, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // This return exists only because the method must yield a value on this path. Callers receive
    // null only if throwNullPointer returns instead of throwing.
    return null;
  }
}
