/*
 * Routes a click to one of two static handlers on AddPasswordView, so one listener class can serve
 * two different buttons.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.dialog.AddPasswordView;

public final class AddPasswordClickListener implements View.OnClickListener {
   public final byte kind;
   public final AddPasswordView view;

   public AddPasswordClickListener(AddPasswordView view, byte kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onClick(View clicked) {
      byte kind = this.kind;
      // A kind of 0 selects the primary handler; any other value selects the secondary one.
      if (kind != 0) {
         AddPasswordView.onSecondaryClick(this.view, clicked);
      } else {
         AddPasswordView.onPrimaryClick(this.view, clicked);
      }
   }
}
