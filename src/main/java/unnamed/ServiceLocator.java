/*
 * Looks up providers by key. The default methods build keys from classes and go through
 * getNullableProvider, returning null when no provider exists. getSet instead goes through
 * getProvider and casts the provided value to a Set.
 */
package unnamed;

import java.util.Set;

public interface ServiceLocator {
    default Object getOrNull(ServiceKey serviceKey) {
        ServiceProvider serviceProvider = getNullableProvider(serviceKey);
        if (serviceProvider == null) {
            return null;
        }
        return serviceProvider.get();
    }

    ServiceProvider getProvider(ServiceKey serviceKey);

    default ServiceProvider getProviderByClass(Class cls) {
        return getNullableProvider(ServiceKey.of(cls));
    }

    ServiceProvider getNullableProvider(ServiceKey serviceKey);

    default Object getInstance(Class cls) {
        return getOrNull(ServiceKey.of(cls));
    }

    default Set getSet(ServiceKey serviceKey) {
        return (Set) getProvider(serviceKey).get();
    }
}
