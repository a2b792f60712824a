package unnamed;

import com.dalvavel.concepts.view.DialogWorkspace;

import kotlin.jvm.functions.Function0;

/** Function0 that runs the {@link DialogWorkspace} call picked by {@link #selector}. */
public final class DialogWorkspaceAction implements Function0 {

    public final DialogWorkspace workspace;
    public final int selector;

    public DialogWorkspaceAction(DialogWorkspace workspace, int selector) {
        this.workspace = workspace;
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: return DialogWorkspace.createTitleViews(workspace);
            default: return DialogWorkspace.createWorkspaceCollapseStates(workspace);
        }
    }

}
