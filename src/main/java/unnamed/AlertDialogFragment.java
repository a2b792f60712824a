/*
 * DialogFragment that returns a preset customDialog when one is set, and otherwise lazily builds
 * and caches an empty AlertDialog from the host Activity; cancellation is forwarded to an optional
 * listener.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class AlertDialogFragment extends DialogFragment {
    public AlertDialog alertDialog;
    public DialogInterface.OnCancelListener cancelListener;
    public Dialog customDialog;

    public AlertDialogFragment() {}

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        // With no listener set, a cancel does nothing here.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        Dialog dialog = this.customDialog;
        if (dialog == null) {
            setShowsDialog(false);
            // The built dialog is cached, so repeated calls return the same instance.
            if (this.alertDialog == null) {
                Activity activity = getActivity();
                // Fails with NullPointerException when the fragment has no Activity.
                com.google.common.base.Preconditions.checkNotNull(activity);
                this.alertDialog = new AlertDialog.Builder(activity).create();
            }
            return this.alertDialog;
        }
        return dialog;
    }

    public AlertDialogFragment(int i) {}
}
