/*
 * Blurs a bitmap with RenderScript after scaling it to a requested size. Also tests whether a file
 * decodes as an image, and copies raw pixel memory into a byte array.
 */
package com.dalvavel.concepts.extensions;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import java.io.File;
import java.nio.ByteBuffer;

public final class BitmapXKt {
    public static final Bitmap blur(Bitmap bitmap, Context context, int width, int height, float radius) {
        bitmap.getClass();
        context.getClass();
        // Scales without filtering to width×height, so for example 64 and 36 give 64×36 pixels;
        // a smaller target means less work for the blur.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
        Bitmap blurredBitmap = scaledBitmap.copy(scaledBitmap.getConfig(), true);
        blurredBitmap.getClass();
        RenderScript renderScript = RenderScript.create(context);
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(renderScript, Element.U8_4(renderScript));
        Allocation inputAllocation = Allocation.createFromBitmap(renderScript, scaledBitmap);
        Allocation outputAllocation = Allocation.createFromBitmap(renderScript, blurredBitmap);
        // blur radius must lie in 0..25
        blurScript.setRadius(Math.max(0.0f, Math.min(radius, 25.0f)));
        blurScript.setInput(inputAllocation);
        // forEach runs the blur from the input allocation into the output allocation, using the
        // clamped radius: a requested 40 becomes 25 and -2 becomes 0. copyTo then writes the
        // result into blurredBitmap.
        blurScript.forEach(outputAllocation);
        outputAllocation.copyTo(blurredBitmap);
        // Native RenderScript objects are released before returning, and scaledBitmap is recycled
        // unless it is the input bitmap itself.
        blurScript.destroy();
        inputAllocation.destroy();
        outputAllocation.destroy();
        if (scaledBitmap != bitmap) {
            scaledBitmap.recycle();
        }
        renderScript.destroy();
        return blurredBitmap;
    }

    public static final boolean isImage(File file) {
        file.getClass();
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Only the bounds are decoded, so no pixel memory is allocated. outWidth and outHeight
        // stay -1 when the file is missing or cannot be decoded.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getPath(), options);
        return (options.outWidth == -1 || options.outHeight == -1) ? false : true;
    }

    public static final byte[] toByteArray(Bitmap bitmap) {
        bitmap.getClass();
        // The size is row stride times height, so any row padding is included. For example, 50
        // rows of 400 bytes give 20000 bytes, in the bitmap's own pixel layout.
        ByteBuffer buffer = ByteBuffer.allocate(bitmap.getRowBytes() * bitmap.getHeight());
        buffer.getClass();
        bitmap.copyPixelsToBuffer(buffer);
        byte[] bytes = buffer.array();
        bytes.getClass();
        return bytes;
    }
}
