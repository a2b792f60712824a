/*
 * Writes its tag to an oc3 stream between T() and j0(), after k0 with an empty string; EMPTY is a
 * shared EmptyMarker.
 */
package unnamed;

public final class TagWriter implements nc3 {
    public static final EmptyMarker EMPTY = new EmptyMarker();
    public final String tag;

    public TagWriter(String tag) {
        this.tag = tag;
    }

    @Override
    public final void toStream(oc3 stream) {
        stream.T();
        stream.k0("");
        stream.v0(this.tag);
        stream.j0();
    }
}
