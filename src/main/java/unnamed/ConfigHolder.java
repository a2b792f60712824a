/*
 * Holds one shared default ConfigRegistry built from a ConfigBuilder.
 */
package unnamed;

public abstract class ConfigHolder {
    public static final ConfigRegistry defaultConfig = new ConfigRegistry(new ConfigBuilder(7));
}
