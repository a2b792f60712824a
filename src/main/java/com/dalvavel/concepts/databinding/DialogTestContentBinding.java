/*
 * Binds the dialog_test_content layout: a LinearLayout root holding an EditText, a Button and a
 * TextView, exposed as nameFilter, runTests and testLog. bind finds the three by id in that order
 * and builds the binding only when all exist. Otherwise it reports the first missing id through
 * ProtoKeyDispatcher.fail and returns null.
 */
package com.dalvavel.concepts.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalvavel.concepts.R;

import unnamed.ProtoKeyDispatcher;
import unnamed.ViewModelUtils;

public final class DialogTestContentBinding {
  private final LinearLayout rootView;

  public final EditText nameFilter;

  public final Button runTests;

  public final TextView testLog;

  /**
   * Private, so every instance comes from bind with all three children non-null.
   */
  private DialogTestContentBinding(LinearLayout rootView, EditText nameFilter,
      Button runTests, TextView testLog) {
    this.rootView = rootView;
    this.nameFilter = nameFilter;
    this.runTests = runTests;
    this.testLog = testLog;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static DialogTestContentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static DialogTestContentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_test_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static DialogTestContentBinding bind(View rootView) {
    // Each lookup breaks out with the id of the first missing child view.
    int id;
    // If runTests is missing, id holds R.id.runTests at the break, testLog is never looked up, and
    // the message gives the full resource name of runTests.
    missingId: {
      id = R.id.nameFilter;
      EditText nameFilter = (EditText) ViewModelUtils.findChildViewById(id, rootView);
      if (nameFilter == null) {
        break missingId;
      }

      id = R.id.runTests;
      Button runTests = (Button) ViewModelUtils.findChildViewById(id, rootView);
      if (runTests == null) {
        break missingId;
      }

      id = R.id.testLog;
      TextView testLog = (TextView) ViewModelUtils.findChildViewById(id, rootView);
      if (testLog == null) {
        break missingId;
      }

      // The root is cast last, so a root other than a LinearLayout throws ClassCastException only
      // after all three lookups succeed.
      return new DialogTestContentBinding((LinearLayout) rootView, nameFilter, runTests, testLog);
    }
    String missingId = rootView.getResources().getResourceName(id);
    ProtoKeyDispatcher.fail("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
