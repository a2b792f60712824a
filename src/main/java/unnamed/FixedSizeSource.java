/*
 * Pairs a content source with a length fixed at construction. getSize reports that stored number
 * without asking the source.
 */
package unnamed;

public final class FixedSizeSource extends SizedContent {
    public final long size;
    public final ContentSource source;
    @Override
    public final long getSize() {
        return size;
    }

    @Override
    public final ContentSource getSource() {
        return source;
    }

    public FixedSizeSource(ContentSource source, long size) {
        this.source = source;
        this.size = size;
    }
}
