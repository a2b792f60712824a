/*
 * A Reader over a qb0 source. It creates its InputStreamReader on the first read, using the
 * charset that zp7.f picks from the source and the given charset. close shuts that reader if one
 * was made, and otherwise closes the source directly.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;

public final class SourceReader extends Reader {
    public final Charset charset;
    public boolean closed;
    public final qb0 source;
    public InputStreamReader reader = null;

    public SourceReader(qb0 source, Charset charset) {
        this.source = source;
        this.charset = charset;
    }

    @Override
    public final void close() throws IOException {
        // The flag is set first, so later reads take the closed path even if closing throws.
        this.closed = true;
        Reader reader = this.reader;
        if (reader != null) {
            reader.close();
        } else {
            this.source.close();
        }
    }

    @Override
    public final int read(char[] buffer, int offset, int length) throws IOException {
        if (this.closed) {
            vt2.l("Stream closed");
            // If vt2.l returns, read returns 0 characters instead of -1.
            return 0;
        }
        InputStreamReader reader = this.reader;
        if (reader == null) {
            reader = new InputStreamReader(this.source.d0(), zp7.f(this.source, this.charset));
            this.reader = reader;
        }
        return reader.read(buffer, offset, length);
    }
}
