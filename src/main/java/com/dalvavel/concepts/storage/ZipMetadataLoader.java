/*
 * Reads drawings stored as zip archives that hold a thumbnail image entry and a JSON metadata
 * entry. Each loader resolves the archive path through pathMaker, opens the zip, reads one entry
 * and closes the zip in a finally block. Decoded thumbnails and parsed metadata are kept in two
 * maps keyed by drawing id, and the caches list lets the clearing methods drop an id from both at
 * once. Zips that failed with a ZipException while loading metadata are remembered, so repeated
 * failures are logged once. A single BitmapFactory.Options instance is shared by the bitmap and
 * orientation methods, so its fields carry over from one call to the next.
 */
package com.dalvavel.concepts.storage;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;

import com.dalvavel.concepts.DatesKt;
import com.dalvavel.concepts.common.Orientation;
import com.dalvavel.concepts.common.ThumbnailLoader;
import com.dalvavel.concepts.model.LegacyGalleryDrawing;
import com.dalvavel.concepts.storage.data.MetadataLoader;
import com.dalvavel.concepts.storage.model.JsonDrawingMetadata;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipException;
import java.util.zip.ZipFile;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import com.google.gson.Gson;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;
import java.util.concurrent.CancellationException;
import kotlin.collections.CollectionsKt;
import timber.log.Timber;
import kotlin.io.ByteStreamsKt;
import kotlin.jvm.internal.Ref;

public final class ZipMetadataLoader implements ThumbnailLoader, MetadataLoader {
    /**
     * Entry names looked up inside every drawing zip: the thumbnail image and the JSON metadata.
     */
    private final String thumbnailFilename = "thumb.jpg";
    private final String metadataFilename = "metadata.json";
    private final Gson gson;

    /**
     * Shared by loadBitmapFromStream and orientation; its out fields keep the bounds of the last
     * decode, which loadBitmap's error log reports.
     */
    private final BitmapFactory.Options boundsOptions = new BitmapFactory.Options();

    /**
     * Both caches are keyed by drawing id alone, so the same id under two different roots shares
     * one entry.
     */
    private final HashMap<String, Bitmap> bmpCache = new HashMap<>();
    private final HashMap<String, LegacyGalleryDrawing> metadataCache = new HashMap<>();

    /**
     * Lets clearCacheEntry and clearCacheEntries remove an id from both caches in one loop;
     * shutdown clears only bmpCache.
     */
    private final List<HashMap<String, ? extends Object>> caches = CollectionsKt.listOf(
            bmpCache, metadataCache
    );

    // builds the drawing file path from a root and a drawing id; must be set before use
    public Function2<? super String, ? super String, String> pathMaker;

    /**
     * Absolute paths of zips that threw a ZipException in loadMetadataFromFile; loadBitmap and
     * loadMetadataFromFile skip error logging for these paths.
     */
    private final Set<String> failedZips = new LinkedHashSet<String>();

    public final Function2<String, String, String> getPathMaker() {
        return (Function2<String, String, String>) pathMaker;
    }

    public final void setPathMaker(
            Function2<? super String, ? super String, String> pathMaker) {
        this.pathMaker = pathMaker;
    }

    public ZipMetadataLoader(Gson gson) {
        this.gson = gson;
    }

    @Override
    public void shutdown() {
        bmpCache.clear();
    }

    /**
     * Returns 1 unless either side exceeds the request, then doubles while both halved sides
     * divided by the factor stay at or above the request. Example: a 2000x1000 image with a
     * 300x300 request gives halves 1000 and 500; factor 1 passes, so 2; at 2, 500 and 250 fails on
     * height, so 2 is returned and decoding yields about 1000x500.
     */
    private final int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        int outHeight = options.outHeight;
        int outWidth = options.outWidth;

