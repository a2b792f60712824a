/*
 * Message type whose getDescriptor returns the inherited descriptor field and whose clone
 * delegates to copy.
 */
package unnamed;

public final class SerializedError extends ExtendableMessage implements Copyable {

    @Override
    public final MessageDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return copy();
    }

    public SerializedError(MessageDescriptor descriptor) {
        super(descriptor);
    }
}
