package com.dalvavel.concepts.storage.filesystem;

import com.dalvavel.concepts.storage.data.MetadataLoader;

import java.io.File;
import java.util.concurrent.ConcurrentHashMap;

public final class DrawingCreationDateCache {

    private final MetadataLoader metadataLoader;

    private final ConcurrentHashMap<String, Entry> entries;

    /**
     * Keeps an in-memory cache of drawing creation dates, keyed by absolute file path.
     *
     * When creationDate is called with a file, the cached entry is reused only if the file's last modified date
     * and size still match. Otherwise the date is loaded from the file and the cache entry is replaced.
     */
    public DrawingCreationDateCache(MetadataLoader metadataLoader) {
        this.metadataLoader = metadataLoader;
        this.entries = new ConcurrentHashMap<>();
    }

    public final String creationDate(File file) {
        // A missing file reports zero for both values, which still matches an entry cached with
        // zeros.
        long lastModified = file.lastModified();
        long length = file.length();

        // Keyed by absolute path so relative and absolute File objects for one drawing share an
        // entry.
        Entry entry = entries.get(file.getAbsolutePath());
        if (entry != null && entry.matches(lastModified, length)) {
            return entry.getCreationDate();
        } else {
            // Two threads that miss together both load, and the later put replaces the earlier
            // entry.
            Entry replacement = new Entry(lastModified, length, metadataLoader.loadDateCreatedFromFile(file));
            entries.put(file.getAbsolutePath(), replacement);
            return replacement.getCreationDate();
        }
    }

    public static final class Entry {

        private final long lastModified;

        private final long length;

        private final String creationDate;

        public Entry(long lastModified, long length, String creationDate) {
            this.lastModified = lastModified;
            this.length = length;
            this.creationDate = creationDate;
        }

        public final String getCreationDate() {
            return creationDate;
        }

        public final long getLastModified() {
            return lastModified;
        }

        public final long getLength() {
            return length;
        }

        /**
         * Both values must match exactly; a change in either one forces a reload.
         */
        public final boolean matches(long lastModified, long length) {
            return this.lastModified == lastModified && this.length == length;
        }
    }
}
