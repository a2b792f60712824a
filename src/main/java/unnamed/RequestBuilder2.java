/*
 * Each setter calls copyOnWrite before changing instance through a MutableMessage helper. The
 * payload and event setters build the given builder and pass the result to add methods rather than
 * replacing a field.
 */
package unnamed;

public final class RequestBuilder2
        extends MessageBuilderBase {

    public final void setPayload(ArgumentBuilder value) {
        copyOnWrite();
        MutableMessage.addPayload((MutableMessage) instance, (PayloadMessage) value.build());
    }

    public final void setEvents(EventBuilder value) {
        copyOnWrite();
        MutableMessage.addEvent((MutableMessage) instance, (EventMessage) value.build());
    }

    public final void setCount(int value) {
        copyOnWrite();
        MutableMessage.setCount((MutableMessage) instance, value);
    }

    public RequestBuilder2(MessageLite2 messageLite) {
        super(messageLite);
    }
}
