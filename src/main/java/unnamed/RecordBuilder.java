/*
 * Builder for EventRecord messages: each setter calls copyOnWrite and then writes its field
 * through a static EventRecord setter on the builder's instance. The setters return nothing, so
 * calls cannot be chained.
 */
package unnamed;

public final class RecordBuilder extends ProtoBuilderBase implements BuilderInterface {
  public final void setTimestamp(long timestamp) {
    // copyOnWrite runs first so that the write goes to the builder's own instance rather than one
    // already returned by build.
    this.copyOnWrite();
    EventRecord.setTimestamp((EventRecord) this.instance, timestamp);
  }

  public final void setDescription(String description) {
    this.copyOnWrite();
    EventRecord.setDescription((EventRecord) this.instance, description);
  }

  public final void setCount(int count) {
    this.copyOnWrite();
    EventRecord.setCount((EventRecord) this.instance, count);
  }

  public final void setName(String name) {
    this.copyOnWrite();
    EventRecord.setName((EventRecord) this.instance, name);
  }

  public final void setLabel(String label) {
    this.copyOnWrite();
    EventRecord.setLabel((EventRecord) this.instance, label);
  }

  public RecordBuilder(LiteMessage messageLite) {
    super(messageLite);
  }
}
