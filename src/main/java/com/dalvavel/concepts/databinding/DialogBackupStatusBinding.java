/*
 * Wraps a layout whose root is itself a TextView, so rootView and backupStatusText refer to the
 * same view. inflate builds the view and hands it to bind, which casts and wraps it.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

public final class DialogBackupStatusBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * The same object as rootView, exposed under its own name so callers can set the status text.
   */
  @NonNull
  public final TextView backupStatusText;

  private DialogBackupStatusBinding(@NonNull TextView rootView,
      @NonNull TextView backupStatusText) {
    this.rootView = rootView;
    this.backupStatusText = backupStatusText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBackupStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBackupStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view but still lets parent supply layout
    // params. Attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.dialog_backup_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBackupStatusBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView backupStatusText = (TextView) rootView;

    return new DialogBackupStatusBinding((TextView) rootView, backupStatusText);
  }
}
