/*
 * Concrete builder that hands its message's default instance to ProtoBuilderBase.
 */
package unnamed;

public final class ProtoBuilder2 extends ProtoBuilderBase implements BuilderInterface {
    public ProtoBuilder2(ProtoMessageBase defaultInstanceForType) {
        super(defaultInstanceForType);
    }
}
