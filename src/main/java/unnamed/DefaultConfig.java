/*
 * Holds one shared composable block, built once when the class loads.
 */
package unnamed;

public abstract class DefaultConfig {
    public static final ComposableBlock DEFAULT = new ComposableBlock(641200809, false, ComposerUpdater.CONTENT);
}
