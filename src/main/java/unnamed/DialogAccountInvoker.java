/*
 * Adapts a DialogAccount into a no-argument Kotlin function whose action is fixed by a kind code.
 * invoke sends kinds 0 through 11 each to a distinct static DialogAccount method and returns that
 * method's result. Every other kind falls through to q. One class can thus stand in for many
 * separate callbacks, each instance bound to a single action.
 */
package unnamed;

import com.dalvavel.concepts.view.DialogAccount;

import kotlin.jvm.functions.Function0;

public final class DialogAccountInvoker implements Function0 {
    /**
     * Set once at construction. Any value outside 0 to 11 routes to the default branch.
     */
    public final byte kind;
    public final DialogAccount account;

    public DialogAccountInvoker(DialogAccount dialogAccount, byte kind) {
        this.kind = kind;
        this.account = dialogAccount;
    }

    @Override  // kotlin.jvm.functions.Function0
    public final Object invoke() {
        DialogAccount dialogAccount = this.account;
        switch (this.kind) {
            case 0: {
                return DialogAccount.r(dialogAccount);
            }
            case 1: {
                return DialogAccount.m(dialogAccount);
            }
            case 2: {
                return DialogAccount.c(dialogAccount);
            }
            case 3: {
                return DialogAccount.b(dialogAccount);
            }
            case 4: {
                return DialogAccount.i(dialogAccount);
            }
            case 5: {
                return DialogAccount.e(dialogAccount);
            }
            case 6: {
                return DialogAccount.g(dialogAccount);
            }
            case 7: {
                return DialogAccount.j(dialogAccount);
            }
            case 8: {
                return DialogAccount.p(dialogAccount);
            }
            case 9: {
                return DialogAccount.f(dialogAccount);
            }
            case 10: {
                return DialogAccount.a(dialogAccount);
            }
            case 11: {
                return DialogAccount.n(dialogAccount);
            }
            // Byte values from 12 to 127 and all negative values land here, so an unexpected kind
            // runs q instead of failing.
            default: {
                return DialogAccount.q(dialogAccount);
            }
        }
    }
}
