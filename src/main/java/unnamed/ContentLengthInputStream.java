/*
 * Wraps a response body stream and counts the bytes read or skipped. At end of stream it raises
 * IOException if fewer bytes arrived than the response's declared content length.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ContentLengthInputStream extends FilterInputStream {
    public long bytesRead;
    public final ResponseMetadata response;

    public ContentLengthInputStream(ResponseMetadata response, InputStream stream) {
        super(stream);
        this.bytesRead = 0L;
        this.response = response;
    }

    public final void enforceContentLength() throws IOException {
        long contentLength = this.response.contentLength();
        // A length of -1 means none was declared, so no check is made; a count of zero also
        // passes. Example: Content-Length 1000 with 600 bytes read throws at end of stream.
        if (contentLength != -1) {
            long read = this.bytesRead;
            if (read != 0 && read < contentLength) {
                throw new IOException("Connection closed prematurely: bytesRead = " + this.bytesRead + ", Content-Length = " + contentLength);
            }
        }
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read() throws IOException {
        int value = this.in.read();
        if (value == -1) {
            enforceContentLength();
        } else {
            this.bytesRead++;
        }
        return value;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final long skip(long count) throws IOException {
        long skipped = this.in.skip(count);
        // Skipped bytes count toward the total, because the end-of-stream check compares the
        // length with everything consumed.
        this.bytesRead += skipped;
        return skipped;
    }

    @Override // java.io.FilterInputStream, java.io.InputStream
    public final int read(byte[] buffer, int offset, int length) throws IOException {
        int count = this.in.read(buffer, offset, length);
        if (count == -1) {
            enforceContentLength();
        } else {
            this.bytesRead += count;
        }
        return count;
    }
}
