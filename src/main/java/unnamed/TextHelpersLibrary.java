/*
 * The members of TextHelpers that build on library classes no file holds (BufferWriter, ChainNode,
 * WriterOps, SubscriptionRegistry ...), kept apart so that the string helpers compile without them.
 */
package unnamed;

public abstract class TextHelpersLibrary {
    public static ResultBuffer collectInto(BufferWriter writer) {
        ResultBuffer buffer = new ResultBuffer();
        writer.writeTo(buffer);
        return buffer;
    }

    public static ChainNode chainWith(ChainElement element, ChainNode node) {
        return node.then(new ChainElementNode(element));
    }

    public static void configure(int i, BufferWriter writer, WriterOption option, BufferWriter target, WriterSetting setting) {
        WriterOps.applyOption(writer, i, option);
        WriterOps.applySetting(target, setting);
    }

    public static void subscribeWith(SubscriptionSource source, SubscriptionRegistry registry) {
        registry.register(new SourceSubscription(source));
    }
}