        int inSampleSize = 1;
        if (outHeight > reqHeight || outWidth > reqWidth) {

            int halfHeight = outHeight / 2;
            int halfWidth = outWidth / 2;

            // Calculate the largest inSampleSize value that is a power of 2 and keeps both
            // height and width larger than the requested height and width.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    // opens the given entry of the zip held by the holder
    public static InputStream openEntryStream(Ref.ObjectRef zipFileHolder, ZipEntry entry) throws IOException {
        // The holder must contain an open ZipFile; the cast is unchecked.
        return ((ZipFile) zipFileHolder.element).getInputStream(entry);
    }

    /**
     * Decodes in two passes, first bounds only and then pixels with a sample size, and invokes
     * targetStream once per pass because a consumed stream cannot be rewound, so the supplier must
     * return a fresh stream each time.
     */
    private final Bitmap loadBitmapFromStream(Point size, Function0<? extends InputStream> targetStream) {
        Bitmap bmp = null;

        // First decode with inJustDecodeBounds=true to check dimensions
        boundsOptions.inJustDecodeBounds = true;
        // Reset because the shared options still hold the sample size chosen by the previous call.
        boundsOptions.inSampleSize = 1;

        InputStream stream = targetStream.invoke();
        try {
            BitmapFactory.decodeStream(stream, null, boundsOptions);
        } catch (Throwable e) {
            // The stream is closed on the failure path as well before the error is rethrown.
            CloseableKt.closeFinally(stream, e);
            throw e;
        }
        CloseableKt.closeFinally(stream, null);

        // A stream that cannot be decoded leaves non-positive bounds, and then null is returned
        // without a second read.
        if (boundsOptions.outWidth > 0 && boundsOptions.outHeight > 0) {
            // Calculate inSampleSize
            boundsOptions.inSampleSize = calculateInSampleSize(boundsOptions, size.x, size.y);

            // Decode bitmap with inSampleSize set
            boundsOptions.inJustDecodeBounds = false;
            stream = targetStream.invoke();
            try {
                bmp = BitmapFactory.decodeStream(stream, null, boundsOptions);
            } catch (Throwable e) {
                CloseableKt.closeFinally(stream, e);
                throw e;
            }
            CloseableKt.closeFinally(stream, null);
        }
        return bmp;
    }

    @Override
    public Bitmap loadBitmap(String drawingRoot, String drawingId, Point size, boolean useCache) throws IOException {
        boolean alreadyInCache = bmpCache.containsKey(drawingId);
        String drawingFilePath = getPathMaker().invoke(drawingRoot, drawingId);

        // A cache hit returns the stored bitmap even if it was decoded for a different size; with
        // useCache false the thumbnail is decoded again and replaces the cached one.
        if (useCache && alreadyInCache) {
            return bmpCache.get(drawingId);
        }

        File file = new File(drawingFilePath);
        if (file.exists()) {
            // holds the open zip so the stream supplier can reopen the thumbnail entry
            Ref.ObjectRef zipFileHolder = new Ref.ObjectRef();
            Bitmap bmp = null;

            try {
                ZipFile zipFile = new ZipFile(drawingFilePath);
                zipFileHolder.element = zipFile;
                ZipEntry entry = zipFile.getEntry(thumbnailFilename);
                if (entry != null) {
                    // Function0 cannot throw checked exceptions, so the IOException is wrapped and
                    // then caught by the outer catch below.
                    Function0<InputStream> supplier = () -> {
                        try {
                            return openEntryStream(zipFileHolder, entry);
                        } catch (IOException e) {
                            throw new RuntimeException(e);
                        }
                    };
                    bmp = loadBitmapFromStream(size, supplier);

                    // cache any bitmaps
                    if (bmp != null) {
                        // Only successful decodes are cached; a missing thumbnail entry or failed
                        // decode returns null and leaves the cache unchanged.
                        bmpCache.put(drawingId, bmp);
                    }
                }
            } catch (Throwable e) {
                // Every failure returns null instead of throwing; the logged option values are
                // whatever the last decode left in the shared options.
                if (!failedZips.contains(drawingFilePath)) {
                    Timber.e(e, "loading thumbnail bitmap size of target size " +
                                    size + ", bmp size " + boundsOptions.outWidth +
                                    "x" + boundsOptions.outHeight + ", sample size " +
                                    boundsOptions.inSampleSize + " ");
                }
                return null;
            } finally {
                // The holder stays empty if the ZipFile constructor threw, so nothing is closed
                // then; a failing close propagates as the declared IOException.
                ZipFile zipFile = (ZipFile) zipFileHolder.element;
                if (zipFile != null) {
                    zipFile.close();
                }
            }

            return bmp;
        }

        // A missing archive file yields null without logging.
        return null;
    }

    @Override
    public Bitmap loadBitmapMutable(String drawingRoot, String drawingId) throws IOException {
        String drawingFilePath = getPathMaker().invoke(drawingRoot, drawingId);

        ZipFile zipFile = null;
        InputStream inputStream = null;
        Bitmap bmp = null;
        try {
            zipFile = new ZipFile(drawingFilePath);

            // get a stream for this entry and create a bitmap from it
            ZipEntry entry = zipFile.getEntry(thumbnailFilename);
            inputStream = zipFile.getInputStream(entry);

            BitmapFactory.Options mutableOptions = new BitmapFactory.Options();
            mutableOptions.inMutable = true;
            bmp = BitmapFactory.decodeStream(inputStream, null, mutableOptions);
            inputStream.close();
        } catch (Throwable e) {
            return null;
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }

        return bmp;
    }

    @Override
    public byte[] loadByteArray(String drawingRoot, String drawingId) throws IOException {
        String drawingFilePath = getPathMaker().invoke(drawingRoot, drawingId);

        Timber.d("loadByteArray: " + drawingRoot + ", " + drawingId + ", path = " + drawingFilePath);

        ZipFile zipFile = null;
        try {
            zipFile = new ZipFile(drawingFilePath);

            // get a stream for this entry and read its bytes
            ZipEntry entry = zipFile.getEntry(thumbnailFilename);
            InputStream inputStream = zipFile.getInputStream(entry);

            byte[] bytes;
            try {
                bytes = ByteStreamsKt.readBytes(inputStream);
            } catch (Throwable e) {
                CloseableKt.closeFinally(inputStream, e);
                throw e;
            }
            CloseableKt.closeFinally(inputStream, null);
            return bytes;
        } catch (Throwable e) {
            return null;
        } finally {
            if (zipFile != null) {
                zipFile.close();
            }
        }
    }

    @Override
    public LegacyGalleryDrawing loadMetadata(String drawingPath, String drawing) {
        // A cache hit returns without touching the file; only non-null results are stored, so a
        // drawing whose metadata failed to load is retried on every call.
        boolean cached = metadataCache.containsKey(drawing);
        String zippedDrawingPath = getPathMaker().invoke(drawingPath, drawing);

        if (cached) {
            return metadataCache.get(drawing);
        } else {
            File file = new File(zippedDrawingPath);

            if (file.exists()) {
                LegacyGalleryDrawing result = loadMetadataFromFile(drawing, new File(zippedDrawingPath));
                if (result != null) {
                    metadataCache.put(drawing, result);
                }

                return result;
            } else {
                return null;
            }
        }
    }

    /**
     * Missing creation or modification times fall back to the zip's last-modified time; the
     * supplier runs once for each missing field, and the second constructor argument is always
     * empty.
     */
    private final LegacyGalleryDrawing toMetaData(JsonDrawingMetadata jdm, String drawingId, Function0<String> dateModifiedFunc) {
        String dateCreated;
        dateCreated = jdm.getCreationTime();
        dateCreated = dateCreated != null ? dateCreated : dateModifiedFunc.invoke();
        String dateModified;
        dateModified = jdm.getModificationTime();
        dateModified = dateModified != null ? dateModified : dateModifiedFunc.invoke();

        return new LegacyGalleryDrawing(drawingId, "", dateCreated, dateModified);
    }

    @Override
    public LegacyGalleryDrawing loadMetadataFromFile(String drawingId, File zipFile) {
        try {
            ZipFile zip = null;
            InputStream inputStream;

            LegacyGalleryDrawing result = null;
            try {
                zip = new ZipFile(zipFile);
                ZipEntry entry = zip.getEntry(metadataFilename);
                if (entry != null) {
                    inputStream = zip.getInputStream(entry);

                    // get back an object that describes this drawing metadata
                    JsonDrawingMetadata jdm = gson.fromJson(
                            new String(ByteStreamsKt.readBytes(inputStream), Charsets.UTF_8),
                            JsonDrawingMetadata.class);

                    // The supplier defers reading the file timestamp until a time field is
                    // actually missing.
                    result = toMetaData(jdm, drawingId, () -> formatModifiedDate(zipFile));
                    inputStream.close();
                }
            } catch (Throwable e) {
                // Cancellation is neither logged nor recorded.
                if (!(e instanceof CancellationException)) {
                    if (!failedZips.contains(zipFile.getAbsolutePath())) {
                        Timber.e(e);

                        // Only ZipException marks the path, so other failures, such as a JSON
                        // parse error, are logged again on every call.
                        if (e instanceof ZipException) {
                            Set<String> failedZips = this.failedZips;
                            String absolutePath = zipFile.getAbsolutePath();
                            failedZips.add(absolutePath);
                        }
                    }
                }
                return null;
            } finally {
                if (zip != null) {
                    zip.close();
                }
            }

            return result;
        } catch (Throwable e) {
            // closing the zip may throw IOException, which this method does not declare
            throw sneakyThrow(e);
        }
    }

    @Override
    public void clearCacheEntry(String with) {
        Iterator iterator = caches.iterator();

        while(iterator.hasNext()) {
            HashMap cache = (HashMap)iterator.next();
            cache.remove(with);
        }

        Timber.d("Cleared caches for drawing " + with);
    }

    @Override
    public void clearCacheEntries(List<String> drawings) {
        Iterator<String> drawingIds = drawings.iterator();

        while(drawingIds.hasNext()) {
            String drawingId = drawingIds.next();
            Iterator cacheIterator = caches.iterator();

            while(cacheIterator.hasNext()) {
                HashMap cache = (HashMap)cacheIterator.next();
                cache.remove(drawingId);
            }
        }

    }

    @Override
    public Orientation orientation(String drawingRoot,
                                   String drawingId,
                                   Orientation or,
                                   boolean useCache) throws IOException {
        // With the cache allowed, orientation comes from the cached thumbnail, whose sampled size
        // keeps the same aspect ratio.
        boolean alreadyInCache = bmpCache.containsKey(drawingId);

        if (useCache && alreadyInCache) {
            return ZipMetadataLoaderKt.orientation(bmpCache.get(drawingId));
        } else {
            String drawingFilePath = getPathMaker().invoke(drawingRoot, drawingId);
            ZipFile zipFile = null;

            Orientation result;
            try {
                zipFile = new ZipFile(drawingFilePath);
                ZipEntry entry = zipFile.getEntry(thumbnailFilename);
                InputStream inputStream = zipFile.getInputStream(entry);
                // Decodes with the shared options as left by earlier calls, then reads their out
                // dimensions.
                BitmapFactory.decodeStream(inputStream, null, boundsOptions);
                inputStream.close();
                // Equal width and height counts as Portrait.
                result = boundsOptions.outWidth > boundsOptions.outHeight ? Orientation.Landscape : Orientation.Portrait;
            } catch (Throwable e) {
                // Any failure, including a missing archive or thumbnail entry, returns the
                // caller's fallback orientation.
                result = or;
            } finally {
                if (zipFile != null) {
                    zipFile.close();
                }
            }

            return result;
        }
    }

    @Override
    public String loadDateCreatedFromFile(File zipFile) {
        try {
            ZipFile zip = null;
            InputStream inputStream;
            String result = null;
            try {
                zip = new ZipFile(zipFile);
                ZipEntry entry = zip.getEntry(metadataFilename);
                if (entry != null) {
                    inputStream = zip.getInputStream(entry);

                    // get back an object that describes this drawing metadata
                    JsonDrawingMetadata jdm = gson.fromJson(
                            new String(ByteStreamsKt.readBytes(inputStream), Charsets.UTF_8),
                            JsonDrawingMetadata.class);

                    result = jdm.getCreationTime();
                    inputStream.close();
                }
            } catch (Throwable e) {
                return null;
            } finally {
                if (zip != null) {
                    zip.close();
                }
            }

            return result;
        } catch (Throwable e) {
            // closing the zip may throw IOException, which this method does not declare
            throw sneakyThrow(e);
        }
    }

    /**
     * File.lastModified returns 0 for a missing file, so such a file formats as the epoch.
     */
    public static String formatModifiedDate(File file) {
        return DatesKt.iso8601Format(new Date(file.lastModified()));
    }

    /**
     * T is inferred as RuntimeException at the call sites, so the compiler accepts rethrowing a
     * checked exception; the cast is erased and the original throwable propagates unchanged. It
     * never returns, and its return type only lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
