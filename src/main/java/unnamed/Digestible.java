/*
 * Contract for updating a MessageDigest from a byte array and an extra object.
 */
package unnamed;

import java.security.MessageDigest;

public interface Digestible {
    void updateDigest(byte[] bArr, Object obj, MessageDigest messageDigest);
}
