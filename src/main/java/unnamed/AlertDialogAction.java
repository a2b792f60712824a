/*
 * Deferred account action that, when invoked, runs one of the AccountAlertDialogs operations on
 * the stored dialogs, chosen by index.
 */
package unnamed;

import com.dalvavel.concepts.account.dialog.AccountAlertDialogs;

import kotlin.jvm.functions.Function0;

public final class AlertDialogAction implements Function0 {

	public final int index;
	public final AccountAlertDialogs dialogs;

	public AlertDialogAction(AccountAlertDialogs dialogs, int index) {
		this.index = index;
		this.dialogs = dialogs;
	}

	@Override
	public final Object invoke() {
		switch (index) {
			case 0: return AccountAlertDialogs.signOut(this.dialogs);
			case 1: return AccountAlertDialogs.deleteAccount(this.dialogs);
			case 2: return AccountAlertDialogs.disconnectApple(this.dialogs);
			// Every index other than 0, 1 or 2, negatives included, falls through to
			// disconnectGoogle.
			default: return AccountAlertDialogs.disconnectGoogle(this.dialogs);
		}
	}
}
