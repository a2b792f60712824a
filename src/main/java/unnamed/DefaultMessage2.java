/*
 * Extendable message whose descriptor getter returns the inherited descriptor field and whose
 * clone delegates to copy.
 */
package unnamed;

public final class DefaultMessage2 extends ExtendableMessage implements Copyable {

    public DefaultMessage2(MessageDescriptor type) {
        super(type);
    }

    @Override
    public final  MessageDescriptor getDescriptorForType() {
        return descriptor;
    }

    @Override
    public final Object clone() {
        return copy();
    }
}
