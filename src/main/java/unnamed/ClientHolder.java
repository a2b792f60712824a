/*
 * Builds one shared ConfigRegistry, wrapping a ClientFactory created with 25, the first time the
 * class loads.
 */
package unnamed;

public abstract class ClientHolder {

    public static final ConfigRegistry CLIENT;

    static {
        ClientFactory client = new ClientFactory(25);
        CLIENT = new ConfigRegistry(client);
    }
}
