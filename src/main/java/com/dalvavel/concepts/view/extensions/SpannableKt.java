/*
 * Turns part of an existing spannable string into an in-place link: a ClickableSpan that calls the
 * listener and draws no underline, plus a color span over the same characters.
 */
package com.dalvavel.concepts.view.extensions;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.text.StringsKt;

public final class SpannableKt {
    /**
     * Makes the first occurrence of text within the given string clickable and colored.
     */
    public static void makeLink(
            @NonNull SpannableString $this,
            @NonNull String ancestor,
            @NonNull String text,
            @ColorInt int linkColor,
            @NonNull Function0<Unit> listener) {
        ClickableSpan clickable = new ClickableSpan() {
            @Override
            public void onClick(@NotNull View widget) {
                listener.invoke();
            }

            @Override
            public void updateDrawState(@NotNull TextPaint ds) {
                super.updateDrawState(ds);
                // super applies the default link styling; switching the underline off afterward
                // leaves the link marked only by its color.
                ds.setUnderlineText(false);
            }
        };

        // start is computed from ancestor and text, and the spans then cover text.length()
        // characters from it, so the range only lines up when ancestor has the same content as
        // $this.
        int start = StringsKt.indexOf(ancestor, text, 0, false);

        // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the link.
        $this.setSpan(clickable, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        $this.setSpan(new ForegroundColorSpan(linkColor), start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
