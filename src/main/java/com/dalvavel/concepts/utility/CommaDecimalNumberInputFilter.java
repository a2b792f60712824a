/*
 * Restricts an edit field to digits and commas, plus minus signs when negatives are allowed, by
 * testing each proposed edit against a length-bounded pattern.
 */
package com.dalvavel.concepts.utility;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

public final class CommaDecimalNumberInputFilter implements InputFilter {
   private final Pattern pattern;
   public static final int $stable = 8;

   public final Pattern getPattern() {
      return this.pattern;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      // The test string is the text as it would read after the edit. Returning ""
      // drops the edit and null keeps it, so with negatives off, "1234567" accepts nothing more.
      if (!this.pattern.matcher("" + dest.subSequence(0, dstart) + source.subSequence(start, end)
            + dest.subSequence(dend, dest.length())).matches()) {
         return "";
      } else {
         return null;
      }
   }

   public CommaDecimalNumberInputFilter(boolean allowNegative) {
      String regex;
      if (allowNegative) {
         regex = "[0123456789,-]{0,8}";
      } else {
         regex = "[0123456789,]{0,7}";
      }

      this.pattern = Pattern.compile(regex);
   }
}
