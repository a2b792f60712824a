/*
 * Builds list-item prefixes. A non-zero mode gives offset plus index followed by ". ", so index 2
 * and offset 1 give "3. ", while mode 0 gives an empty string and a null tokenType throws.
 */
package unnamed;

public final class TextFormatter {
    public final int mode;

    public TextFormatter(int mode) {
        this.mode = mode;
    }

    public final String format(MarkdownTokenType tokenType, int index, int offset) {

        tokenType.getClass();
        if (this.mode != 0) {
            return (offset + index) + ". ";
        }
        return "";
    }
}
