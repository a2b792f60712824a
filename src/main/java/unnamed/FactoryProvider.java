/*
 * Creates view models by variant, not by the requested class: 0 gives a FragmentManagerViewModel
 * built with true, and any other value gives a ListenerCleanupViewModel.
 */
package unnamed;

public final class FactoryProvider implements ViewModelFactory {
    public final int variant;

    public FactoryProvider(int model) {
        this.variant = model;
    }

    @Override
    public final ViewModelBase create(Class cls) {
        switch (this.variant) {
            case 0:
                return new androidx.fragment.app.FragmentManagerViewModel(true);
            default:
                return new ListenerCleanupViewModel();
        }
    }
}
