/*
 * Collects the MIME type strings the app recognises. One map, built when the class loads, ties the
 * importable types to a ResourceType. Callers read the map through the singleton's getter, which
 * always returns that same instance.
 */
package com.dalvavel.concepts.settings;

import com.dalvavel.concepts.core.ResourceType;

import java.util.Map;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class MimeTypes {
    public static final String MimeTypeApplication = "application/*";
    public static final String MimeTypeArc = "application/x-arc-uri-list";
    public static final String MimeTypeBitmap = "image/bmp";
    public static final String MimeTypeConcepts = "application/concepts";
    public static final String MimeTypeConceptsContent = "application/concepts-content";
    public static final String MimeTypeConceptsOctetStream = "application/octet-stream";
    public static final String MimeTypeConceptsZip1 = "application/zip";
    public static final String MimeTypeConceptsZip2 = "application/x-zip";
    public static final String MimeTypeGif = "image/gif";
    public static final String MimeTypeHeic = "image/heic";
    public static final String MimeTypeHeif = "image/heif";
    public static final String MimeTypeImage = "image/*";
    public static final String MimeTypeIntent = "text/vnd.android.intent";
    public static final String MimeTypeJpeg = "image/jpeg";
    public static final String MimeTypeJpg = "image/jpg";
    public static final String MimeTypeMsBitmap = "image/x-ms-bmp";
    public static final String MimeTypePdf = "application/pdf";
    public static final String MimeTypePng = "image/png";
    public static final String MimeTypePsd1 = "image/vnd.adobe.photoshop";
    /**
     * Six spellings of the Photoshop type are kept because each one is listed separately as an
     * Image key in the import map.
     */
    public static final String MimeTypePsd2 = "image/x-photoshop";
    public static final String MimeTypePsd3 = "image/psd";
    public static final String MimeTypePsd4 = "application/x-photoshop";
    public static final String MimeTypePsd5 = "application/photoshop";
    public static final String MimeTypePsd6 = "application/psd";
    public static final String MimeTypeText = "text/plain";
    public static final String MimeTypeTextLink = "text/x-moz-url";
    public static final String MimeTypeWebp = "image/webp";
    public static final String MimeTypeXBitmap = "image/x-bmp";
    public static final MimeTypes INSTANCE = new MimeTypes();
    private static final Map<String, ResourceType> MimeTypeImportFormatMap = MapsKt.mapOf(new Pair[]{new Pair("application/concepts", ResourceType.Document), new Pair("image/jpeg", ResourceType.Image), new Pair("image/jpg", ResourceType.Image), new Pair("image/gif", ResourceType.Image), new Pair("image/*", ResourceType.Image), new Pair("image/bmp", ResourceType.Image), new Pair("image/x-ms-bmp", ResourceType.Image), new Pair("image/x-bmp", ResourceType.Image), new Pair("application/pdf", ResourceType.PDF), new Pair("image/webp", ResourceType.Image), new Pair("image/heic", ResourceType.Image), new Pair("image/heif", ResourceType.Image), new Pair("image/png", ResourceType.Image), new Pair("image/vnd.adobe.photoshop", ResourceType.Image), new Pair("image/x-photoshop", ResourceType.Image), new Pair("image/psd", ResourceType.Image), new Pair("application/x-photoshop", ResourceType.Image), new Pair("application/photoshop", ResourceType.Image), new Pair("application/psd", ResourceType.Image)});
    public static final int $stable = 8;

    private MimeTypes() {
    }

    /**
     * Returns the shared map built at class load; no copy is made here.
     */
    public final Map<String, ResourceType> getMimeTypeImportFormatMap() {
        return MimeTypeImportFormatMap;
    }
}
