/*
 * Immutable wrapper around a list of menu components, with one shared EMPTY value. toString joins
 * the components with a newline-and-tab separator between the class-named prefix and a closing
 * parenthesis.
 */
package unnamed;

import java.util.List;

public final class TextContextMenuData {
    public final List components;
    public static final TextContextMenuData EMPTY = new TextContextMenuData(EmptyItems.LIST);

    @Override
    public final String toString() {
        return StringOutlines.concatWithSuffix(')', "TextContextMenuData(components=", CollectionJoining.joinToString(this.components, "\n\t", null, 56));
    }

    public TextContextMenuData(List components) {
        this.components = components;
    }
}
