/*
 * Wraps the state_driven_switch_content layout, whose only view is a SwitchCompat root, as a view
 * binding with no child fields.
 */
package com.dalvavel.concepts.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.common.R;

import unnamed.ProtoKeyDispatcher;

public final class StateDrivenSwitchContentBinding implements ViewBinding {
  @NonNull
  private final SwitchCompat rootView;

  private StateDrivenSwitchContentBinding(@NonNull SwitchCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwitchCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static StateDrivenSwitchContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StateDrivenSwitchContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the switch itself comes back as root, then added to parent only when
    // asked.
    View root = inflater.inflate(R.layout.state_driven_switch_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StateDrivenSwitchContentBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      ProtoKeyDispatcher.throwNullPointer("rootView");
      return null;
    }
    // No lookups are needed: the root is cast directly, so a layout whose root is not a
    // SwitchCompat fails here with a ClassCastException.
    return new StateDrivenSwitchContentBinding((SwitchCompat) rootView);
  }
}
