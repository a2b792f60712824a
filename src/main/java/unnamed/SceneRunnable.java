/*
 * Runnable that hands the captured scene and zc6 listener to one of two static helpers on Scene:
 * kind 0 selects one, and every other value selects the other.
 */
package unnamed;

import androidx.xr.scenecore.Scene;

public final class SceneRunnable implements Runnable {
    public final /* synthetic */ byte kind;
    public final /* synthetic */ Scene scene;
    public final /* synthetic */ zc6 listener;

    public SceneRunnable(final Scene scene, final zc6 listener, final byte kind) {
        this.kind = kind;
        this.scene = scene;
        this.listener = listener;
    }

    @Override
    public final void run() {
        final byte kind = this.kind;
        final zc6 listener = this.listener;
        final Scene scene = this.scene;
        // Any byte besides 0 reaches the default branch, so callers need only 0 and one other
        // value.
        switch (kind) {
            default: {
                Scene.$r8$lambda$z7ANSjDHHZkfwrszQXtTZ7yZu1M(scene, listener);
                return;
            }
            case 0:
                Scene.$r8$lambda$1QpRu_34jgNeKgnYlkkp3_n6Yo0(scene, listener);
                return;
        }
    }
}
