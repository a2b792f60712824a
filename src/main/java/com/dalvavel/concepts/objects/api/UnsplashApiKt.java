/*
 * Returns the first non-null Unsplash URL in the order regular, small, thumb, full, raw, or null
 * when all five are missing.
 */
package com.dalvavel.concepts.objects.api;

public final class UnsplashApiKt {

    public static final String find(UnsplashUrls urls) {
        String url = urls.getRegular();
        if (url == null) {
            url = urls.getSmall();
        }
        if (url == null) {
            url = urls.getThumb();
        }
        if (url == null) {
            url = urls.getFull();
        }
        if (url == null) {
            url = urls.getRaw();
        }
        return url;
    }
}
