/*
 * Acts as a click listener for DialogWorkspace, with the action chosen by a kind code fixed when
 * the listener is built. onClick passes the workspace and the clicked view to one of seven static
 * DialogWorkspace methods. Codes 0 through 5 each have their own method, and every other code goes
 * to C.
 */
package unnamed;

import android.view.View;

import com.dalvavel.concepts.view.DialogWorkspace;

public final class DialogWorkspaceClickListener implements View.OnClickListener {
    public final byte kind;
    public final DialogWorkspace workspace;

    public DialogWorkspaceClickListener(DialogWorkspace dialogWorkspace, byte kind) {
        this.kind = kind;
        this.workspace = dialogWorkspace;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        DialogWorkspace dialogWorkspace = this.workspace;
        switch (this.kind) {
            case 0: {
                DialogWorkspace.h(dialogWorkspace, view);
                return;
            }
            case 1: {
                DialogWorkspace.b(dialogWorkspace, view);
                return;
            }
            case 2: {
                DialogWorkspace.n(dialogWorkspace, view);
                return;
            }
            case 3: {
                DialogWorkspace.g(dialogWorkspace, view);
                return;
            }
            case 4: {
                DialogWorkspace.G(dialogWorkspace, view);
                return;
            }
            case 5: {
                DialogWorkspace.w(dialogWorkspace, view);
                return;
            }
            // Kind 6 and every unmatched value, negatives included, reach C, so a click always
            // triggers some action.
            default: {
                DialogWorkspace.C(dialogWorkspace, view);
            }
        }
    }
}
