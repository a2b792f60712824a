/*
 * An ImageOutput that ignores both image and disposal callbacks and keeps no reference to the
 * bitmap.
 */
package unnamed;

import android.graphics.Bitmap;

import androidx.media3.exoplayer.image.ImageOutput;

public final class NoOpImageOutput implements ImageOutput {
    @Override  // androidx.media3.exoplayer.image.ImageOutput
    public final void onDisposed() {
    }

    @Override  // androidx.media3.exoplayer.image.ImageOutput
    public final void onImageAvailable(long presentationTimeUs, Bitmap bitmap) {
    }
}
