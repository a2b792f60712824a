/*
 * Builds messages by handing the given message to the base builder.
 */
package unnamed;

public final class BuilderWrapper extends MessageBuilderBase {
    public BuilderWrapper(MessageLite2 messageLite2) {
        super(messageLite2);
    }
}
