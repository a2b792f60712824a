/*
 * Carries a Bitmap between uses of a BitmapPool: release hands this wrapper back to its pool, and
 * reset clears the bitmap and the inherited flag, time and skip fields.
 */
package unnamed;

import android.graphics.Bitmap;

public final class PooledBitmap extends PooledObject {
    public final BitmapPool pool;
    public Bitmap bitmap;

    public PooledBitmap(BitmapPool pool) {
        this.pool = pool;
    }

    @Override
    public final void reset() {
        bitmap = null;
        flags = 0;
        timeUs = 0L;
        shouldBeSkipped = false;
    }

    @Override
    public final void release() {
        pool.recycle(this);
    }
}
