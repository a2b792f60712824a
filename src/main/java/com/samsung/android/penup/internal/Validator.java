/*
 * Static argument checks that throw IllegalArgumentException with the argument's name in the
 * message, plus boolean tests for network state and page tokens. The file check works in three
 * steps: the path exists, the extension is png or jpg, and the image header can be decoded.
 */
package com.samsung.android.penup.internal;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import java.io.File;
import java.net.URLDecoder;

public final class Validator {

    private final static String CHARSET_UTF_8 = "UTF-8";

    private Validator() {
    }

    public static void checkNull(Object object, String name) {
        if (object == null) {
            throw new IllegalArgumentException("The  '" + name + "' is null.");
        }
    }

    public static void checkNullOrEmpty(String string, String name) {
        if (string == null || string.length() == 0) {
            throw new IllegalArgumentException("The  '" + name + "' is null or empty.");
        }
    }

    /**
     * Accepts 1 to 100 inclusive; for example 0 and 101 both throw.
     */
    public static void checkMaxResults(int number, String name) {
        if (number < 1 || number > 100) {
            throw new IllegalArgumentException("The  '" + name + "' is less than 1 or greater than 100.");
        }
    }

    /**
     * A null string passes; a string exactly at the limit passes, one character more throws.
     */
    public static void checkLength(String string, int length, String name) {
        if (string != null && string.length() > length) {
            throw new IllegalArgumentException("The length of  '" + name + "' is greater than " + length);
        }
    }

    /**
     * No active network makes getActiveNetworkInfo return null, which gives false here.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            return true;
        }
        return false;
    }

    /**
     * Tests the URI's path on the file system, so the URI must point at a local file.
     */
    public static void checkFileValidation(Uri uri, String filename) {
        String path = uri.getPath();
        File file = new File(path);
        if (!file.exists()) {
            throw new IllegalArgumentException("The '" + filename + "' is invalid.");
        }

        // Takes the text after the last dot, compared case-insensitively: "/a/b.JPG" gives "JPG"
        // and passes. A path with no dot gives index -1 + 1 = 0, so the whole path is treated as
        // the extension and fails.
        String extension = path.substring(path.lastIndexOf(".") + 1);
        if (!extension.equalsIgnoreCase("png") && !extension.equalsIgnoreCase("jpg")) {
            throw new IllegalArgumentException("The '" + filename + "' is neither a png file nor a jpg file.");
        }

        BitmapFactory.Options option = new BitmapFactory.Options();
        // Reads only the image header for its size, without allocating pixels; when decoding fails
        // the out sizes are set to -1, which the next check rejects.
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);

        int width = option.outWidth;
        int height = option.outHeight;
        if (width < 0 || height < 0) {
            throw new IllegalArgumentException("The '" + filename + "' is neither a png file nor a jpg file.");
        }
    }

    /**
     * Returns false for null, empty, or a token that URL decoding as UTF-8 rejects, such as a
     * malformed escape like "%zz"; the decoded text is discarded.
     */
    public static boolean checkPageToken(String pageToken) {
        if (pageToken == null || pageToken.isEmpty()) {
            return false;
        }

        try {
            URLDecoder.decode(pageToken, CHARSET_UTF_8);
        } catch (Exception e) {
            return false;
        }
        return true;
    }
}
