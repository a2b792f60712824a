/*
 * Wraps a GeneratedMessage by handing it to AbstractMessage's constructor, adding nothing.
 */
package unnamed;

public final class MessageWrapper extends AbstractMessage implements MessageLite {
    public MessageWrapper(GeneratedMessage message) {
        super(message);
    }
}
