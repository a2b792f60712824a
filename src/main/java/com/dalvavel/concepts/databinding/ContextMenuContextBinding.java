/*
 * Binds the context menu layout, whose FrameLayout root doubles as contextMenuContainer and holds
 * one paste ImageButton. Inflation ends in bind, as in the other bindings. bind reports the paste
 * button's resource name when that child cannot be found.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class ContextMenuContextBinding {
  private final FrameLayout rootView;

  public final FrameLayout contextMenuContainer;

  public final ImageButton pasteBtn;

  private ContextMenuContextBinding(FrameLayout rootView, FrameLayout contextMenuContainer,
      ImageButton pasteBtn) {
    this.rootView = rootView;
    this.contextMenuContainer = contextMenuContainer;
    this.pasteBtn = pasteBtn;
  }


  public FrameLayout getRoot() {
    return rootView;
  }

  public static ContextMenuContextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ContextMenuContextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.context_menu_context, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ContextMenuContextBinding bind(View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    missingId: {
      // The root is cast before the lookup, so a non-FrameLayout root throws ClassCastException
      // even when pasteBtn exists.
      FrameLayout contextMenuContainer = (FrameLayout) rootView;

      ImageButton pasteBtn =
          (ImageButton) ViewModelUtils.findChildViewById(R.id.pasteBtn, rootView);
      // pasteBtn is the only lookup, so whenever the block is left by break, id names it.
      if (pasteBtn == null) {
        id = R.id.pasteBtn;
        break missingId;
      }

      return new ContextMenuContextBinding((FrameLayout) rootView, contextMenuContainer, pasteBtn);
    }
    ProtoKeyDispatcher.throwNullPointer("Missing required view with ID: "
        .concat(rootView.getResources().getResourceName(id)));
    // Null is returned only if the call above returns.
    return null;
  }

  public View getRootView() {
    return getRoot();
  }
}
