/*
 * Pairs a replaceable SourceNode with an enabled flag that every instance holds as true.
 */
package unnamed;

public final class SourceHolder2 {

    public final boolean enabled;
    public SourceNode source;

    public SourceHolder2(SourceNodeImpl source) {
        this.enabled = true;
        this.source = source;
    }
}
