/*
 * Static one-line helpers: builders for text classification and selection requests over text from
 * start to end, and setters for a window's display cutout mode.
 */
package unnamed;

import android.view.WindowManager;
import android.view.textclassifier.TextClassification;
import android.view.textclassifier.TextSelection;

public abstract class DisplayCutoutHelper {

   public static TextClassification.Request.Builder newClassificationRequestBuilder(CharSequence text, int start, int end) {
      return new TextClassification.Request.Builder(text, start, end);
   }

   public static TextSelection.Request.Builder newSelectionRequestBuilder(CharSequence text, int start, int end) {
      return new TextSelection.Request.Builder(text, start, end);
   }

   public static void noOpFirst() {
   }

   public static void noOpSecond() {
   }

   public static void setAlwaysCutoutMode(WindowManager.LayoutParams params) {
      // 3 is the platform's always cutout mode.
      params.layoutInDisplayCutoutMode = 3;
   }

   public static void setShortEdgesCutoutMode(WindowManager.LayoutParams params) {
      // 1 is the platform's short-edges cutout mode.
      params.layoutInDisplayCutoutMode = 1;
   }
}
