/*
 * Wraps the inappbrowser_webview layout, whose root is a WebView, so callers get that WebView back
 * from getRoot without any child lookups. Every inflate path goes through bind, which null-checks
 * and casts the root.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalvavel.concepts.R;

public final class InappbrowserWebviewBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  private InappbrowserWebviewBinding(@NonNull WebView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static InappbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InappbrowserWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the layout root rather than parent, so bind receives the WebView itself.
    View root = inflater.inflate(R.layout.inappbrowser_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InappbrowserWebviewBinding bind(@NonNull View rootView) {
    // A Java cast of null succeeds, so without this check a null root would be stored in the
    // non-null field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws ClassCastException here.
    return new InappbrowserWebviewBinding((WebView) rootView);
  }
}
