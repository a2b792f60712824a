/*
 * Provider that reads one of three fields of a DependencyGraph on each get, chosen by kind: 0 the
 * service instance, 1 the primary value, any other kind the secondary value.
 */
package unnamed;

public final class ProviderSwitch implements Resettable {
    public final int kind;
    public final DependencyGraph owner;

    public ProviderSwitch(DependencyGraph event, int provider) {
        this.kind = provider;
        this.owner = event;
    }

    @Override
    public final Object get() {
        DependencyGraph event = owner;
        switch (kind) {
            case 0 -> {
                return (ProvidedService) event.serviceInstance;
            }
            case 1 -> {
                ProvidedValue value = (ProvidedValue) event.primaryValue;
                // Only kind 1 passes its value through NullChecks.requireProvided before returning
                // it.
                NullChecks.requireProvided(value);
                return value;
            }
            default -> {
                return (ProvidedValue) event.secondaryValue;
            }
        }
    }
}
