/*
 * Reads bytes from a URI resolved through the Android ContentResolver, as a data source that
 * reports transfer progress to its observers. open resolves a file descriptor, seeks to the
 * requested position and works out how many bytes remain. read then serves bytes from the stream
 * that open sets, counting them down, and close releases the stream and descriptor. A
 * remainingBytes value of -1 means the length is unknown.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentUriDataSource extends ObservableDataSource {
    public final ContentResolver resolver;
    public boolean opened;
    /**
     * Bytes left to serve, or -1 when unknown; a value of 0 makes read report end of input.
     */
    public long remainingBytes;
    public Uri uri;
    public AssetFileDescriptor descriptor;
    public FileInputStream stream;

    public ContentUriDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }

    @Override
    public long open(ReadSpec dataSpec) throws ContentReadException {
        long remaining;
        try {
            AssetFileDescriptor afd;
            long position = dataSpec.position;
            remaining = dataSpec.length;
            Uri uri = dataSpec.uri;
            Uri normalizedUri = uri.normalizeScheme();
            this.uri = normalizedUri;
            notifyTransferInitializing();
            // content URIs are opened as a typed descriptor for any MIME type, with an extra
            // asking the provider for the original media format; other schemes are opened
            // read-only.
            if (Objects.equals(normalizedUri.getScheme(), "content")) {
                Bundle args = new Bundle();
                args.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                afd = resolver.openTypedAssetFileDescriptor(normalizedUri, "*/*", args);
            } else {
                afd = resolver.openAssetFileDescriptor(normalizedUri, "r");
            }
            descriptor = afd;
            if (afd == null) {
                throw new IOException("Could not open file descriptor for: " + normalizedUri);
            }
            FileDescriptor fd = afd.getFileDescriptor();
            FileInputStream stream = new FileInputStream(fd);
            this.stream = stream;
            long descriptorLength = afd.getLength();
            // A known descriptor length shorter than the requested position fails with code 2008
            // before any skipping.
            if (descriptorLength != -1 && position > descriptorLength) {
                throw new ContentReadException(null, 2008);
            }
            long startOffset = afd.getStartOffset();
            // The skip includes the asset's start offset, which is then subtracted; with
            // startOffset 100 and position 50, skip(150) returning 150 gives 50 and passes the
            // check.
            long skipped = stream.skip(position + startOffset) - startOffset;
            if (skipped != position) {
                throw new ContentReadException(null, 2008);
            }
            // With an unknown descriptor length, the channel size is used instead; a size of 0
            // keeps the length unknown.
            if (descriptorLength == -1) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                if (size == 0) {
                    remainingBytes = -1;
                } else {
                    remainingBytes = size - channel.position();
                    if (remainingBytes < 0) {
                        throw new ContentReadException(null, 2008);
                    }
                }
            } else {
                remainingBytes = descriptorLength - skipped;
                if (remainingBytes < 0) {
                    throw new ContentReadException(null, 2008);
                }
            }
        } catch (ContentReadException e) {
            // This class's own errors are rethrown unchanged so they keep their codes; other I/O
            // errors are wrapped, FileNotFoundException as 2005 and the rest as 2000.
            throw e;
        } catch (IOException e) {
            int exceptionType = e instanceof FileNotFoundException
                    ? 2005
                    : 2000;
            throw new ContentReadException(e, exceptionType);
        }
        // A requested length caps the remaining count: with 800 bytes left and a request of 300,
        // remainingBytes becomes 300 and open returns 300.
        if (remaining != -1) {
            remainingBytes = remainingBytes == -1 ? remaining : Math.min(remainingBytes, remaining);
        }
        opened = true;
        notifyTransferStarted(dataSpec);
        return remaining != -1 ? remaining : remainingBytes;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws ContentReadException {
        // A zero-length read returns 0 before the end check, even when nothing is left.
        if (readLength == 0) {
            return 0;
        } else if (remainingBytes == 0) {
            return -1;
        } else {
            int bytesRead;
            try {
                // Reads are capped by the remaining count; with 5 bytes left and readLength 16, at
                // most 5 bytes are read.
                int bytesToRead = remainingBytes == -1 ? readLength : (int) Math.min(remainingBytes, readLength);
                FileInputStream input = stream;
                String deviceDescription = PlatformUtil.deviceDescription;
                bytesRead = input.read(buffer, offset, bytesToRead);
            } catch (IOException e) {
                throw new ContentReadException(e, 2000);
            }
            if (bytesRead == -1) {
                return -1;
            }
            if (remainingBytes != -1) {
                remainingBytes -= bytesRead;
            }
            notifyBytesTransferred(bytesRead);
            return bytesRead;
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public void close() throws ContentReadException {
        uri = null;
        try {
            if (stream != null) {
                stream.close();
            }
        } catch (IOException e) {
            throw new ContentReadException(e, 2000);
        } finally {
            // Nested finally blocks clear the stream and descriptor and send the end notification
            // even if a close call throws; the opened flag limits that notification to once per
            // open.
            stream = null;
            try {
                if (descriptor != null) {
                    descriptor.close();
                }
            } catch (IOException e) {
                throw new ContentReadException(e, 2000);
            } finally {
                descriptor = null;
                if (opened) {
                    opened = false;
                    notifyTransferEnded();
                }
            }
        }
    }
}
