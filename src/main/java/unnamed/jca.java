/*
 * Interface that maps an AsyncInput to a de8 and has a dispose hook.
 */
package unnamed;

public interface jca {
    de8 applyAsync(final AsyncInput input);

    void onDispose();
}
