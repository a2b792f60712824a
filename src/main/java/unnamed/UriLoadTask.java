/*
 * Loads one DataSpec through a byte-counting wrapper around the given DataSource and hands the
 * opened stream to a UriFetcher. The fetcher's return value goes into a volatile result that other
 * threads can read. Each instance takes a new id from a shared counter at construction. cancelLoad
 * does nothing, so a started load always runs until it finishes or fails.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public final class UriLoadTask implements Loadable {
    public final CountingDataSource source;
    public final DataSpec dataSpec;
    public final int priority;

    public final UriFetcher uriResolver;

    public final long taskId;
    public volatile Object result;

    public UriLoadTask(DataSource dataSource, DataSpec dataSpec, int priority, UriFetcher uriResolver) {
        this.source = new CountingDataSource(dataSource);
        this.dataSpec = dataSpec;
        this.priority = priority;
        this.uriResolver = uriResolver;
        this.taskId = IdGenerator.nextId.getAndIncrement();
    }

    @Override
    public final void cancelLoad() {
    }

    @Override
    public final void load() throws IOException {
        // The counter is reset so that a repeated load counts only its own bytes.
        this.source.bytesRead = 0L;

        DataSourceStream inputStream = new DataSourceStream(this.source, this.dataSpec);

        try {
            inputStream.source.open(inputStream.dataSpec);
            inputStream.opened = true;

            Uri uri = this.source.dataSource.getUri();
            // getClass makes a null URI throw NullPointerException before fetch is called.
            uri.getClass();

            this.result = this.uriResolver.fetch(uri, inputStream);
        } finally {
            String tag = ArrayUtils.TAG;
            try {
                // Errors from close are ignored, so they never replace an exception from open or
                // fetch, and the stream is closed whether or not a result was set.
                inputStream.close();
            } catch (IOException ignored) {
            }
        }
    }
}
