/*
 * Stateless singleton whose prepare hands the given view to ViewUtils.attach.
 */
package unnamed;

import android.view.View;

public final class ViewHelper {

   public static final ViewHelper INSTANCE;

   static {
      INSTANCE = new ViewHelper();
   }

    public ViewHelper() {
        super();
   }

   public final void prepare( View view) {
      ViewUtils.attach(view);
   }
}
