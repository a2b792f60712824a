/*
 * File system backend built on java.nio.file that moves files atomically with overwrite and reads
 * metadata without following links into FileMetadata. Both operations turn FilePath values into
 * nio Paths through their string form. Any checked exception is rethrown unchecked through
 * sneakyThrow, so the overridden signatures need no throws clause. A missing file becomes
 * FileNotFoundException on move and a null result on metadata reads.
 */
package unnamed;

import java.io.FileNotFoundException;
import java.nio.file.FileSystemException;
import java.nio.file.Files;
import java.nio.file.LinkOption;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.nio.file.attribute.BasicFileAttributes;
import java.nio.file.attribute.FileTime;

public final class NioFileSystem extends FileSystemBase {
    /**
     * Converts a FileTime to epoch milliseconds and treats exactly 0 as unknown: a time at the
     * epoch returns null, and a time one second later returns 1000.
     */
    public static Long toEpochMillisOrNull(FileTime time) {
        long millis = time.toMillis();
        Long boxed = millis;
        if (millis != 0L) {
            return boxed;
        }
        return null;
    }

    @Override // unnamed.FileSystemBase
    public final void move(FilePath source, FilePath target) {
        try {
            source.getClass();
            target.getClass();
            try {
                Path path = Paths.get(source.file.path());
                path.getClass();
                Path path2 = Paths.get(target.file.path());
                path2.getClass();

                // Moves in one step and replaces any existing target; a missing source's
                // NoSuchFileException becomes FileNotFoundException with the same message.
                Files.move(path, path2, StandardCopyOption.ATOMIC_MOVE, StandardCopyOption.REPLACE_EXISTING);
            } catch (NoSuchFileException e) {
                throw new FileNotFoundException(e.getMessage());
            } catch (UnsupportedOperationException e) {
                // When the file system rejects these options with UnsupportedOperationException,
                // only a warning is logged and the method returns normally.
                Logs.warn("atomic move not supported");
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.FileSystemBase
    public final FileMetadata readMetadata(FilePath filePath) {
        try {
            filePath.getClass();
            Path path = Paths.get(filePath.file.path());
            path.getClass();

            BasicFileAttributes attrs;
            try {
                // NOFOLLOW_LINKS reads the link itself, so isSymbolicLink can be true; the link
                // target is then read separately below.
                attrs = Files.readAttributes(path, BasicFileAttributes.class, new LinkOption[]{LinkOption.NOFOLLOW_LINKS});
            } catch (FileSystemException e) {
                // Any FileSystemException, including a missing path, yields null instead of
                // metadata.
                return null;
            }

            Path symlinkPath = attrs.isSymbolicLink() ? Files.readSymbolicLink(path) : null;
            boolean isFile = attrs.isRegularFile();
            boolean isDir = attrs.isDirectory();

            FilePath symlinkFilePath;
            if (symlinkPath != null) {
                String separator = FilePath.SEPARATOR;
                symlinkFilePath = AlignmentCompanion.toFilePath(symlinkPath.toString());
            } else {
                symlinkFilePath = null;
            }
            Long size = attrs.size();
            FileTime creationTime = attrs.creationTime();
            // Each timestamp is null when the attribute is absent or reports zero.
            Long createdAt = creationTime != null ? NioFileSystem.toEpochMillisOrNull(creationTime) : null;
            FileTime modifiedTime = attrs.lastModifiedTime();
            Long modifiedAt = modifiedTime != null ? NioFileSystem.toEpochMillisOrNull(modifiedTime) : null;
            FileTime accessTime = attrs.lastAccessTime();
            Long accessedAt = accessTime != null ? NioFileSystem.toEpochMillisOrNull(accessTime) : null;

            return new FileMetadata(isFile, isDir, symlinkFilePath, size, createdAt, modifiedAt, accessedAt);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final String toString() {
        return "NioSystemFileSystem";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
