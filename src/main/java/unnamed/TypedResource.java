/*
 * Wraps one resource whose kind is set by classId: 0 is an animated drawable, 1 a byte array, 2 a
 * file, and any other id a bitmap. The access, class, size and recycle methods all switch on this
 * same id, so the id and the stored value's type must match.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;

public final class TypedResource implements Resource {
    public final int classId;
    public final Object value;

    /**
     * This constructor does no null check and accepts any id and value pair. A mismatch only shows
     * up later, as a ClassCastException in the methods that cast.
     */
    public TypedResource(int i, Object obj) {
        this.classId = i;
        this.value = obj;
    }

    public TypedResource(File file) {
        this.classId = 2;
        // The file and byte-array constructors reject null through checkNotNull and fix their own
        // ids, 2 and 1.
        FlowRunner.checkNotNull(file, "Argument must not be null");
        this.value = file;
    }

    public TypedResource(byte[] bytes) {
        this.classId = 1;
        FlowRunner.checkNotNull(bytes, "Argument must not be null");
        this.value = bytes;
    }

    @Override
    public final Object get() {
        switch (this.classId) {
            case 0:
                return (AnimatedImageDrawable) this.value;
            case 1:
                return (byte[]) this.value;
            case 2:
                return (File) this.value;
            default:
                return (Bitmap) this.value;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.classId) {
            case 0:
                return Drawable.class;
            case 1:
                return byte[].class;
            case 2:
                // For a file, the reported class is the runtime class of the stored value.
                return ((File) this.value).getClass();
            default:
                return Bitmap.class;
        }
    }

    @Override
    public final int getSize() {
        switch (this.classId) {
            case 0:
                // An animated drawable's size is its intrinsic pixel count times the bytes per
                // ARGB_8888 pixel, doubled.
                int pixelCount = ((AnimatedImageDrawable) this.value).getIntrinsicWidth() * ((AnimatedImageDrawable) this.value).getIntrinsicHeight();
                return BitmapUtil.getBytesPerPixel(Bitmap.Config.ARGB_8888) * pixelCount * 2;
            case 1:
                return ((byte[]) this.value).length;
            case 2:
                // A file always counts as size 1, whatever its length on disk.
                return 1;
            default:
                return BitmapUtil.getBitmapByteSize((Bitmap) this.value);
        }
    }

    private final void onRecycle() {
    }

    private final void onStart() {
    }

    private final void onStop() {
    }

    @Override
    public final void recycle() {
        // Only the animated drawable needs cleanup: it is stopped and its animation callbacks are
        // cleared. All other kinds do nothing.
        switch (this.classId) {
            case 0:
                ((AnimatedImageDrawable) this.value).stop();
                ((AnimatedImageDrawable) this.value).clearAnimationCallbacks();
                return;
            default:
                return;
        }
    }
}
