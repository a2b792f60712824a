/*
 * Binds a settings slider layout (a SliderView plus title and value TextViews) to a typed holder.
 * inflate merges the layout into a required parent, and bind collects the three views, reporting
 * the first missing id through ProtoKeyDispatcher.fail.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dalvavel.concepts.R;
import com.dalvavel.concepts.common.view.SliderView;

import unnamed.ViewModelUtils;
import unnamed.ProtoKeyDispatcher;

public final class SettingsSliderContentBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SliderView slider;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView value;

  private SettingsSliderContentBinding(@NonNull View rootView, @NonNull SliderView slider,
      @NonNull TextView title, @NonNull TextView value) {
    this.rootView = rootView;
    this.slider = slider;
    this.title = title;
    this.value = value;
  }

  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsSliderContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // A null parent stops the method before anything is inflated.
    if (parent == null) {
      ProtoKeyDispatcher.fail("parent");
      return null;
    }
    // Attaches the inflated views to parent, which becomes the binding's root, so the lookups for
    // slider, title and value start at parent.
    inflater.inflate(R.layout.settings_slider_content, parent);
    return bind(parent);
  }

  @NonNull
  public static SettingsSliderContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Ids are checked in the order slider, title, value, and id keeps the one being checked so a
      // break reports it. For example, a layout missing only R.id.value fails with that id's
      // resource name.
      id = R.id.slider;
      SliderView slider = (SliderView) ViewModelUtils.findViewByIdRecursive(R.id.slider, rootView);
      if (slider == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.title, rootView);
      if (title == null) {
        break missingId;
      }

      id = R.id.value;
      TextView value = (TextView) ViewModelUtils.findViewByIdRecursive(R.id.value, rootView);
      if (value == null) {
        break missingId;
      }

      return new SettingsSliderContentBinding(rootView, slider, title, value);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
