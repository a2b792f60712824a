/*
 * Holds a padded size and a visibility flag; the index argument is not stored.
 */
package unnamed;

public final class SizeInfo {
    public final int size;
    public final boolean visible;

    public SizeInfo(final int index, final int paddedSize, final boolean visible) {
        this.size = paddedSize;
        this.visible = visible;
    }
}
