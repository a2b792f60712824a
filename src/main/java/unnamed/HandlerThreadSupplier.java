/*
 * Creates a new, unstarted HandlerThread on each get call, named by StringUtils.concat from the id
 * and an ExoPlayer codec prefix. Kind 0 picks the async-adapter prefix and any other kind picks
 * the queueing-thread prefix.
 */
package unnamed;

import android.os.HandlerThread;

public final class HandlerThreadSupplier implements ObjectSupplier {
    public final int kind;
    public final int id;

    public HandlerThreadSupplier(int id, int kind) {
        this.kind = kind;
        this.id = id;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new HandlerThread(StringUtils.concat(this.id, "ExoPlayer:MediaCodecAsyncAdapter:"));
            default:
                return new HandlerThread(StringUtils.concat(this.id, "ExoPlayer:MediaCodecQueueingThread:"));
        }
    }
}
