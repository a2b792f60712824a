/*
 * Gives typed access to the expand indicator and the title text of the
 * header_drawing_title_content layout. inflate places the layout directly into the caller's parent
 * and then binds with that parent as the root. bind looks up both ids in turn and reports the
 * first one that is missing by its resource name.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.view.HeaderTitleText;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class HeaderDrawingTitleContentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView expandIndicator;

  @NonNull
  public final HeaderTitleText titleText;

  private HeaderDrawingTitleContentBinding(@NonNull View rootView,
      @NonNull ImageView expandIndicator, @NonNull HeaderTitleText titleText) {
    this.rootView = rootView;
    this.expandIndicator = expandIndicator;
    this.titleText = titleText;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderDrawingTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      ProtoKeyDispatcher.throwNullPointer("parent");
      return null;
    }
    // Attaches the inflated views to parent. bind then works on parent, so getRoot later returns
    // the caller's parent.
    inflater.inflate(R.layout.header_drawing_title_content, parent);
    return HeaderDrawingTitleContentBinding.bind(parent);
  }

  @NonNull
  public static HeaderDrawingTitleContentBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // If expandIndicator is missing, id still equals R.id.expandIndicator when the break lands.
    // titleText is then never looked up, and the message names expandIndicator.
    missingId: {
      id = R.id.expandIndicator;
      ImageView expandIndicator = (ImageView) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (expandIndicator == null) {
        break missingId;
      }

      id = R.id.titleText;
      HeaderTitleText titleText = (HeaderTitleText) ViewModelUtils.findViewByIdRecursive(id, rootView);
      if (titleText == null) {
        break missingId;
      }

      // A view with a matching id but a different class fails its cast with ClassCastException and
      // never reaches the missing-view message.
      return new HeaderDrawingTitleContentBinding(rootView, expandIndicator, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
