/*
 * Declares file operations on Uri addresses: existence, size and directory checks, listing,
 * reading and writing streams, file info, conversion to a File, and creating, moving and deleting
 * entries. Only some methods declare checked UriAccessException, conversion or resolve exceptions,
 * so callers of those must handle failure.
 */
package unnamed;

import android.net.Uri;
import android.util.Pair;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Access to files and folders addressed by {@link Uri}s.
 */
public interface UriFileAccess {
    
    boolean exists(Uri uid);
    
    long getFileSize(Uri uid);

    boolean isDirectory(Uri uid);

    Iterable listFiles(Uri uid);
    
    InputStream openInputStream(Uri uid);
    
    Pair getFileInfo(Uri uid);
    
    String getAuthority();

    OutputStream openStreamForWrite(Uri mUri);

    void deleteFile(Uri mSourceUri);

    void createDirectory(Uri uid) throws UriAccessException;

    OutputStream openOutputStream(Uri uri) throws FileNotFoundException, UriAccessException;

    File toFile(Uri uri) throws UriAccessException, UriConversionException, UriResolveException;

    void ensureDirectory(Uri targetFolderUri);

    void moveFile(Uri uri, Uri toUri) throws UriAccessException;
}
