/*
 * Sets the window's layout attributes to the short-edges display cutout mode when the style is
 * applied.
 */
package unnamed;

import android.view.Window;
import android.view.WindowManager;

public class DialogWindowStyler extends BaseWindowStyler {
   @Override
   public void applyWindowStyle(Window window) {
      WindowManager.LayoutParams attributes = window.getAttributes();
      DisplayCutoutHelper.setShortEdgesCutoutMode(attributes);
   }
}
