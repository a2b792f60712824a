package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public abstract class KmsClientRegistry {
    public static final CopyOnWriteArrayList clients = new CopyOnWriteArrayList<>();

    public static KeyManagementClient getClient(String keyUri) throws GeneralSecurityException {
        Iterator<KeyManagementClient> it = clients.iterator();
        while (it.hasNext()) {
            KeyManagementClient client = it.next();
            Locale locale = Locale.US;
            if (keyUri.toLowerCase(locale).startsWith("android-keystore://")) {
                return client;
            }
        }
        throw new GeneralSecurityException(TextConcat.concat("No KMS client does support: ", keyUri));
    }
}
