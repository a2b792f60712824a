/*
 * Decodes base64 text and writes the resulting bytes to a file, replacing any existing content.
 */
package com.dalvavel.concepts.extensions;

import android.util.Base64;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import kotlin.Unit;

import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

public final class Base64XKt {
    public static final void saveBase64ToFile(File file, String str) throws IOException {
        file.getClass();
        str.getClass();
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        bytes.getClass();
        // Malformed input throws IllegalArgumentException here, before the file is opened, so the
        // file is left untouched.
        byte[] decoded = Base64.decode(bytes, 0);
        FileOutputStream fileOutputStream = new FileOutputStream(file);
        try {
            fileOutputStream.write(decoded);
        } catch (Throwable th) {
            // When the write fails, CloseableKt.closeFinally closes the stream and the
            // original exception is rethrown.
            try {
                throw th;
            } finally {
                CloseableKt.closeFinally(fileOutputStream, th);
            }
        }
        fileOutputStream.close();
    }
}
