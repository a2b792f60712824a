/*
 * Concrete builder that hands the given message instance straight to ProtoBuilderBase.
 */
package unnamed;

public final class ProtoWrapper extends ProtoBuilderBase implements BuilderInterface {
    public ProtoWrapper(GeneratedMessageLite2 guid) {
        super(guid);
    }
}
