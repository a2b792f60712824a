/*
 * Kind 0 returns source.fetcher.fetch() and any other kind returns source.loader.load().
 */
package unnamed;

public final class ResultSupplier implements AsyncTransform {
    public final int kind;
    public final ResultSources source;

    public ResultSupplier(ResultSources source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final PendingResult supply(Object input) {

        if (this.kind != 0) {
            return this.source.loader.load();
        }
        // The cast makes input that is not an AppType throw ClassCastException before the fetch.
        AppType appType = (AppType) input;
        return this.source.fetcher.fetch();
    }
}
