/*
 * Picks one image URL from a PexelPhotoUrls set by trying its sizes in a fixed order and returning
 * the first non-null one. The result is null only when every size tried is null.
 */
package com.dalvavel.concepts.objects.api;

public final class PexelsApiKt {

    /** Picks the photo size that suits the screen density, falling back to any other available size. */
    public static final String find(PexelPhotoUrls urls, float density) {
        // Density 3.0 or more starts at large, 2.0 up to 3.0 starts at medium, and anything lower,
        // including zero or negative, starts at small. For example, density 2.5 tries medium,
        // small, large, large2x, original.
        if (density >= 3.0F) {
            String url = urls.getLarge();
            if (url == null) {
                url = urls.getMedium();
            }
            if (url == null) {
                url = urls.getSmall();
            }
            if (url == null) {
                url = urls.getLarge2x();
            }
            if (url == null) {
                url = urls.getOriginal();
            }
            return url;
        } else if (density >= 2.0F) {
            String url = urls.getMedium();
            if (url == null) {
                url = urls.getSmall();
            }
            if (url == null) {
                url = urls.getLarge();
            }
            if (url == null) {
                url = urls.getLarge2x();
            }
            if (url == null) {
                url = urls.getOriginal();
            }
            return url;
        }
        String url = urls.getSmall();
        if (url == null) {
            url = urls.getMedium();
        }
        if (url == null) {
            url = urls.getLarge();
        }
        if (url == null) {
            url = urls.getLarge2x();
        }
        if (url == null) {
            url = urls.getOriginal();
        }
        return url;
    }

    /**
     * Tries the biggest size first: large2x, then large, medium and small. Unlike find it never
     * falls back to original, so it returns null when only original is set.
     */
    public static final String findBest(PexelPhotoUrls urls) {
        String url = urls.getLarge2x();
        if (url == null) {
            url = urls.getLarge();
        }
        if (url == null) {
            url = urls.getMedium();
        }
        if (url == null) {
            url = urls.getSmall();
        }
        return url;
    }
}
