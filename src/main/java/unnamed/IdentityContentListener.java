/*
 * A content receiver that hands back every payload unchanged.
 */
package unnamed;

public final class IdentityContentListener implements ContentReceiver {
    @Override
    public final ContentPayload onReceiveContent(ContentPayload payload) {
        return payload;
    }
}
