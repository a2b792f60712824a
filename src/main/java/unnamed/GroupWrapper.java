/*
 * Checks that text is non-null, then makes two calls on the composer cast to ml2.
 */
package unnamed;

public final class GroupWrapper {

    public final void renderGroup(String text, ComposeComposer composeComposer) {
        text.getClass();
        ml2 composerImpl = (ml2) composeComposer;
        composerImpl.X(1643297092);
        composerImpl.p(false);
    }
}
