/*
 * Builds a scoped view-model provider from an owner that must also be a StoreOwner, or the cast
 * fails.
 */
package unnamed;

public abstract class ViewModelHelper {

    public static ScopedViewModelProvider createViewModelProvider(ScopeOwner owner) {
        return new ScopedViewModelProvider(owner, ((StoreOwner) owner).getViewModelStore());
    }
}
