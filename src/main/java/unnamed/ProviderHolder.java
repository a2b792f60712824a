/*
 * Provider whose get always returns the same shared DefaultSupplier, whatever owner it was built
 * with.
 */
package unnamed;

public final class ProviderHolder extends State implements Provider {
    public static final DefaultSupplier DEFAULT_SUPPLIER = new DefaultSupplier(19);
    public final ProviderOwner owner;

    public ProviderHolder(final ProviderOwner owner) {
        this.owner = owner;
    }

    @Override // unnamed.Provider
    public final Object get() {
        return DEFAULT_SUPPLIER;
    }
}
