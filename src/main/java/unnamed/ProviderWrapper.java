/*
 * Holds a ProviderSource as a ValueProvider and adds no behaviour of its own.
 */
package unnamed;

public final class ProviderWrapper implements ValueProvider {
    public final ProviderSource delegate;

    public ProviderWrapper(ProviderSource delegate) {
        this.delegate = delegate;
    }
}
