/*
 * Holds one ConfigRegistry, created once at class load from a RegistryFactory.
 */
package unnamed;

public abstract class SharedHolder {

    public static final ConfigRegistry INSTANCE;

    static {
        RegistryFactory factory = new RegistryFactory(6);
        INSTANCE = new ConfigRegistry(factory);
    }
}
