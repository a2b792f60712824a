/*
 * Binds the collapsable section layout, a FrameLayout root with a collapse icon and a section
 * title, and exposes them through final fields. The inflate overloads inflate the layout without
 * attaching it, add it to the parent only on request, then hand the root to bind. bind looks up
 * the two children by id and reports the first missing one by resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class CollapsableSectionContentBinding {
  private final FrameLayout rootView;

  public final ImageView collapseIcon;

  public final TextView sectionTitle;

  /**
   * Holds the root itself, the same object getRoot() returns.
   */
  public final FrameLayout sectionTitleContainer;

  private CollapsableSectionContentBinding(FrameLayout rootView, ImageView collapseIcon,
      TextView sectionTitle, FrameLayout sectionTitleContainer) {
    this.rootView = rootView;
    this.collapseIcon = collapseIcon;
    this.sectionTitle = sectionTitle;
    this.sectionTitleContainer = sectionTitleContainer;
  }


  public FrameLayout getRoot() {
    return rootView;
  }

  public static CollapsableSectionContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static CollapsableSectionContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true with a null parent, the call fails at addView. During inflation
    // the parent is only used for layout params.
    View root = inflater.inflate(R.layout.collapsable_section_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CollapsableSectionContentBinding bind(View rootView) {
    // Each missing view breaks out with its id for the error message.
    int id;
    missingId: {
      ImageView collapseIcon =
          (ImageView) ViewModelUtils.findChildViewById(R.id.collapseIcon, rootView);
      if (collapseIcon == null) {
        id = R.id.collapseIcon;
        break missingId;
      }

      TextView sectionTitle =
          (TextView) ViewModelUtils.findChildViewById(R.id.sectionTitle, rootView);
      if (sectionTitle == null) {
        id = R.id.sectionTitle;
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both children were
      // found.
      FrameLayout sectionTitleContainer = (FrameLayout) rootView;

      return new CollapsableSectionContentBinding((FrameLayout) rootView, collapseIcon, sectionTitle,
          sectionTitleContainer);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Reached only if the call above returns.
    return null;
  }

  public View getRootView() {
    return getRoot();
  }
}
