/*
 * Writer whose write turns offset into a tag with WireFormat.makeTag and hands it, with
 * length.getValue(), to Encoder.writeField.
 */
package unnamed;

public class ValueWriter extends BaseWriter {

    public ValueWriter(Output output) {
        super(output);
    }

    public ValueWriter() {
        super();
    }

    @Override
    public void write(int offset, Value length) {
        Encoder.writeField(out, WireFormat.makeTag(offset), length.getValue());
    }
}
