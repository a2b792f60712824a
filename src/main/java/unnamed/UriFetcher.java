/*
 * Fetches content for a Uri with a Continuation argument; I/O failures may throw IOException.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;

public interface UriFetcher {
    Object fetch(Uri uri, Continuation continuation) throws IOException;
}
