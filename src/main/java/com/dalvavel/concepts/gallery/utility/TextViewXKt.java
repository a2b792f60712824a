/*
 * Makes styled text that bolds the first case-insensitive match of a search term, or returns the
 * text unstyled.
 */
package com.dalvavel.concepts.gallery.utility;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.style.StyleSpan;

import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

public final class TextViewXKt {

    @NotNull
    public static final SpannedString withHighlight(@NotNull String text,
                                                    @NotNull String searchText) {
        // The match ignores case, so text "My Drawing" with search "draw" gives idx 3.
        int idx = StringsKt.indexOf((CharSequence) text, searchText, 0, true);
        // The blank checks matter because an empty search term would match at index 0. A blank
        // term or no match falls through to the plain copy below.
        if (!StringsKt.isBlank((CharSequence) text) && !StringsKt.isBlank((CharSequence) searchText) && idx != -1) {
            // The substring is taken from text, so the bold part keeps the text's own casing
            // ("Draw", not "draw"). Only this first occurrence is bolded.
            String match = text.substring(idx, idx + searchText.length());
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append(StringsKt.take(text, idx));
            StyleSpan span = new StyleSpan(Typeface.BOLD);
            int start = ssb.length();
            ssb.append((CharSequence) match);
            ssb.setSpan(span, start, ssb.length(), 17);
            ssb.append(StringsKt.drop((CharSequence) text, idx + searchText.length()));
            return new SpannedString((CharSequence) ssb);
        } else {
            SpannableStringBuilder ssb = new SpannableStringBuilder();
            ssb.append((CharSequence) text);
            return new SpannedString((CharSequence) ssb);
        }
    }
}
