package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * A data fetcher that opens a resource for a given local Uri through a {@link ContentResolver}.
 */
public abstract class LocalUriFetcher implements DataFetcher {


    public final ContentResolver contentResolver;
    public final Uri uri;
    public final boolean isAvailable;

    public Object data;

    public LocalUriFetcher(ContentResolver contentResolver, Uri uri, boolean isAvailable) {
        this.contentResolver = contentResolver;
        this.uri = uri;
        this.isAvailable = isAvailable;
    }

    /**
     * Opens and returns a new resource for the given URI.
     *
     * @param contentResolver To use to obtain the data.
     * @param uri           For the file to open.
     */
    public abstract Object open(ContentResolver contentResolver, Uri uri) throws FileNotFoundException;

    /**
     * Closes and frees the resource represented by the given data.
     *
     * @param data The data that was opened.
     */
    public abstract void closeData(Object data) throws IOException;

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        try {
            data = open(contentResolver, uri);
            callback.onDataReady(data);
        } catch (FileNotFoundException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to open Uri", e);
            }

            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        if (data != null) {
            try {
                closeData(data);
            } catch (IOException e) {
                // Ignored.
            }
        }
    }

    @Override
    public final void cancel() {
        // Do nothing.
    }

    @Override
    public final int getDataSource() {
        // Local data source.
        return 1;
    }

    private static final String TAG = "LocalUriFetcher";
}
