/*
 * Builder for a lite message, holding the given default instance and inheriting all behavior from
 * LiteBuilder.
 */
package unnamed;

public final class ProtoBuilder extends LiteBuilder implements LiteBuilderContract {
    public ProtoBuilder(LiteMessageBase defaultInstance) {
        super(defaultInstance);
    }
}
