/*
 * Builder over a generated message; all of its behavior comes from ProtoBuilderBase.
 */
package unnamed;

public final class WrappedMessage extends ProtoBuilderBase implements BuilderInterface {
    public WrappedMessage(GeneratedMessageLite2 generatedMessageLite2) {
        super(generatedMessageLite2);
    }
}
