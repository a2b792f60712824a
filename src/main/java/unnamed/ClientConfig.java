/*
 * Holds one shared default config entry, built once when the class loads.
 */
package unnamed;

public abstract class ClientConfig {
    public static final ConfigEntry DEFAULT_CONFIG;

    static {
        ConfigEntry entry = new ConfigEntry(127448943, false, ConfigContent.DEFAULT);
        DEFAULT_CONFIG = entry;
    }
}
