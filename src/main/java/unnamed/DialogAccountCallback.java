/*
 * Serves five DialogAccount callbacks from a single Function1 class. The $r8$classId value given
 * at construction picks which static DialogAccount wrapper receives the owning dialog and the cast
 * argument.
 */
package unnamed;

import com.dalvavel.concepts.apple.AppleAuthInterface;
import com.dalvavel.concepts.view.DialogAccount;

import kotlin.jvm.functions.Function1;

public final class DialogAccountCallback implements Function1 {
    public final int $r8$classId;
    public final DialogAccount this$0;

    public DialogAccountCallback(DialogAccount dialogAccount, int classId) {
        this.$r8$classId = classId;
        this.this$0 = dialogAccount;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.$r8$classId;
        DialogAccount dialogAccount = this.this$0;
        // Ids 0 to 3 map to their own wrappers, and any other id goes to
        // appleLoggedInConnectWrapper; an argument of the wrong type throws ClassCastException.
        switch (i) {
            case 0:
                return DialogAccount.showConfirmSignOutWrapper(dialogAccount, (Boolean) obj);
            case 1:
                return DialogAccount.emailChangeConfirmedWrapper(dialogAccount, (String) obj);
            case 2:
                return DialogAccount.forgotPasswordWrapper(dialogAccount, (String) obj);
            case 3:
                return DialogAccount.appleWebViewResponseWrapper(dialogAccount, (AppleAuthInterface.Credentials) obj);
            default:
                return DialogAccount.appleLoggedInConnectWrapper(dialogAccount, (AppleAuthInterface.Credentials) obj);
        }
    }
}
