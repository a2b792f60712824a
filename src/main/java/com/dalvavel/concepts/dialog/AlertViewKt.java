/*
 * Builds the text view for an alert's description from a string resource, using the subdued text
 * colour.
 */
package com.dalvavel.concepts.dialog;

import android.content.Context;
import android.util.TypedValue;
import android.widget.TextView;

import com.dalvavel.concepts.view.StylingKt;

public final class AlertViewKt {
   static final TextView descriptionTextView(Context context, int res, boolean light) {
      TextView textView = new TextView(context);
      // The colour comes from StylingKt.conceptsSubdued and depends on the light flag.
      textView.setTextColor(StylingKt.conceptsSubdued(context, light));
      textView.setText(res);
      // SP units make the size follow the user's font-scale setting.
      textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0F);
      return textView;
   }
}
