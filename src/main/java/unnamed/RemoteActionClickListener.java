/*
 * Sends a RemoteAction's PendingIntent when its menu item is clicked, and returns true whenever
 * the send finishes or fails with a cancelled intent, which is only logged.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.os.Build;
import android.util.Log;
import android.view.MenuItem;

public final class RemoteActionClickListener implements MenuItem.OnMenuItemClickListener {

    public final RemoteAction action;

    public RemoteActionClickListener(android.app.RemoteAction action) {
        this.action = action;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        try {
            PendingIntent actionIntent = this.action.getActionIntent();
            try {
                // From API 34 the intent is sent with a bundle from basic ActivityOptions passed
                // through PendingIntentOptionsFactory; older versions send it with no options.
                if (Build.VERSION.SDK_INT >= 34) {
                    actionIntent.send(PendingIntentOptionsFactory.create(ActivityOptions.makeBasic()).toBundle());
                } else {
                    actionIntent.send();
                }
            } catch (PendingIntent.CanceledException e) {
                Log.e("TextClassification", "error sending pendingIntent: " + actionIntent + " error: " + e);
            }
            return true;
        } catch (Throwable error) {
            // Any other throwable, checked or not, propagates unchanged, because rethrowUnchecked
            // throws rather than returning.
            throw rethrowUnchecked(error);
        }
    }

    // Rethrows any throwable, including checked exceptions, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
