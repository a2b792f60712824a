/*
 * Abstract type joining BaseDefaults with HolderCallbacks and adding no members.
 */
package unnamed;

public abstract class BaseHolder extends BaseDefaults implements HolderCallbacks {
}
