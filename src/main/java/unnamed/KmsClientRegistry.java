/*
 * Keeps one shared, copy-on-write list of key management clients and returns the first one, in
 * list order, whose doesSupport accepts the key URI; if none does, getClient throws a
 * GeneralSecurityException naming the URI.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static KeyManagementClient getClient(String keyUri) throws GeneralSecurityException {
        Iterator<KeyManagementClient> it = clients.iterator();
        while (it.hasNext()) {
            KeyManagementClient client = it.next();
            if (client.doesSupport(keyUri)) {
                return client;
            }
        }
        throw new GeneralSecurityException(TextConcat.concat("No KMS client does support: ", keyUri));
    }
}
