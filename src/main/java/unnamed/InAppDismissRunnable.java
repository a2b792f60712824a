/*
 * A deferred call that, when run, passes the stored manager and dismiss type to one of three
 * static InAppViewManager methods, chosen by the opcode.
 */
package unnamed;

import com.helpshift.proactive.InAppViewManager;
import com.helpshift.proactive.ProactiveInAppDismissType;

public final class InAppDismissRunnable implements Runnable {
    public final InAppViewManager manager;
    public final ProactiveInAppDismissType dismissType;
    public final int opcode;

    public InAppDismissRunnable(InAppViewManager inAppViewManager, ProactiveInAppDismissType proactiveInAppDismissType, int opcode) {
        this.opcode = opcode;
        this.manager = inAppViewManager;
        this.dismissType = proactiveInAppDismissType;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int opcode = this.opcode;
        if (opcode == 0) {
            InAppViewManager.g(this.manager, this.dismissType);
        } else if (opcode != 1) {
            InAppViewManager.o(this.manager, this.dismissType);
        } else {
            InAppViewManager.j(this.manager, this.dismissType);
        }
    }
}
