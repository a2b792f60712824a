/*
 * Declares one accessor that supplies an InternalFactoryFactory to callers.
 */
package unnamed;

public interface HiltInternalFactoryFactoryProvider {
    InternalFactoryFactory getHiltInternalFactoryFactory();
}
