/*
 * A subclass of SourceBase that keeps a reference to a wrapped source.
 */
package unnamed;

public final class SourceDelegate extends SourceBase {
    public final Source source;

    public SourceDelegate(Source source) {
        this.source = source;
    }
}
