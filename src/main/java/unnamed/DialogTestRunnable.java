/*
 * Runnable that defers one of two static DialogTest calls, picked by the kind given at
 * construction.
 */
package unnamed;

import com.dalvavel.concepts.view.DialogTest;

public final class DialogTestRunnable implements Runnable {
    public final int kind;
    public final DialogTest dialog;

    public DialogTestRunnable(DialogTest dialogTest, int n) {
        this.kind = n;
        this.dialog = dialogTest;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int n = this.kind;
        DialogTest dialogTest = this.dialog;
        // Kind 0 selects DialogTest.c; every other value, negatives included, falls through to
        // DialogTest.b.
        switch (n) {
            case 0:
                DialogTest.c(dialogTest);
                break;
            default:
                DialogTest.b(dialogTest);
        }
    }
}
