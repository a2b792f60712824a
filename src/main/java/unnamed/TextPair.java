/*
 * A device state pairing a text with a label; note that the constructor takes text first.
 */
package unnamed;

public final class TextPair extends DeviceState {
    public final String label;
    public final String text;

    public TextPair(String text, String label) {
        this.text = text;
        this.label = label;
    }
}
