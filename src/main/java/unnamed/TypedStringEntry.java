/*
 * StringEntry subtype that adds nothing and forwards index, name and text to its parent.
 */
package unnamed;

public final class TypedStringEntry extends StringEntry {
    public TypedStringEntry(int index, String name, String text) {
        super(index, name, text);
    }
}
