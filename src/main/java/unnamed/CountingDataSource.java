/*
 * Forwards every call to an upstream DataSource, adds each successful read's byte count to
 * bytesRead, and mirrors the URI and response headers that upstream reports at open.
 */
package unnamed;

import android.net.Uri;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.Map;

/**
 * A {@link DataSource} that keeps track of the number of bytes read.
 */
public final class CountingDataSource implements DataSource {

   /**
    * Running total across all reads; open never resets it, so it keeps growing across successive
    * opens.
    */
   public long bytesRead;
   public final DataSource upstream;
   public Uri uri;
   public Map responseHeaders;

    public CountingDataSource( DataSource upstream) {
        super();
        // Fails fast with a NullPointerException when upstream is null.
        upstream.getClass();
      this.upstream = upstream;
      // Before open runs, uri is Uri.EMPTY and the headers are an empty map, never null.
      this.uri = Uri.EMPTY;
      this.responseHeaders = Collections.EMPTY_MAP;
   }

   @Override
   public final void addTransferListener(TransferListener transferListener) {
      transferListener.getClass();
      upstream.addTransferListener(transferListener);
   }

   @Override
   public final void close() throws DataSourceException, SourceException, ParserException, ConfigException, StreamException {
      upstream.close();
   }

   @Override
   public final long open(DataSpec dataSpec) throws UnsupportedEncodingException , OpenException, BoxParseException {
      DataSource upstream = this.upstream;
      this.uri = dataSpec.uri;
      this.responseHeaders = Collections.EMPTY_MAP;

      try {
         return upstream.open(dataSpec);
      }
      finally {
         // The finally block runs whether upstream.open returns or throws, so uri and headers
         // reflect upstream even after a failed open; a null upstream URI keeps dataSpec.uri.
         Uri uri = upstream.getUri();
         if (uri != null) {
            this.uri = uri;
         }

         this.responseHeaders = upstream.getResponseHeaders();
      }
   }

   @Override
   public final Map getResponseHeaders() {
      return this.upstream.getResponseHeaders();
   }

   @Override
   public final int read(byte[] buffer, int offset, int length) throws DataSourceException, SourceException, ParserException, ConfigException, ReadException, StreamException {
      int bytesRead = this.upstream.read(buffer, offset, length);
      // -1 signals end of input and is passed through uncounted; for example, reads of 4096 and
      // then -1 leave bytesRead at 4096.
      if (bytesRead != -1) {
         this.bytesRead += (long)bytesRead;
      }

      return bytesRead;
   }

   @Override
   public final Uri getUri() {
      return this.upstream.getUri();
   }
}
