/*
 * Routes view-model creation by class. Classes that are keys of viewModelClasses are built by a
 * ViewModelCreator made from the given CreatorSource, and all others go to the delegate factory.
 * Only the map's keys are consulted; its values are never read here.
 */
package unnamed;

import java.util.Map;

public final class MappedViewModelFactory implements ViewModelFactory {
    public static final ArrayPool POOL = new ArrayPool(20);
    public final Map viewModelClasses;
    public final ViewModelFactory delegate;
    public final ViewModelCreator creationHelper;

    public MappedViewModelFactory(Map viewModelClasses, ViewModelFactory factory, CreatorSource compositionErrorHandler) {
        this.viewModelClasses = viewModelClasses;
        this.delegate = factory;
        this.creationHelper = new ViewModelCreator(1, compositionErrorHandler);
    }

    @Override
    public final ViewModel create(Class modelClass) {
        // Unmapped classes fall straight through to the delegate. A mapped class reaches
        // Failures.report, and null is returned if that call comes back.
        if (!this.viewModelClasses.containsKey(modelClass)) {
            return this.delegate.create(modelClass);
        }
        Failures.report("`Factory.create(String, CreationExtras)` is not implemented. You may need to override the method and provide a custom implementation. Note that using `Factory.create(String)` is not supported and considered an error.");
        return null;
    }

    @Override
    public final ViewModel create(Class modelClass, CreationExtras extras) {
        // With extras, mapped classes are created by the helper instead of failing.
        if (this.viewModelClasses.containsKey(modelClass)) {
            return this.creationHelper.create(modelClass, extras);
        }
        return this.delegate.create(modelClass, extras);
    }
}
