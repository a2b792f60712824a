/*
 * A static initializer that initializes the config registry and then builds the startup config
 * entry.
 */
package unnamed;

public final class Startup2 {
    static {
        ConfigRegistry.initialize();
        ConfigSettings settings = ConfigSettingsHolder.DEFAULT;
        ConfigRegistry.newBuilder(ConfigKeys.STARTUP).build();
    }
}
