/*
 * An async transform that answers a failure by asking its result source to retry the entry at the
 * index fixed at construction, returning that new pending result.
 */
package unnamed;

public final class IndexedErrorMapper implements AsyncTransform {
    public final ResultSource source;
    public final int index;

    public IndexedErrorMapper(ResultSource source, int index) {
        this.source = source;
        this.index = index;
    }

    @Override  // unnamed.AsyncTransform
    public final PendingResult apply(Object obj) {
        // The cast throws ClassCastException if the input is not a Throwable.
        Throwable error = (Throwable)obj;
        return this.source.retry(this.index);
    }
}
