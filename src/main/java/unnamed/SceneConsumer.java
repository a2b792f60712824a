/*
 * Passes each consumed value to one of three Scene handlers chosen by kind: 0 takes a SceneEvent,
 * 1 takes a SceneSignal, and any other value takes a SceneChange.
 */
package unnamed;

import androidx.xr.scenecore.Scene;

import java.util.function.Consumer;

public final class SceneConsumer implements Consumer {
    public final int kind;
    public final Scene scene;

    public SceneConsumer(Scene scene, int kind) {
        this.kind = kind;
        this.scene = scene;
    }

    @Override
    public final void accept(Object obj) {

        // The value is cast to the type for the kind, so a mismatched value throws
        // ClassCastException.
        if (this.kind != 0) {
            if (this.kind != 1) {
                Scene.$r8$lambda$G3iml4dCo2Kx5LE4lKQwHuG_KkA(this.scene, (SceneChange) obj);
                return;
            } else {
                Scene.$r8$lambda$QBHtK477HjwGYoM6YRp_KUrwz8I(this.scene, (SceneSignal) obj);
                return;
            }
        }
        Scene.$r8$lambda$Egc80u58VhnQ2gQiuNRVw4cKwMA(this.scene, (SceneEvent) obj);
    }
}
